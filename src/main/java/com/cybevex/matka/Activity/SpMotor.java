/*
 * Turns a set of entered digits and one stake into a batch of three-digit bets and submits it.
 * submit first checks both inputs. It then builds three parallel lists (panna, amount, session)
 * with one entry per combination of three distinct entered digits, and compares the total stake
 * with the cached wallet balance. Only after that check passes does it join the lists into the
 * public number, amount and numbers fields, show a progress dialog and queue the request. The
 * request and its listener are both built with this activity after those fields are set.
 */
package com.cybevex.matka.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import java.util.ArrayList;

import app.listeners.CancelDialogListener;
import app.listeners.SpMotorResponseListener;
import dialogs.LoadingDialog;
import listeners.ApiRequest;
import utils.ViewUtils;

/**
 * SP motor bet: the entered amount on every single panna made of three of the entered digits. Sent as
 * ApiRequest kind 21; SpMotorResponseListener handles the reply and the error.
 */
public class SpMotor extends AppCompatActivity {
    public static final int defaultValue = 0;
    public EditText digitsInput;
    public EditText amountInput;
    public String numbers = "";
    public String number = "";
    public String amount = "";
    public String gameName;
    public int total;
    public String types;
    public SharedPreferences preferences;
    public String timing = "";
    public String apiUrl;
    public LoadingDialog loadingHelper;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sp_motor);
        digitsInput = findViewById(R.id.digitsInput);
        amountInput = findViewById(R.id.amountInput);
        preferences = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        types = getIntent().getStringExtra("game");
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());
    }

    public void submit() {
        // The entered digits in panna order (0 counts as ten), each once.
        ArrayList<String> digits = new ArrayList<>();
        // Any other characters in the input are ignored; for example "5a15 2" yields [1, 2, 5].
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"}) {
            if (digitsInput.getText().toString().contains(digit)) {
                digits.add(digit);
            }
        }
        // Three distinct digits are the fewest that can form one combination.
        if (digits.size() < 3) {
            digitsInput.setError("Enter at least 3 different digits");
            return;
        }
        if (ViewUtils.isEmpty(amountInput)) {
            amountInput.setError("Enter points");
            return;
        }
        ArrayList<String> pannas = new ArrayList<>();
        ArrayList<String> amounts = new ArrayList<>();
        ArrayList<String> sessions = new ArrayList<>();
        // Requiring i < j < k picks each three-digit subset once, in list order, so n digits give
        // n(n-1)(n-2)/6 pannas; for example digits 1, 2, 5, 0 give 125, 120, 150 and 250.
        for (int i = 0; i < digits.size(); i++) {
            for (int j = i + 1; j < digits.size(); j++) {
                for (int k = j + 1; k < digits.size(); k++) {
                    pannas.add(digits.get(i) + digits.get(j) + digits.get(k));
                    amounts.add(amountInput.getText().toString());
                    // Every entry is sent as OPEN, because this screen has no session choice.
                    sessions.add("OPEN");
                }
            }
        }
        // The stake applies to each panna, so 10 points on the 4 pannas above give a total of 40.
        total = Integer.parseInt(amountInput.getText().toString()) * pannas.size();
        // The balance is stored as a string and defaults to "0", so with no cached balance any
        // positive total shows the recharge dialog.
        if (total > Double.parseDouble(preferences.getString("wallet", "0"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
            builder.setCancelable(true);
            builder.setNegativeButton("Close", new CancelDialogListener(1));
            builder.create().show();
            return;
        }
        // Index i of each joined string is the same bet; note that numbers holds the joined
        // session list, not the pannas.
        number = TextUtils.join(",", pannas);
        amount = TextUtils.join(",", amounts);
        numbers = TextUtils.join(",", sessions);
        // Kind 21 makes this a plain progress dialog that blocks the screen until it is dismissed.
        loadingHelper = new LoadingDialog(21, this);
        loadingHelper.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        SpMotorResponseListener listener = new SpMotorResponseListener(this);
        Request request = new ApiRequest(this, apiUrl, listener, listener, 21);
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
