/*
 * Loads the user's winning history into a list right after the screen is created. A loading dialog
 * is shown, then an ApiRequest is queued on the shared Volley queue. Two separate
 * WinningHistoryCallback instances are passed, one as the success handler and one as the failure
 * handler. The back arrow uses a ScreenClickListener with code 24.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import click.ScreenClickListener;

import listeners.ApiRequest;
import app.listeners.WinningHistoryCallback;

import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class WinningHistory extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Public, and this class never sets an adapter on it.
     */
    public RecyclerView resultList;
    public LoadingDialog loader;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_history);

        resultList = findViewById(R.id.recyclerView);

        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        getString(R.string.winning_title);
        findViewById(R.id.backArrow).setOnClickListener(new ScreenClickListener(24,this));
        // Shown before the request goes out; it is not dismissed in this class.
        loader = new LoadingDialog(21, this);
        loader.show();

        RequestQueue queue = MyApplication.queue(getApplicationContext());

        // The same callback class takes both roles, so both success and error handling for this
        // screen live in WinningHistoryCallback.
        Request request =
                new ApiRequest(this,new WinningHistoryCallback(WinningHistory.this),
                        new WinningHistoryCallback(this));

        // The timeout starts at 0 ms, and Volley's default of one retry and a multiplier of 1
        // apply.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        queue.add(request);
    }
}
