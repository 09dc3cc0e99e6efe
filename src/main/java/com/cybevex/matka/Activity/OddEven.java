/*
 * Holds the state that OddEvenBetListener and OddEvenToggleListener work on; this class sends
 * nothing itself. The bet listener gets mode 0 on the open tab, 1 on close, 2 on submit and 3 on
 * back. The toggle listener gets mode 0 on the odd tab and 1 on the even tab. The market, the game
 * type and an optional timing come from intent extras. walletBalance is refreshed on every resume
 * rather than once.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import java.util.ArrayList;

import app.listeners.OddEvenBetListener;
import app.listeners.OddEvenToggleListener;
import dialogs.LoadingDialog;

/**
 * Odd/even bet: the entered amount on each of the five odd or five even digits, for the chosen
 * session. OddEvenBetListener(2) sends it (ApiRequest kind 12).
 */
public class OddEven extends AppCompatActivity {
    public int openCloseMode = 0;
    public TextView openTab;
    public TextView closeTab;
    public TextView oddTab;
    public TextView evenTab;
    public View oddLayout;
    public View evenLayout;
    public int walletBalance;
    public EditText amountInput;
    public final ArrayList<String> digits = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();
    public final ArrayList<String> sessions = new ArrayList<>();
    /**
     * The three strings start as "" so that building a request from them before any value is set
     * never yields "null".
     */
    public String numbers = "";
    public String number = "";
    public String amount = "";
    public String gameName;
    public int total;
    public String types;
    public SharedPreferences preferences;
    public String timing = "";
    public String apiUrl;
    // DispatchCallbacks(22) dismisses loadingDialog on an error, ResponseDispatcher(17) dismisses loader on a reply.
    public LoadingDialog loadingDialog;
    public LoadingDialog loader;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_odd_even);
        openTab = findViewById(R.id.openTab);
        closeTab = findViewById(R.id.closeTab);
        oddTab = findViewById(R.id.oddTab);
        evenTab = findViewById(R.id.evenTab);
        oddLayout = findViewById(R.id.oddLayout);
        evenLayout = findViewById(R.id.evenLayout);
        amountInput = findViewById(R.id.amountInput);
        preferences = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        types = getIntent().getStringExtra("game");
        // Only a present extra replaces the "" default, so a main-market screen keeps an empty
        // timing.
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);

        openTab.setOnClickListener(new OddEvenBetListener(this, 0));
        closeTab.setOnClickListener(new OddEvenBetListener(this, 1));
        findViewById(R.id.submitButton).setOnClickListener(new OddEvenBetListener(this, 2));
        findViewById(R.id.backButton).setOnClickListener(new OddEvenBetListener(this, 3));
        oddTab.setOnClickListener(new OddEvenToggleListener(this, 0));
        evenTab.setOnClickListener(new OddEvenToggleListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reread on every resume so a balance changed on another screen is seen here. The cast
        // truncates, so a wallet of "250.75" becomes 250; a missing key gives 0.
        walletBalance = (int) Double.parseDouble(preferences.getString("wallet", "0"));
    }
}
