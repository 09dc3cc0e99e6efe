package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import callbacks.FailureListener;

import actions.ActionClickListener;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import dialogs.LoadingDialog;

import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;

import androidx.activity.result.ActivityResultLauncher;

import listeners.ApiRequest;

import com.android.volley.RequestQueue;


import com.android.volley.DefaultRetryPolicy;

import session.SessionStore;

public class ForgotPassword extends AppCompatActivity {
    // Constants
    public static final int defaultValue = 0;
    public final String resetUrl = "https://server.example/application_api/forgot_password.php";

    public EditText mobileInput;
    public EditText newPasswordInput;
    public latobold submitButton;
    public LoadingDialog loadingHelper;
    /**
     * Starts as FALSE; nothing in this class changes it.
     */
    public Boolean isRequestSent = Boolean.FALSE;
    /**
     * Assigned once in onCreate, and null before that.
     */
    public ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Static and given the activity, it reads only resetUrl from it; ApiRequest receives the
     * activity itself along with mode 3.
     */
    public static void sendResetRequest(ForgotPassword forgotPassword) {
        (forgotPassword.loadingHelper = new LoadingDialog(21, forgotPassword)).show();
        RequestQueue requestQueue = MyApplication.queue(forgotPassword.getApplicationContext());
        DispatchCallbacks responseListener = new DispatchCallbacks(16, forgotPassword);
        ResponseDispatcher errorListener = new ResponseDispatcher(10, forgotPassword);
        String url = forgotPassword.resetUrl;
        ApiRequest request = new ApiRequest(forgotPassword, url, responseListener, errorListener, 3);
        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_forgot_password);
        
        // Initialize views
        if (findViewById(R.id.mpinpage) != null) {
            throw new ClassCastException();
        }
        // The view with id whattextt must be an EditText in this layout, or this cast throws
        // ClassCastException.
        this.mobileInput = (EditText) findViewById(R.id.whattextt);
        this.newPasswordInput = (EditText) findViewById(R.id.nbmaxset);
        this.submitButton = (latobold) findViewById(R.id.button);
        LinearLayout formLayout = (LinearLayout) findViewById(R.id.codelayout);
        
        // Register activity result launcher
        this.pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FailureListener(13, this));
        
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        Log.i("Loginlanguage", currentLanguage);
        
        // Setup submit button
        this.submitButton.setOnClickListener(new ActionClickListener(12, this));
    }
}
