package com.cybevex.matka.Activity;

import M.A_2;
import M.L_2;
import M.o_2;

import responses.ChartResponseListener;
import responses.FailureListener;

import a.a_2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.p_2;

import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import insets.InsetsListener;

import helpers.ApiRequest;
import app.listeners.ToolbarClickListener;

import y0.i_2;

import z0.e_2;

/**
 * Shows a game chart, loaded from the regular or the starline chart endpoint.
 */
public class StarCharts extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0x00000000;
    public String chartUrl = "https://backend.example/application_api/get_game_chart.php";
    public RecyclerView chartList;
    public boolean isStarline = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.a(this);
        setContentView(R.layout.activity_starline_charts);
        this.isStarline = getIntent().getBooleanExtra("isStarline", false);
        Log.e("Hmm", this.isStarline+"");
        // The URL has to be chosen before the request is built below. The request takes chartUrl
        // by value at construction.
        if (this.isStarline) {
            this.chartUrl = "https://backend.example/application_api/get_star_chart.php";
        }
        this.chartList = (RecyclerView) findViewById(R.id.chartList);
        String gameName = getIntent().getStringExtra("gameName");
        findViewById(R.id.backButton).setOnClickListener(new ToolbarClickListener(5,this));
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(8);
        WeakHashMap viewMap = L_2.a;
        A_2.u(mainView, insetsListener);
        // Empty list handed to the response listener, which fills it once the chart arrives.
        ArrayList<HashMap<String, String>> charts = new ArrayList<>();
        i_2 queue = a_2.v(getApplicationContext());
        // The game name from the intent goes with the request and may be null if the extra is
        // missing.
        e_2 request = new ApiRequest(this.chartUrl, new ChartResponseListener(8,this,charts), new FailureListener(21,this), gameName);
        // Sets the request's m field to o_2(0) before queueing. StarlineMarkets does the same for
        // its request.
        request.m = new o_2(0);
        queue.a(request);

    }

}
