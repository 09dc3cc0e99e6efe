/*
 * The user picks a panna from allPannas and a digit from 0 to 9, then enters points. submit checks
 * the amount against the wallet string in the "matka" prefs, shows a loading dialog and queues an
 * ApiRequest of kind 7 that takes this activity. ResponseDispatcher mode 12 handles the reply and
 * DispatchCallbacks mode 19 handles an error. submit must run before either handler, because it is
 * what points loader and loadingDialog at the dialog they dismiss.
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
import app.listeners.ContextHolder;
import app.listeners.DialogClickListener;
import dialogs.LoadingDialog;
import listeners.ApiRequest;

/**
 * Half sangam bet: an open panna and a close digit, sent as one four-digit number (ApiRequest kind 7).
 */
public class HalfSangam extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public EditText amountInput;
    public String gameName;
    public String types = "Half Sangam";
    public SharedPreferences preferences;
    public String betUrl;
    // ResponseDispatcher(12) dismisses loader and DispatchCallbacks(19) dismisses loadingDialog:
    // both hold the one dialog.
    public LoadingDialog loader;
    public LoadingDialog loadingDialog;

    /** The 220 pannas: three digits in rising order, 0 counting as ten ("110", "123", "000"). */
    public static ArrayList<String> allPannas() {
        ArrayList<String> pannas = new ArrayList<>();
        // The bounds a <= b <= c over 1..10 produce each digit multiset exactly once, so C(12,3) =
        // 220 entries. Ten maps to 0 through % 10, which places 0 after 9: a=1, b=1, c=10 gives
        // "110".
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // The leading "" makes this string concatenation; without it the three ints
                    // would be summed, so 1, 2, 3 would give 6 instead of "123".
                    pannas.add("" + a % 10 + b % 10 + c % 10);
                }
            }
        }
        return pannas;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_half_sangam);
        firstSpinner = findViewById(R.id.firstSpinner);
        secondSpinner = findViewById(R.id.secondSpinner);
        amountInput = findViewById(R.id.amountInput);
        preferences = getSharedPreferences("matka", 0);
        // Without a "market" extra, gameName stays null.
        gameName = getIntent().getStringExtra("market");
        betUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        ArrayList<String> digits = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        // The open spinner lists all 220 pannas in generation order; the close spinner lists the
        // ten single digits.
        firstSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, allPannas()));
        secondSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, digits));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());
    }

    /**
     * Runs three gates in order. An empty amount shows a toast. An amount above the wallet opens
     * the recharge dialog. Only when both pass is the loader shown and the request queued. The
     * spinner selections are not read in this method.
     */
    public void submit() {
        String amount = amountInput.getText().toString();
        if (amount.isEmpty()) {
            Toast.makeText(this, "Enter points", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares as doubles, so points "100" against a wallet of "99.5" opens the dialog. A
        // missing wallet key counts as "0".
        if (Double.parseDouble(amount) > Double.parseDouble(preferences.getString("wallet", "0"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
            builder.setCancelable(true);
            // Recharge goes to DialogClickListener mode 1 with the activity wrapped in a
            // ContextHolder; Close uses CancelDialogListener mode 1.
            builder.setPositiveButton("Recharge", new DialogClickListener(1, new ContextHolder(this)));
            builder.setNegativeButton("Close", new CancelDialogListener(1));
            builder.create().show();
            return;
        }
        loadingDialog = new LoadingDialog(21, this);
        // Both fields refer to one dialog, so whichever of the two handlers runs closes the dialog
        // that was shown.
        loader = loadingDialog;
        loadingDialog.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        Request request = new ApiRequest(this, betUrl, new ResponseDispatcher(12, this), new DispatchCallbacks(19, this), 7);
        // Passes an initial timeout of 0 ms with Volley's default retry count and backoff, instead
        // of the 30000 ms and zero retries used by the list screens.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
