/*
 * Shows the user's bid history and switches to the starline history endpoint when the "type" extra
 * is "starline". onCreate applies the saved language, wires the back button and a date picker that
 * opens on today, and then calls loadHistory. loadHistory shows a loading dialog and queues one
 * ApiRequest, with ResponseDispatcher and DispatchCallbacks as its handlers. The picker reports to
 * PlayHistoryDateListener, which receives this activity. onDateSet only stores and shows the
 * chosen date and sends no request.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import com.android.volley.DefaultRetryPolicy;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import app.dispatch.ResponseDispatcher;
import app.dispatch.DispatchCallbacks;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Calendar;

import app.listeners.PlayHistoryDateListener;
import app.listeners.NoOpClickListener;
import listeners.ApiRequest;

import app.click.ClickHandler;


import dialogs.LoadingDialog;

import com.android.volley.RequestQueue;

public class PlayHistory extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the FULL-style, locale-formatted text set by onDateSet, and stays empty until a date
     * is picked.
     */
    public String selectedDate = "";
    public String bidHistoryUrl;
    public LoadingDialog loadingDialog;
    public RecyclerView historyList;
    public ImageView dateButton;
    public TextView dateText;

    public boolean isStarline;
    public String gameType = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        dateButton = findViewById(R.id.date);
        historyList = findViewById(R.id.historyList);
        dateText = findViewById(R.id.txtDate);

        // This placeholder is replaced once the date picker exists further down, so the button
        // does nothing until then.
        dateButton.setOnClickListener(new NoOpClickListener());

        // This sets the locale on the application context as well, apart from the per-activity
        // wrap in attachBaseContext.
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);

        bidHistoryUrl = "https://api.example/application_api/" + "get_bid_history.php";

        // Without the extra, gameType stays "" and the default endpoint is used.
        if(getIntent().hasExtra("type")){
            gameType = getIntent().getStringExtra("type");
        }
        if(gameType.equals("starline")){
            isStarline = true;
            bidHistoryUrl = "https://api.example/application_api/" + "get_starline_bid_history.php";
        }
        findViewById(R.id.back).setOnClickListener(new ClickHandler(17, this));

        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so no
        // adjustment is needed.
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new PlayHistoryDateListener(this),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dateButton.setOnClickListener(new ClickHandler(18, datePickerDialog));

        loadHistory();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance keeps the current time of day, and only the year, month and day are
        // replaced. Picking the first month passes month 0.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The FULL style spells out the weekday and month names in the current locale.
        String date = DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
        selectedDate = date;
        dateText.setText(selectedDate);
        dateText.setVisibility(View.VISIBLE);
    }

    /**
     * Each call creates a new LoadingDialog and replaces the field. Any handler that dismisses it
     * through this activity reaches only the newest one.
     */
    public final void loadHistory() {
        loadingDialog = new LoadingDialog(21, this);
        loadingDialog.show(); // show loader
        RequestQueue requestQueue = MyApplication.queue(getApplicationContext());

        ApiRequest request = new ApiRequest(
                this,
                bidHistoryUrl,
                new ResponseDispatcher(18, this),
                new DispatchCallbacks(23, this),
                14
        );
        // The first argument is the initial timeout in milliseconds. The retry count and backoff
        // multiplier are Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

}
