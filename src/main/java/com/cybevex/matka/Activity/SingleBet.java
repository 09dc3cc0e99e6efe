/*
 * onCreate reads the extras and chooses gameType. submit checks the number against the list, then
 * checks that an amount exists and is within the wallet. It fills the numbers, amount, sessions
 * and total fields and queues an ApiRequest of kind 17. The reply goes straight to onBetResponse;
 * an error goes to DispatchCallbacks mode 26. onBetResponse closes the loading dialog and then
 * shows a message or moves to ThankYou.
 */
package com.cybevex.matka.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.dispatch.DispatchCallbacks;
import app.listeners.CancelDialogListener;
import dialogs.LoadingDialog;
import listeners.ApiRequest;
import utils.ViewUtils;

/**
 * One bet on a number of the list extra (single digit or a panna list). Sent as ApiRequest kind 17;
 * a screen opened with a timing extra (a starline slot) sends the starline parameter set.
 */
public class SingleBet extends AppCompatActivity {
    public EditText numberInput;
    public EditText amountInput;
    public ArrayList<String> validNumbers;
    public String gameType;
    public String sessions = "";
    public String numbers = "";
    public String amount = "";
    public String gameName;
    public String types;
    public String total = "";
    public SharedPreferences preferences;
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
        setContentView(R.layout.activity_single_bet);
        numberInput = findViewById(R.id.numberInput);
        amountInput = findViewById(R.id.amountInput);
        preferences = getSharedPreferences("matka", 0);
        gameName = getIntent().getStringExtra("market");
        types = getIntent().getStringExtra("game");
        validNumbers = getIntent().getStringArrayListExtra("list");
        // gameType defaults to the "game" extra and is replaced only in the branch below.
        gameType = types;
        // A starline slot's timing selects the starline parameters; a main market passes none or "".
        if (getIntent().getStringExtra("timing") != null && !getIntent().getStringExtra("timing").isEmpty()) {
            timing = getIntent().getStringExtra("timing");
            gameType = "star";
        }
        apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());
    }

    public void submit() {
        String number = numberInput.getText().toString();
        // contains is an exact string match, so "05" is rejected when the list holds "5".
        if (number.isEmpty() || !validNumbers.contains(number)) {
            numberInput.setError("Enter valid number");
            return;
        }
        if (ViewUtils.isEmpty(amountInput)) {
            amountInput.setError("Enter points");
            return;
        }
        // Compared as doubles against the wallet string; a missing key counts as "0".
        if (Double.parseDouble(amountInput.getText().toString()) > Double.parseDouble(preferences.getString("wallet", "0"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
            builder.setCancelable(true);
            // This dialog offers only Close; HalfSangam also offers a Recharge button.
            builder.setNegativeButton("Close", new CancelDialogListener(1));
            builder.create().show();
            return;
        }
        // These fields are set just before the request is built, so they hold this bet's values
        // when the ApiRequest kind 17 reads the activity.
        numbers = number;
        amount = amountInput.getText().toString();
        // This screen always bets the OPEN session; it has no open/close choice.
        sessions = "OPEN";
        // With one bet, the total equals its amount.
        total = amount;
        loadingDialog = new LoadingDialog(21, this);
        loadingDialog.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        // The reply is delivered to onBetResponse through a method reference, not through a
        // dispatcher mode.
        Request request = new ApiRequest(this, apiUrl, this::onBetResponse, new DispatchCallbacks(26, this), 17);
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /** The bet reply (no handler for it exists in the dispatch classes): as the other bets read it. */
    public void onBetResponse(String response) {
        // Dismissing first means the dialog closes on every branch below, including a parse
        // failure.
        loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // The presence of the "nosession" key alone triggers the message, whatever its value,
            // and this screen stays open.
            if (json.has("nosession")) {
                Toast.makeText(getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
            } else if (json.getString("success").equalsIgnoreCase("1")) {
                Intent intent = new Intent(getApplicationContext(), ThankYou.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing removes the filled form, so going back from ThankYou does not return
                // to it.
                finish();
            } else {
                Toast.makeText(getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; the user sees nothing beyond the closed dialog.
            e.printStackTrace();
        }
    }
}
