/*
 * Sets up the bulk-entry screen for one market and game. onCreate binds the views, reads the
 * market, game, allowed numbers and optional timing from the launching intent, and builds the
 * request URL from a string resource. It then hands each of four buttons a
 * SinglePannaClickListener that carries this activity and an action code from 0 to 3. Beyond that
 * setup nothing here writes the public fields: the three entry lists start empty, and the session
 * index, totals and joined strings keep their defaults.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import java.util.ArrayList;

import app.listeners.SinglePannaClickListener;
import dialogs.LoadingDialog;
import utils.ViewUtils;

/**
 * Panna bulk bet: numbers from the list extra with an amount each, for the chosen session.
 * SinglePannaClickListener(3) sends them all (ApiRequest kind 19).
 */
public class SinglePannaBulk extends AppCompatActivity {
    public static final int classMarker = 0;
    public int selectedSession = 0;
    public TextView openButton;
    public TextView closeButton;
    public String statusFlag = "0";
    public final ArrayList<String> digitList = new ArrayList<>();
    public final ArrayList<String> amountList = new ArrayList<>();
    public final ArrayList<String> sessionList = new ArrayList<>();
    public RecyclerView betRecycler;
    public View submitView;
    public EditText numberInput;
    public ArrayList<String> validNumbers;
    public EditText amountInput;
    public String gameType;
    public int totalPoints;
    public int total;
    public TextView totalText;
    public SharedPreferences preferences;
    public String sessions = "";
    public String numbers = "";
    public String amount = "";
    public String gameName;
    public String types;
    public String timing = "";
    public String apiUrl;
    public LoadingDialog loadingDialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored language's locale before the activity is attached,
        // so every resource this screen loads resolves in that language.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_single_panna_bulk);
        openButton = findViewById(R.id.openButton);
        closeButton = findViewById(R.id.closeButton);
        numberInput = findViewById(R.id.numberInput);
        amountInput = findViewById(R.id.amountInput);
        betRecycler = findViewById(R.id.betRecycler);
        submitView = findViewById(R.id.submitView);
        totalText = findViewById(R.id.totalText);
        // Mode 0 is MODE_PRIVATE; this is the same "matka" file SpMotor reads the wallet balance
        // from.
        preferences = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        types = gameType;
        // Null when the launcher sent no "list" extra.
        validNumbers = getIntent().getStringArrayListExtra("list");
        // Without the extra, timing keeps its empty default instead of becoming null.
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        ViewUtils.setLayoutManager(1, betRecycler);

        // The open and close tabs get actions 0 and 1, the add button 2 and submit 3, and each
        // listener holds this activity.
        openButton.setOnClickListener(new SinglePannaClickListener(this, 0));
        closeButton.setOnClickListener(new SinglePannaClickListener(this, 1));
        findViewById(R.id.addButton).setOnClickListener(new SinglePannaClickListener(this, 2));
        submitView.setOnClickListener(new SinglePannaClickListener(this, 3));
    }
}
