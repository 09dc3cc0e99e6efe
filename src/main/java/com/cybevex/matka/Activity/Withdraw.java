/*
 * Withdrawal screen. It shows the wallet balance, the allowed withdrawal hours and an optional
 * notice, all from the app's shared preferences, and offers a method spinner plus four method
 * views. onCreate only reads stored values and wires listeners. The history request lives in
 * onResume, so it runs on first show and again on each return, for example from the
 * PaymentMethodForm that openPaymentMethod starts. The back arrow and the submit text go to
 * WithdrawButtonListener with codes 0 and 1.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import androidx.core.text.HtmlCompat;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.listeners.WithdrawClickListener;
import listeners.WithdrawButtonListener;
import listeners.MethodSelectedListener;
import app.listeners.SuccessListener;
import app.listeners.ErrorResponseListener;
import app.listeners.RequestHistoryRequest;

import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class Withdraw extends AppCompatActivity {

    public View phonepeOption;
    public View paytmOption;
    public TextView timingText;
    public EditText amountInput;
    public View bankOption;
    public String apiUrl;
    public View gpayOption;
    public View hiddenRow;
    public Spinner methodSpinner;
    public LoadingDialog loader;
    public RecyclerView historyList;
    public TextView depositMsgText;

    public static final int DEFAULT_VALUE = 0;

    public Withdraw() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Shows a short toast on the given activity (duration 0 is Toast.LENGTH_SHORT); the getClass
     * call throws if the activity is null.
     */
    public static void showToast(Withdraw activity, String msg) {
        activity.getClass();
        Toast.makeText(activity, msg, 0).show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);




        ImageView backButton = findViewById(R.id.backbtn);

        amountInput = findViewById(R.id.amountField);

        methodSpinner = findViewById(R.id.methodField);

        LinearLayout timeLayout = findViewById(R.id.depositLayout);

        latobold submitText = findViewById(R.id.submitBtn);

        LinearLayout scrollLayout = findViewById(R.id.scrollLayout);

        historyList = findViewById(R.id.historyRecycler);

        depositMsgText = findViewById(R.id.depositMsg);

        timingText = findViewById(R.id.timingText);

        hiddenRow = findViewById(R.id.hiddenRow);

        findViewById(R.id.withdrawHint);

        // The row starts hidden, and nothing in this class shows it again.
        hiddenRow.setVisibility(View.GONE);

        paytmOption = findViewById(R.id.methodOne);

        phonepeOption = findViewById(R.id.methodTwo);

        bankOption = findViewById(R.id.methodThree);

        gpayOption = findViewById(R.id.methodFour);

        // The four method views share WithdrawClickListener and are told apart only by the codes 0
        // to 3.
        paytmOption.setOnClickListener(new WithdrawClickListener(this, DEFAULT_VALUE));

        phonepeOption.setOnClickListener(new WithdrawClickListener(this, 1));

        bankOption.setOnClickListener(new WithdrawClickListener(this, 2));

        gpayOption.setOnClickListener(new WithdrawClickListener(this, 3));

        // Both times are stored as text; a missing key gives an empty string, which makes the
        // parse below throw.
        String openTimeText = getSharedPreferences("matka", 0).getString("withdrawOpenTime", "");
        String closeTimeText = getSharedPreferences("matka", 0).getString("withdrawCloseTime", "");

        Date openTime = null;
        Date closeTime = null;

        try {
            // Times are stored in 24-hour H:mm form and shown in 12-hour form. For example, "9:30"
            // and "18:00" give "Withdraw timing - 09:30 AM to 06:00 PM". If either parse fails,
            // the exception is caught and the timing text keeps its layout default.
            openTime = new SimpleDateFormat("H:mm").parse(openTimeText);
            closeTime = new SimpleDateFormat("H:mm").parse(closeTimeText);

            timingText.setText("Withdraw timing - "+(new SimpleDateFormat("hh:mm a")).format(openTime)+" to "+(new SimpleDateFormat("hh:mm a")).format(closeTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The notice is shown only when a non-empty deposit_msg is stored. It is read as HTML,
        // using HtmlCompat in legacy mode on API 24 (N) and up, and the one-argument Html.fromHtml
        // below that.
        if (!getSharedPreferences("matka", 0).getString("deposit_msg", "").equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                depositMsgText.setText(HtmlCompat.fromHtml(getSharedPreferences("matka", 0).getString("deposit_msg", ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }else {
                depositMsgText.setText(Html.fromHtml(getSharedPreferences("matka", 0).getString("deposit_msg", "")));
            }

            depositMsgText.setVisibility(View.VISIBLE);
        } else {
            depositMsgText.setVisibility(View.GONE);
        }


        ((TextView) findViewById(R.id.walletAmount)).setText("\u20b9 " + getSharedPreferences("matka", 0).getString("wallet", "0"));

        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        getString(R.string.withdraw_note);
        // The path comes from string resources; this class only stores the full address in apiUrl.
        apiUrl = "https://admin.example/application_api/" + getString(R.string.url_withdraw);
        findViewById(R.id.backArrow).setOnClickListener(new WithdrawButtonListener(Withdraw.this, 0));



        // This replaces the earlier lookup. From here amountInput refers to the view with id
        // editamount, and methodSpinner below to id multi, not amountField and methodField.
        amountInput = findViewById(R.id.editamount);


        methodSpinner = findViewById(R.id.multi);

        ArrayList<String> methodList = new ArrayList<>();

        // Position 0 is a prompt, so the four methods sit at positions 1 to 4, one above the
        // 0-to-3 codes given to the method views.
        methodList.add("Select Method");

        methodList.add("Paytm");

        methodList.add("Phonepe");

        methodList.add("Bank");

        methodList.add("GPay");

        ArrayAdapter<String> methodAdapter = new ArrayAdapter<>( this,R.layout.spinner_item, methodList);
        methodSpinner.setAdapter(methodAdapter);
        methodSpinner.setOnItemSelectedListener(new MethodSelectedListener());
        Log.e("wall", getSharedPreferences("matka", 0).getString("wallet", "0"));
        findViewById(R.id.submitText).setOnClickListener(new WithdrawButtonListener(Withdraw.this, 1));
    }

    @Override
    public final void onResume() {
        // A new dialog is created on every resume, so each return to this screen shows the loader
        // again and queues another history request.
        loader = new LoadingDialog(21, this);
        loader.show();

        RequestQueue queue = MyApplication.queue(getApplicationContext());

        // Success and failure handlers both get code 0; the retry policy below matches the other
        // screens.
        Request request = new RequestHistoryRequest(Withdraw.this, new SuccessListener(Withdraw.this,DEFAULT_VALUE), new ErrorResponseListener(Withdraw.this,DEFAULT_VALUE));

        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);

        super.onResume();

    }

    /**
     * Opens PaymentMethodForm with the given id in the "position" extra. When that form closes,
     * this activity's onResume runs and the history reloads.
     */
    public final void openPaymentMethod(int methodId) {

        startActivity(new Intent(Withdraw.this, PaymentMethodForm.class).putExtra("position", methodId));

    }
}
