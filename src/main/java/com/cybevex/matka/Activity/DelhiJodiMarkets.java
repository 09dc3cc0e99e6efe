package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latonormal;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import listeners.ApiRequest;
import app.listeners.DelhiJodiClickListener;
import listeners.DelhiJodiResponseListener;

import com.android.volley.RequestQueue;


import com.android.volley.DefaultRetryPolicy;

import session.SessionStore;

public class DelhiJodiMarkets extends AppCompatActivity {
    public static final int defaultValue = 0;
    public RecyclerView marketList;
    public RecyclerView numberList;
    public String apiUrl;
    /**
     * Its visibility decides what the back key does; see onBackPressed.
     */
    public LinearLayout overlayLayout;
    public latonormal resultButton;
    public latonormal chartButton;
    public latonormal ticketButton;
    public latonormal titleText;
    public latonormal statusText;
    public latonormal balanceText;
    public LoadingDialog loadingHelper;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_delhi_jodi_markets);
        
        // Initialize views
        marketList = (RecyclerView) findViewById(R.id.resultRecycle);
        TextView titleView = (TextView) findViewById(R.id.titlebar);
        ImageView backButton = (ImageView) findViewById(R.id.backiconn);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.header);
        titleText = (latonormal) findViewById(R.id.title);
        chartButton = (latonormal) findViewById(R.id.chartt);
        resultButton = (latonormal) findViewById(R.id.resultt);
        ticketButton = (latonormal) findViewById(R.id.ticket);
        ImageView closeIcon = (ImageView) findViewById(R.id.cancel);
        // numberList and marketList are separate RecyclerViews; this class only keeps the
        // references and sets no adapters on them.
        numberList = (RecyclerView) findViewById(R.id.numberList);
        overlayLayout = (LinearLayout) findViewById(R.id.backLayout);
        statusText = (latonormal) findViewById(R.id.firstIcon);
        balanceText = (latonormal) findViewById(R.id.forthIcon);
        
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        
        // Build API URL
        String baseUrl = "https://server.example/application_api/";
        this.apiUrl = baseUrl + getResources().getString(R.string.url_delhi_markets);
        // Setup click listeners
        findViewById(R.id.backiconn).setOnClickListener(new DelhiJodiClickListener(this, 0));
        resultButton.setOnClickListener(new DelhiJodiClickListener(this, 1));
        chartButton.setOnClickListener(new DelhiJodiClickListener(this, 2));
        ticketButton.setOnClickListener(new DelhiJodiClickListener(this, 3));
        
        // Load markets
        (loadingHelper = new LoadingDialog(21, this)).show();
        RequestQueue requestQueue = MyApplication.queue(getApplicationContext());
        // The trailing 1 is passed through to ApiRequest unchanged.
        ApiRequest request = new ApiRequest(
            this,
            apiUrl,
            new DelhiJodiResponseListener(this),
            new DelhiJodiResponseListener(this),
            1
        );
        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    @Override
    public final void onBackPressed() {
        // 0 is View.VISIBLE and 8 is View.GONE. A first back press while the overlay is visible
        // only hides it, and the next press, with the overlay gone, leaves the activity. An
        // INVISIBLE (4) overlay also falls to the else branch.
        if (this.overlayLayout.getVisibility() == 0) {
            this.overlayLayout.setVisibility(8);
        } else {
            super.onBackPressed();
        }
    }
}
