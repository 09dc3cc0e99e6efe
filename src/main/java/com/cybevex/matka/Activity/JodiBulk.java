/*
 * onCreate only reads extras and attaches listeners; the bid state lives in public fields for the
 * classes that receive this activity. JodiBulkClickListener gets mode 0 on the open button, 1 on
 * close, 2 on add and 3 on submit. AmountTextWatcher gets mode 0 on the amount field and 1 on the
 * number field. validNumbers comes from the "list" extra, and no request is sent from this class
 * itself.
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

import app.listeners.AmountTextWatcher;
import app.listeners.JodiBulkClickListener;
import dialogs.LoadingDialog;

/**
 * Jodi bulk bet: numbers from the list extra with an amount each. JodiBulkClickListener(3) sends them
 * all (ApiRequest kind 8).
 */
public class JodiBulk extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public int selectedMode = 0;
    public TextView openButton;
    public TextView closeButton;
    public String statusFlag = "0";
    public final ArrayList<String> bidNumbers = new ArrayList<>();
    public final ArrayList<String> amounts = new ArrayList<>();
    public final ArrayList<String> types = new ArrayList<>();
    public RecyclerView bidRecycler;
    public View bidListLayout;
    public EditText numberInput;
    public ArrayList<String> validNumbers;
    public EditText amountInput;
    public View addButton;
    public String gameType;
    public int totalPoints;
    public int total;
    public TextView pointsText;
    public TextView bidsText;
    public SharedPreferences prefs;
    /**
     * The joined strings start as "" rather than null, so appending to them, or sending before any
     * bid exists, never produces the text "null".
     */
    public String bidNumbersJoined = "";
    public String amountsJoined = "";
    public String typesJoined = "";
    public String gameName;
    public String timing = "";
    public String apiUrl;
    public LoadingDialog loadingDialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_jodi_bulk);
        openButton = findViewById(R.id.openButton);
        closeButton = findViewById(R.id.closeButton);
        numberInput = findViewById(R.id.numberInput);
        amountInput = findViewById(R.id.amountInput);
        addButton = findViewById(R.id.addButton);
        pointsText = findViewById(R.id.pointsText);
        bidsText = findViewById(R.id.bidsText);
        bidRecycler = findViewById(R.id.bidRecycler);
        bidListLayout = findViewById(R.id.bidListLayout);
        prefs = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        gameType = getIntent().getStringExtra("game");
        validNumbers = getIntent().getStringArrayListExtra("list");
        // timing is overwritten only when the extra is present, so a main-market screen keeps the
        // empty default.
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        // Same endpoint as the other bet screens: a fixed base plus the app_base_link_endpoint
        // resource.
        apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);

        openButton.setOnClickListener(new JodiBulkClickListener(this, 0));
        closeButton.setOnClickListener(new JodiBulkClickListener(this, 1));
        addButton.setOnClickListener(new JodiBulkClickListener(this, 2));
        findViewById(R.id.submitButton).setOnClickListener(new JodiBulkClickListener(this, 3));
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 0));
        // The number field also gets an AmountTextWatcher; the mode number, not the class name,
        // selects what the watcher does.
        numberInput.addTextChangedListener(new AmountTextWatcher(this, 1));
    }
}
