package com.cybevex.matka.Activity;

import session.SessionStore;

import retry.RetryPolicy;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

import click.ScreenClickListener;

import listeners.ApiRequest;
import app.listeners.WinningHistoryCallback;

import dialog.LoadingDialog;

import queue.RequestQueue;

import request.Request;

import network.Volley;

/**
 * Win history list. One WinningHistoryCallback instance handles success and a second one handles
 * failure.
 */
public class WinningHistory extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView resultList;
    public LoadingDialog loader;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(c_2.a(newBase, c_2.l(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427375);

        resultList = findViewById(2131231323);

        String _get_data = SessionStore.getInstance(getApplicationContext()).getData();
        c_2.z(getApplicationContext(), _get_data);
        getString(2131689654);
        // Any tap on the back control goes to ScreenClickListener(24).
        findViewById(2131230817).setOnClickListener(new ScreenClickListener(24,this));
        loader = new LoadingDialog(21, this);
        loader.showLoader();

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        Request sr =
                new ApiRequest(this,new WinningHistoryCallback(WinningHistory.this),
                        new WinningHistoryCallback(this));

        sr.retryPolicy = new RetryPolicy(0);


        queue.add(sr);
    }
}
