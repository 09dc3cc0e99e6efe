/*
 * Holds the state that RedBracketClickListener and RedBracketTabListener act on. The click
 * listener gets mode 0 on the open tab, 1 on close and 2 on submit. The tab listener gets mode 0
 * on the first tab, 1 on the second and 2 on back. Bet values live in the numbers, amounts and
 * placeholders lists and their text forms. Unlike OddEven, no "game" or "timing" extra is read, so
 * types is fixed and timing is absent.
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

import app.listeners.RedBracketClickListener;
import app.listeners.RedBracketTabListener;
import dialogs.LoadingDialog;

/**
 * Red bracket bet: the entered amount on each of the ten half-bracket or ten full-bracket jodis of
 * the visible panel. RedBracketClickListener(2) sends it (ApiRequest kind 15).
 */
public class RedBracket extends AppCompatActivity {
    public TextView openTab;
    public TextView closeTab;
    public View openPanel;
    public View closePanel;
    public TextView firstTab;
    public TextView secondTab;
    public View tabContainer;
    public int walletBalance;
    public EditText amountInput;
    public final ArrayList<String> numbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> placeholders = new ArrayList<>();
    /**
     * Empty defaults keep concatenation or sending before any bet from producing "null".
     */
    public String numbersText = "";
    public String amountsText = "";
    public String placeholdersText = "";
    public String gameName;
    public int total;
    public String types = "Red Bracket";
    public SharedPreferences preferences;
    public String betUrl;
    // DispatchCallbacks(24) dismisses loadingDialog on an error, ResponseDispatcher(19) dismisses loader on a reply.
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
        setContentView(R.layout.activity_red_bracket);
        openTab = findViewById(R.id.openTab);
        closeTab = findViewById(R.id.closeTab);
        openPanel = findViewById(R.id.openPanel);
        closePanel = findViewById(R.id.closePanel);
        firstTab = findViewById(R.id.firstTab);
        secondTab = findViewById(R.id.secondTab);
        tabContainer = findViewById(R.id.tabContainer);
        amountInput = findViewById(R.id.amountInput);
        preferences = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        // Same endpoint as the other bet screens; the listener queues the request with this URL.
        betUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);

        openTab.setOnClickListener(new RedBracketClickListener(this, 0));
        closeTab.setOnClickListener(new RedBracketClickListener(this, 1));
        findViewById(R.id.submitButton).setOnClickListener(new RedBracketClickListener(this, 2));
        firstTab.setOnClickListener(new RedBracketTabListener(this, 0));
        secondTab.setOnClickListener(new RedBracketTabListener(this, 1));
        findViewById(R.id.backButton).setOnClickListener(new RedBracketTabListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on each resume; the int cast drops any fraction, so "99.9" becomes 99, and a
        // missing key becomes 0.
        walletBalance = (int) Double.parseDouble(preferences.getString("wallet", "0"));
    }
}
