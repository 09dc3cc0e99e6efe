/*
 * Builds the results endpoint from a fixed base plus a string resource. It then sends one
 * ApiRequest of kind 6: the reply is rendered into resultsList by NameValueListListener, and
 * errors go to DispatchCallbacks mode 18. The request runs once each time the screen is created,
 * on the shared queue.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import app.dispatch.DispatchCallbacks;
import app.listeners.NameValueListListener;
import listeners.ApiRequest;

/**
 * Lists today's result of every market from get_results.php (ApiRequest kind 6).
 */
public class GameResultsMain extends AppCompatActivity {
    public SharedPreferences preferences;
    public RecyclerView resultsList;
    public String resultsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_game_results);
        resultsList = findViewById(R.id.resultsList);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // Mode 0 is MODE_PRIVATE, and "matka" is the same preference file the bet screens read the
        // wallet from; this screen only stores the reference.
        preferences = getSharedPreferences("matka", 0);
        resultsUrl = "https://server.example/application_api/" + getString(R.string.url_game_results);
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        Request request = new ApiRequest(this, resultsUrl, new NameValueListListener(this, resultsList), new DispatchCallbacks(18, this), 6);
        // Same policy as the rates screen: a 30-second timeout and no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        queue.add(request);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
