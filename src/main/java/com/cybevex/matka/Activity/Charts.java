/*
 * Full-screen WebView activity that loads the page named by an intent extra, with its locale taken
 * from LocaleHelper.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

/**
 * Shows the chart page named by the "href" extra.
 */
public class Charts extends AppCompatActivity {
    public WebView chartWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_charts);
        chartWebView = findViewById(R.id.chartWebView);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        chartWebView.setWebViewClient(new WebViewClient());
        chartWebView.loadUrl(getIntent().getStringExtra("href"));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored language before any resources are read, so layouts
        // and strings follow that choice.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
