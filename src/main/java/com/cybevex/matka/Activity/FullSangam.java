/*
 * Places a full sangam bet from two spinners that both list every panna from HalfSangam.allPannas.
 * submit first rejects empty points, then compares them with the wallet stored in the "matka"
 * preferences. Too small a balance opens a recharge dialog and sends nothing. Otherwise one
 * LoadingDialog is shown, and an ApiRequest of kind 4 is queued to betUrl, with
 * DispatchCallbacks(17) taking the reply and ResponseDispatcher(11) the error.
 */
package com.cybevex.matka.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import java.util.ArrayList;

import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;
import app.listeners.CancelDialogListener;
import app.listeners.DialogClickListener;
import dialogs.LoadingDialog;
import listeners.ApiRequest;

/**
 * Full sangam bet: an open panna and a close panna, sent as one six-digit number (ApiRequest kind 4).
 */
public class FullSangam extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public EditText amountInput;
    public String gameName;
    public String types = "Full Sangam";
    public SharedPreferences preferences;
    public String betUrl;
    // DispatchCallbacks(17) dismisses loadingDialog and ResponseDispatcher(11) dismisses loader:
    // both hold the one dialog.
    public LoadingDialog loader;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_full_sangam);
        firstSpinner = findViewById(R.id.firstSpinner);
        secondSpinner = findViewById(R.id.secondSpinner);
        amountInput = findViewById(R.id.amountInput);
        preferences = getSharedPreferences("matka", 0);
        // The market name from the intent; null if the caller did not set it.
        gameName = getIntent().getStringExtra("market");
        betUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        // Both spinners share one list instance.
        ArrayList<String> pannas = HalfSangam.allPannas();
        firstSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, pannas));
        secondSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, pannas));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());
    }

    public void submit() {
        String amount = amountInput.getText().toString();
        // Checked before parsing, because Double.parseDouble throws NumberFormatException on empty
        // text.
        if (amount.isEmpty()) {
            Toast.makeText(this, "Enter points", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared as doubles, e.g. 100 points against a stored wallet of "50" opens the recharge
        // dialog; a missing wallet counts as "0", so any positive amount does too.
        if (Double.parseDouble(amount) > Double.parseDouble(preferences.getString("wallet", "0"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
            builder.setCancelable(true);
            // Recharge is handled by DialogClickListener with action 0, which receives this
            // screen.
            builder.setPositiveButton("Recharge", new DialogClickListener(0, this));
            builder.setNegativeButton("Close", new CancelDialogListener(0));
            builder.create().show();
            return;
        }
        // Created on each submit, so a repeated tap points both fields at the new dialog.
        loadingDialog = new LoadingDialog(21, this);
        loader = loadingDialog;
        loadingDialog.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        Request request = new ApiRequest(this, betUrl, new DispatchCallbacks(17, this), new ResponseDispatcher(11, this), 4);
        // Initial timeout in milliseconds first, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Applies the stored language to the base context before resources are read.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
