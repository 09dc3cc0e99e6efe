/*
 * Loads the rate list once per creation of the screen and shows it in ratesList. One
 * NameValueListListener is both the success and the error listener of a single ApiRequest, and the
 * request goes on the app-wide Volley queue from MyApplication.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import app.listeners.NameValueListListener;
import listeners.ApiRequest;

/**
 * Lists the game rates from get_rates.php; NameValueListListener shows the reply.
 */
public class GameRates extends AppCompatActivity {
    public RecyclerView ratesList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_game_rates);
        ratesList = findViewById(R.id.ratesList);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // One instance serves both roles, so a reply and a failure are handled by the same object
        // that owns ratesList.
        NameValueListListener listener = new NameValueListListener(this, ratesList);
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        Request request = new ApiRequest(this, listener, listener);
        // Waits up to 30000 ms and makes zero retries, so a slow or failed fetch reaches the
        // listener once and is not repeated.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        queue.add(request);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
