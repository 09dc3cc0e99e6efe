/*
 * Shows the user's transaction list and fetches it as soon as the screen is created. The back
 * arrow goes to a ScreenClickListener with code 22. After a loading dialog is shown, an ApiRequest
 * is queued on the shared Volley queue; it sends success to a ResponseDispatcher with code 24 and
 * failure to a FailureListener with code 22.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import callbacks.FailureListener;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import click.ScreenClickListener;

import app.dispatch.ResponseDispatcher;
import listeners.ApiRequest;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class TransactionHistory extends AppCompatActivity {

    public RecyclerView historyList;
    public LoadingDialog loader;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);

        // Public, and nothing in this class sets an adapter on it, so filling the list is left to
        // code outside this class.
        historyList = findViewById(R.id.recyclerView);

        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();

        LocaleHelper.setLocale(getApplicationContext(), language);

        getString(R.string.transaction_title);

        findViewById(R.id.backArrow).setOnClickListener(new ScreenClickListener(22,this));
        // Shown before the request is queued; this class never dismisses it.
        loader = new LoadingDialog(21, this);
        loader.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());

        Request request = new ApiRequest(this, new ResponseDispatcher(24, this), new FailureListener(22, TransactionHistory.this));

        // The initial timeout is 0 ms, with one default retry and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }
}
