/*
 * Bank-details form for withdrawals. onCreate binds the holder name, account number and IFSC
 * inputs, and wires back and submit to WithdrawDetailsClickListener with codes 0 and 1. onResume
 * fetches the stored details every time the screen comes to the front. The fetch is a
 * BankDetailsRequest whose success goes to a WithdrawDetailsCallback with code 0 and whose failure
 * goes to a CallbackHandler with code 2, the same handler class that StarlineTimings uses with
 * code 0.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.CallbackHandler;
import app.listeners.WithdrawDetailsCallback;
import app.listeners.WithdrawDetailsClickListener;
import app.listeners.BankDetailsRequest;

import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class WithdrawDetails extends AppCompatActivity {

    /**
     * The app's private shared preferences (mode 0), opened once in onCreate; nothing in this
     * class reads it afterwards.
     */
    public SharedPreferences prefs;
    public ImageView backIcon;
    public EditText holderNameInput;
    public EditText accountNumberInput;
    public EditText ifscInput;
    public latobold submitText;
    public static final int DEFAULT_VALUE = 0;
    public LoadingDialog loader;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        prefs = getSharedPreferences("matka", 0);
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        backIcon = findViewById(R.id.backbtn);
        holderNameInput = findViewById(R.id.holderName);
        // The ids differ from the field names: the account number uses id midTextt, and the IFSC
        // field uses coinsField, an id TransferCoin also uses for its mobile field in its own
        // layout.
        accountNumberInput = findViewById(R.id.midTextt);

        ifscInput = findViewById(R.id.coinsField);

        submitText = findViewById(R.id.submitText);

        backIcon.setOnClickListener(new WithdrawDetailsClickListener(this, DEFAULT_VALUE));

        submitText.setOnClickListener(new WithdrawDetailsClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        // Unlike Withdraw, this calls the superclass first. The request is made on every resume,
        // including the first one right after onCreate.
        super.onResume();

        // A new loader is created on each resume, and it is not dismissed in this class.
        loader = new LoadingDialog(21, this);

        loader.show();

        RequestQueue queue = MyApplication.queue(getApplicationContext());

        Request request = new BankDetailsRequest(WithdrawDetails.this, new WithdrawDetailsCallback(this,DEFAULT_VALUE), new CallbackHandler(2,this));


        // The initial timeout is 0 ms, with Volley's default of one retry and a backoff multiplier
        // of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }
}
