/*
 * Loads a game chart from the backend for display in a RecyclerView. The "isStarline" extra picks
 * the endpoint and "gameName" names the game. Both go into one Volley request whose success
 * listener receives this activity and a new, empty list of chart rows, and whose failure listener
 * receives this activity.
 */
package com.cybevex.matka.Activity;

import androidx.core.view.ViewCompat;
import com.android.volley.DefaultRetryPolicy;

import responses.ChartResponseListener;
import callbacks.FailureListener;


import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.EdgeToEdge;

import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import insets.InsetsListener;

import listeners.ApiRequest;
import app.listeners.ToolbarClickListener;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

public class StarCharts extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0x00000000;
    public String chartUrl = "https://backend.example/application_api/get_game_chart.php";
    public RecyclerView chartList;
    public boolean isStarline = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the window draws behind the system bars. R.id.main then
        // gets the insets listener below.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_starline_charts);
        this.isStarline = getIntent().getBooleanExtra("isStarline", false);
        Log.e("Hmm", this.isStarline+"");
        // Without the extra, or with it false, the default game-chart URL set on the field stays
        // in place.
        if (this.isStarline) {
            this.chartUrl = "https://backend.example/application_api/get_star_chart.php";
        }
        this.chartList = (RecyclerView) findViewById(R.id.chartList);
        // Null when the intent has no "gameName" extra. It is passed into the request unchanged.
        String gameName = getIntent().getStringExtra("gameName");
        findViewById(R.id.backButton).setOnClickListener(new ToolbarClickListener(5,this));
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(8);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        ArrayList<HashMap<String, String>> charts = new ArrayList<>();
        RequestQueue queue = MyApplication.queue(getApplicationContext());
        StringRequest request = new ApiRequest(this.chartUrl, new ChartResponseListener(8,this,charts), new FailureListener(21,this), gameName);
        // Sets the request's retry policy before queueing. StarlineMarkets does the same for
        // its request.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

}
