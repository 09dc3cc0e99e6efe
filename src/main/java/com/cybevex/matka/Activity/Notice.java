/*
 * Shows the notice screen. Link spans in linkText become tappable, the stored language is applied,
 * and the notice address is built from the API base plus the url_get_notices string. A
 * LoadingDialog is shown, then one ApiRequest is queued on the app-wide Volley queue with
 * ResponseDispatcher code 15 and DispatchCallbacks code 20 as its handlers.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import actions.ActionClickListener;

import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latonormal;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import listeners.ApiRequest;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class Notice extends AppCompatActivity {

     public String noticeUrl;
    public LoadingDialog progressHelper;
     public latonormal linkText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        linkText = findViewById(R.id.linkText);
        // LinkMovementMethod makes taps on link spans in this text run their click actions;
        // without it the links render but do nothing.
        linkText.setMovementMethod(LinkMovementMethod.getInstance());

         SessionStore sessionStore= SessionStore.getInstance(getApplicationContext());
         String language = sessionStore.getLanguage();
         // Applies the stored language to the application context; the activity's own context was
         // already wrapped in attachBaseContext.
         LocaleHelper.setLocale(getApplicationContext(), language);
        this.noticeUrl = "https://api.example/application_api/" + getString(R.string.url_get_notices);
        findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(16, this));
        LoadingDialog loadingDialog = new LoadingDialog(21, this);
        this.progressHelper = loadingDialog;
        loadingDialog.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        Request request = new ApiRequest(this,noticeUrl,new ResponseDispatcher(15,this),new DispatchCallbacks(20,this),10
        );
        // A timeout of 0 lets the connection wait without limit, with Volley's default retry count
        // and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

}
