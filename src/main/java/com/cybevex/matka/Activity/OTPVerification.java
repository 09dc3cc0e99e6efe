/*
 * Runs phone verification. It reads the "mobile" extra, draws a four-digit code from SecureRandom
 * and attaches an OtpDigitWatcher to each of the four digit fields. It then asks the server for a
 * code through requestOtp. Resend and verify taps go to OtpClickListener codes 0 and 1.
 * getEnteredOtp joins the four fields into one string.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

import app.listeners.OtpClickListener;
import app.listeners.OtpDigitWatcher;
import listeners.ApiRequest;

import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class OTPVerification extends AppCompatActivity {
    /**
     * Self-reference, set at the start of onCreate.
     */
    public OTPVerification activity;
    public EditText digitFour;
    public EditText digitOne;
    public EditText digitThree;
    public EditText digitTwo;
    public String generatedOtp = "";
    public String mobileNumber = "";
    public LoadingDialog progressHelper;
    public TextView resendText;
    public TextView verifyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_verification);
        this.activity = this;
        this.digitOne = (EditText) findViewById(R.id.digitOne);
        this.digitTwo = (EditText) findViewById(R.id.digitTwo);
        this.digitThree = (EditText) findViewById(R.id.digitThree);
        this.digitFour = (EditText) findViewById(R.id.digitFour);
        this.resendText = (TextView) findViewById(R.id.resendText);
        this.verifyText = (TextView) findViewById(R.id.verifyText);
        SessionStore sessionStore= SessionStore.getInstance(getApplicationContext());
        String language = sessionStore.getLanguage();
        // Applies the stored language to the application context.
        LocaleHelper.setLocale(getApplicationContext(), language);
        LocaleHelper.setLocale(this, "");
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        this.mobileNumber = getIntent().getStringExtra("mobile");
        // nextInt(10000) gives 0 to 9999, and %04d pads to four digits, so 42 becomes "0042".
        this.generatedOtp = String.format("%04d", Integer.valueOf(new SecureRandom().nextInt(10000)));
        this.digitOne.addTextChangedListener(new OtpDigitWatcher(this, this.digitOne));
        this.digitTwo.addTextChangedListener(new OtpDigitWatcher(this, this.digitTwo));
        this.digitThree.addTextChangedListener(new OtpDigitWatcher(this, this.digitThree));
        this.digitFour.addTextChangedListener(new OtpDigitWatcher(this, this.digitFour));
        // Runs before the resend and verify listeners are attached, so the first request goes out
        // as the screen opens.
        requestOtp();
        this.resendText.setOnClickListener(new OtpClickListener(this, 0));
        this.verifyText.setOnClickListener(new OtpClickListener( this, 1));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    public final void requestOtp() {
        // Each call creates and shows a new LoadingDialog and stores it in progressHelper,
        // replacing the reference to any earlier one.
        this.progressHelper = new LoadingDialog(21, this);
        this.progressHelper.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        // Uses the ApiRequest constructor that takes no URL, with ResponseDispatcher code 16 and
        // DispatchCallbacks code 21 as handlers.
        Request request = new ApiRequest(this,
                new ResponseDispatcher(16,this),
                new DispatchCallbacks(21,this));
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    public final String getEnteredOtp() {
        // Concatenates the fields in order one to four. Empty fields add nothing, so "1", "2", "",
        // "4" gives "124", three characters.
        return this.digitOne.getText().toString() + this.digitTwo.getText().toString() + this.digitThree.getText().toString() + this.digitFour.getText().toString();
    }

}
