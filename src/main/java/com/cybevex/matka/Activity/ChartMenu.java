/*
 * Shows a list of chart entries loaded from the server, with a search box. onCreate binds the list
 * and the search field, and joins a base address with the url_chart_menu string resource. It then
 * shows a loading dialog and queues one Volley request whose success and error callbacks are both
 * ChartMenuListener instances holding this activity. The two public row lists start empty, and
 * nothing in this class fills them. Typed search text is handed to an InputWatcher.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import actions.ActionClickListener;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import java.util.ArrayList;

import listeners.ApiRequest;
import listeners.ChartMenuListener;

import com.android.volley.RequestQueue;


import com.android.volley.DefaultRetryPolicy;

import session.SessionStore;

import watchers.InputWatcher;

public class ChartMenu extends AppCompatActivity {
    public static final int defaultValue = 0;
    public RecyclerView chartList;
    public String apiUrl;
    public final ArrayList chartRows = new ArrayList();
    public final ArrayList filteredRows = new ArrayList();
    public EditText searchInput;
    public LoadingDialog loadingHelper;

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so the stored language already applies to the context that the
        // layout and strings are resolved from.
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_chart_menu);
        
        // Initialize views
        chartList = (RecyclerView) findViewById(R.id.resultRecycle);
        searchInput = (EditText) findViewById(R.id.searchFeild);
        
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        
        // Build API URL
        String baseUrl = "https://server.example/application_api/";
        // Must run before loadChartData, which reads apiUrl when it builds the request.
        this.apiUrl = baseUrl + getString(R.string.url_chart_menu);
        findViewById(R.id.backiconn).setOnClickListener(new ActionClickListener(10, this));
        
        // Load chart data
        (loadingHelper = new LoadingDialog(21, this)).show();
        loadChartData();
        
        // Setup search functionality
        searchInput.addTextChangedListener(new InputWatcher(3, this));
    }
    
    private void loadChartData() {
        RequestQueue requestQueue = MyApplication.queue(getApplicationContext());
        ApiRequest request = new ApiRequest(
            this,
            apiUrl,
            new ChartMenuListener(this),
            new ChartMenuListener(this),
            0
        );
        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
