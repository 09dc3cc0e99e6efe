/*
 * Shows markets loaded from the backend while a loading dialog is up, and offers isTimeInFuture to
 * test whether a clock time today is still ahead. onCreate builds the endpoint from a string
 * resource, shows the dialog, and queues one Volley request. Two StarlineMarketsResponseListener
 * instances holding this activity serve as its success and error callbacks, so that class receives
 * either outcome.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dialogs.LoadingDialog;


import listeners.ApiRequest;
import app.listeners.StarlineMarketsResponseListener;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import app.listeners.ToolbarClickListener;

public class StarlineMarkets extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0x00000000;
    public LoadingDialog loadingDialog;
    public RecyclerView marketsList;
    public String marketsUrl;

    public StarlineMarkets() {
        new ArrayList<>();
    }

    /**
     * Example: at 14:05, "3:30 PM" moves to 15:30 today and gives true, while "9:00 AM" gives
     * false. A string that fails to parse leaves date at a moment taken just before current, so
     * the result is false. timeString must not be null.
     */
    public static boolean isTimeInFuture(String timeString) {
        // Dots are stripped, each pair of spaces becomes one in a single pass, and the text is
        // upper-cased: "3:30  p.m." becomes "3:30 PM".
        String cleanedTimeString = timeString.trim().replace(".", "").replaceAll("  ", " ").toUpperCase();

        DateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.US);
        Date date = new Date();
        try {
            date = dateFormat.parse(cleanedTimeString);
        } catch (ParseException ignored) {
        }
        Calendar current = Calendar.getInstance();
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTime(date);

        // Parsing yields a date in 1970. Only the year, month and day are replaced, so the parsed
        // hour and minute remain, with seconds and milliseconds at zero.
        timeCalendar.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));

        // Because seconds are zero, a time in the current minute is usually already past and
        // returns false.
        String isOpen = current.before(timeCalendar) ? "1" : "0";

        return isOpen.equals("1");
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_market);
        Log.e("URL::", "init");
        this.marketsList = (RecyclerView) findViewById(R.id.recyclerView);
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        this.marketsUrl = "https://backend.example/application_api/" + getResources().getString(R.string.app_base_link_endpoint_starline);
        findViewById(R.id.backButton).setOnClickListener(new ToolbarClickListener(7,this));
        // The dialog is shown before the request is queued, and nothing in this method dismisses
        // it.
        this.loadingDialog = new LoadingDialog(21,this);
        this.loadingDialog.show();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        StringRequest request = new ApiRequest(this, this.marketsUrl, new StarlineMarketsResponseListener(this), new StarlineMarketsResponseListener(this), 24);
        // Uses the same policy values as StarCharts: a 0 ms initial timeout with Volley's default
        // retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

  }



}
