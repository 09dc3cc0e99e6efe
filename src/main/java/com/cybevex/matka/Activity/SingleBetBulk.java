/*
 * Digit taps build three parallel lists: digitList, amountList and sessionList.
 * DigitPadClickListener appends to the first two and then calls updateTotals, which fills in
 * sessions and redraws. The listener also uses the per-digit counts and badges and the canAddBet
 * flag set by the amount watcher. SingleBetBulkClickListener gets mode 0 on the open button, 1 on
 * close and 2 on submit, and submit is visible only once there is at least one bet.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import java.util.ArrayList;

import adapters.BetListAdapter;
import app.listeners.DigitPadClickListener;
import app.listeners.SingleBetBulkClickListener;
import dialogs.LoadingDialog;
import utils.ViewUtils;

/**
 * Single digit bulk bet: each tap on a digit adds a bet of the entered amount on it for the chosen
 * session. SingleBetBulkClickListener(2) sends them all (ApiRequest kind 18).
 */
public class SingleBetBulk extends AppCompatActivity {
    public static final int classMarker = 0;
    /**
     * Reflects only whether the amount field has text, not whether that text is a valid number.
     */
    public boolean canAddBet;
    public final ArrayList<String> digitList = new ArrayList<>();
    public final ArrayList<String> amountList = new ArrayList<>();
    public final ArrayList<String> sessionList = new ArrayList<>();
    public EditText amountInput;
    /**
     * One counter per digit 0 to 9, each paired with the matching badge view below.
     */
    public int digit0Count, digit1Count, digit2Count, digit3Count, digit4Count;
    public int digit5Count, digit6Count, digit7Count, digit8Count, digit9Count;
    public TextView digit0Badge, digit1Badge, digit2Badge, digit3Badge, digit4Badge;
    public TextView digit5Badge, digit6Badge, digit7Badge, digit8Badge, digit9Badge;
    public int bidCount;
    public TextView bidCountText;
    public TextView pointsText;
    public int totalPoints;
    public int total;
    /**
     * Read by updateTotals: 0 gives "OPEN" and any other value gives "CLOSE".
     */
    public int selectedSession = 0;
    public TextView openButton;
    public TextView closeButton;
    public String statusFlag = "0";
    public RecyclerView betRecycler;
    public View submitView;
    public SharedPreferences preferences;
    /**
     * Empty defaults keep any string built from these before a bet exists free of "null".
     */
    public String digitsCsv = "";
    public String amountsCsv = "";
    public String sessionsCsv = "";
    public String gameName;
    public String types = "Single Digit";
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
        setContentView(R.layout.activity_single_bet_bulk);
        amountInput = findViewById(R.id.amountInput);
        openButton = findViewById(R.id.openButton);
        closeButton = findViewById(R.id.closeButton);
        bidCountText = findViewById(R.id.bidCountText);
        pointsText = findViewById(R.id.pointsText);
        betRecycler = findViewById(R.id.betRecycler);
        submitView = findViewById(R.id.submitView);
        digit0Badge = findViewById(R.id.digit0Badge);
        digit1Badge = findViewById(R.id.digit1Badge);
        digit2Badge = findViewById(R.id.digit2Badge);
        digit3Badge = findViewById(R.id.digit3Badge);
        digit4Badge = findViewById(R.id.digit4Badge);
        digit5Badge = findViewById(R.id.digit5Badge);
        digit6Badge = findViewById(R.id.digit6Badge);
        digit7Badge = findViewById(R.id.digit7Badge);
        digit8Badge = findViewById(R.id.digit8Badge);
        digit9Badge = findViewById(R.id.digit9Badge);
        preferences = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        // Only a present extra replaces the "" default.
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        ViewUtils.setLayoutManager(1, betRecycler);

        // A digit tap adds a bet only once an amount is entered.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text counts, so a lone "0" enables adding bets.
                canAddBet = s.length() > 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // DigitPadClickListener modes: 0-3 digits 6-9, 4 back, 5-9 digits 0-4, 10 digit 5.
        findViewById(R.id.digit6).setOnClickListener(new DigitPadClickListener(this, 0));
        findViewById(R.id.digit7).setOnClickListener(new DigitPadClickListener(this, 1));
        findViewById(R.id.digit8).setOnClickListener(new DigitPadClickListener(this, 2));
        findViewById(R.id.digit9).setOnClickListener(new DigitPadClickListener(this, 3));
        findViewById(R.id.backButton).setOnClickListener(new DigitPadClickListener(this, 4));
        findViewById(R.id.digit0).setOnClickListener(new DigitPadClickListener(this, 5));
        findViewById(R.id.digit1).setOnClickListener(new DigitPadClickListener(this, 6));
        findViewById(R.id.digit2).setOnClickListener(new DigitPadClickListener(this, 7));
        findViewById(R.id.digit3).setOnClickListener(new DigitPadClickListener(this, 8));
        findViewById(R.id.digit4).setOnClickListener(new DigitPadClickListener(this, 9));
        findViewById(R.id.digit5).setOnClickListener(new DigitPadClickListener(this, 10));
        openButton.setOnClickListener(new SingleBetBulkClickListener(this, 0));
        closeButton.setOnClickListener(new SingleBetBulkClickListener(this, 1));
        submitView.setOnClickListener(new SingleBetBulkClickListener(this, 2));
    }

    /**
     * Called by DigitPadClickListener after it added a digit and its amount: adds the session of that
     * bet (so entry i of the three lists is one bet), then shows the counts, total and list.
     */
    public final void updateTotals() {
        // The loop pads until the sizes match, so if two digits were added before this call, both
        // take the current session. Entries are never removed here, so sessionList does not shrink
        // when digitList does.
        while (sessionList.size() < digitList.size()) {
            // Example: with selectedSession = 1, each padded entry is "CLOSE".
            sessionList.add(selectedSession == 0 ? "OPEN" : "CLOSE");
        }
        // Recomputed from zero on each call, so repeated calls never double-count.
        totalPoints = 0;
        for (int i = 0; i < amountList.size(); i++) {
            // Whole numbers only: amounts "10" and "20" give 30, while "12.5" would make parseInt
            // throw.
            totalPoints += Integer.parseInt(amountList.get(i));
        }
        // bidCount is shown as it stands; this method never changes it.
        bidCountText.setText("Bid\n" + bidCount);
        pointsText.setText("points\n" + totalPoints);
        // A new adapter is built on each call, in mode 1, from the current three lists.
        betRecycler.setAdapter(new BetListAdapter(this, digitList, amountList, sessionList, 1));
        // Because sessionList is padded to at least the size of digitList, the submit view appears
        // as soon as any bet exists.
        submitView.setVisibility(sessionList.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
