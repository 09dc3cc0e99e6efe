/*
 * Shows a timing list for the market named in the "market" intent extra, and starts loading it
 * from the server as soon as the screen is created. onCreate binds the views into public fields
 * and gives each control its own StarlineTimingsClickListener with a distinct integer code. It
 * then shows a loading dialog and queues a Volley request whose success goes to a
 * ResponseDispatcher and whose failure goes to a CallbackHandler. A back press first closes the
 * overlay panel if it is open.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ResponseDispatcher;
import listeners.ApiRequest;
import app.listeners.CallbackHandler;
import app.listeners.StarlineTimingsClickListener;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latonormal;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public class StarlineTimings extends AppCompatActivity {

    public String url;
    public RecyclerView timingList;
    public LoadingDialog loader;
    public String market = "";
    public latonormal menuButton, chartButton, shareButton;
    public ImageView iconView;
    public LinearLayout overlayLayout;
    public TextView titleText, subtitleText;
    public RecyclerView historyList;
    public latonormal firstLabel, secondLabel, thirdLabel, fourthLabel;

    @Override
    public final void onBackPressed() {
        // A visibility of 0 is View.VISIBLE. So the first back press only hides an open overlay,
        // and a second press leaves the screen.
        if (overlayLayout.getVisibility() == 0) {
            overlayLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context in the language that LocaleHelper reads from it, before any
        // resource is loaded, so this activity's strings resolve in that language.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_timings);

        timingList = findViewById(R.id.timinglist);

        titleText = findViewById(R.id.set_text);

        subtitleText = findViewById(R.id.subtitle);

        ImageView backButton = findViewById(R.id.backbtn);

        menuButton = findViewById(R.id.runningstatus);

        chartButton = findViewById(R.id.startime);

        shareButton = findViewById(R.id.share_text);

        iconView = findViewById(R.id.shareicon);

        historyList = findViewById(R.id.historylist);

        chartButton = findViewById(R.id.startime);

        overlayLayout = findViewById(R.id.overlayLayout);

        RelativeLayout topLayout = findViewById(R.id.top);

        firstLabel = findViewById(R.id.former);

        secondLabel = findViewById(R.id.latter);

        thirdLabel = findViewById(R.id.textView);

        fourthLabel = findViewById(R.id.sangam);

        // Also applies the session's stored language to the application context; the activity's
        // own context was already wrapped in attachBaseContext.
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();

        LocaleHelper.setLocale(getApplicationContext(), language);

        // getStringExtra returns null when the extra is missing; UserOptions opens this screen
        // with the value "Star line", which becomes the title.
        market = getIntent().getStringExtra("market");

        titleText.setText(market);

        // The endpoint is a fixed base address plus a path kept in string resources.
        url = "https://admin.example/application_api/" + getResources().getString(R.string.url_starline_timings);

        // Every listener here is the same class; the integer code from 0 to 5 is the only thing
        // that tells the instances apart.
        findViewById(R.id.backbtn).setOnClickListener(new StarlineTimingsClickListener(this, 0));

        iconView.setOnClickListener(new StarlineTimingsClickListener(this, 1));

        chartButton.setOnClickListener(new StarlineTimingsClickListener(this, 2));

        menuButton.setOnClickListener(new StarlineTimingsClickListener(this, 3));

        shareButton.setOnClickListener(new StarlineTimingsClickListener(this, 4));

        shareButton.setOnClickListener(new StarlineTimingsClickListener(this, 5));

        // The dialog is shown before the request is queued, and nothing in this class dismisses
        // it.
        loader = new LoadingDialog(21, this);

        loader.show();

        RequestQueue queue = MyApplication.queue(getApplicationContext());

        Log.e("URL::", url);

        // ResponseDispatcher and CallbackHandler are also used by other screens with different
        // codes (24 in TransactionHistory, 2 in WithdrawDetails), so the numbers 23, 0 and 25 must
        // stay paired with this screen.
        Request request = new ApiRequest(StarlineTimings.this,url,new ResponseDispatcher(23,StarlineTimings.this),new CallbackHandler(0,this),25);

        // The initial timeout is 0 ms, with Volley's default of one retry and a backoff multiplier
        // of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }
}
