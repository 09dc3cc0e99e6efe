/*
 * Loads a payment page from the "pay_url" intent extra in a WebView that has JavaScript, DOM
 * storage and multiple windows enabled and mixed content blocked. AppWebViewClient and
 * AppWebChromeClient are both built with this activity and mode 2. The static handlePaymentUrl
 * takes the activity as an argument, so code outside the class can route URLs through it. It
 * returns true when it dealt with a URL itself and false when the WebView should load it. Back
 * presses step through the WebView history before leaving the screen.
 */
package com.cybevex.matka.Activity;

import app.web.AppWebViewClient;
import app.web.AppWebChromeClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentWebActivity extends AppCompatActivity {

    public WebView webView;
    public String payUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_web_layout);
        webView = findViewById(R.id.paymentWebView);
        // getStringExtra returns null when the extra is absent, which replaces the "" default, and
        // that value is what loadUrl receives.
        payUrl = getIntent().getStringExtra("pay_url");
        Log.e("TAG", "onCreate: payurl "+payUrl);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // MIXED_CONTENT_NEVER_ALLOW stops an https payment page from loading http resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebChromeClient(new AppWebChromeClient(this, 2));

        webView.setWebViewClient(new AppWebViewClient(2, this));

        webView.loadUrl(payUrl);
    }

    /**
     * The checks run in order, so a URL ending in "success" counts as completion even if it also
     * starts with a matched scheme. False comes back for URLs that match nothing and for an intent
     * URI that parses to null. Every other path returns true, including the ones that catch an
     * exception.
     */
    public static boolean handlePaymentUrl(PaymentWebActivity activity, String url) {
        Log.d("PaymentURL", "URL: " + url);
        if (url.endsWith("success")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // Adding CATEGORY_BROWSABLE, clearing the component and selector, and
                    // stripping the URI grant flags limit the parsed intent to what an ordinary
                    // browsable link may open. A page therefore cannot point it at a named
                    // component or pass URI permissions.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    // A parsed intent with no package goes to the else branch, so the toast and
                    // the store link are built with the text "null".
                    if (intent.getPackage() != null && isAppInstalled(activity, intent.getPackage())) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "App not installed: " + intent.getPackage(), Toast.LENGTH_SHORT).show();
                        // Open the Play Store listing instead
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + intent.getPackage())));
                    }
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Any parse or launch failure is caught and shown as a toast. The method still
                // returns true, so the WebView does not load the URL.
                e.printStackTrace();
                Toast.makeText(activity, "Failed to open payment app", Toast.LENGTH_SHORT).show();
            }
        } else if (url.startsWith("upi:") ||
                url.startsWith("paytmmp:") ||
                url.startsWith("phonepe:") ||
                url.startsWith("gpay:") ||
                url.startsWith("tez:")) {
            try {
                // These schemes open whichever installed app handles ACTION_VIEW for them. If no
                // app handles them, startActivity throws and the catch below shows a toast.
                Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(upiIntent);
            } catch (Exception e) {
                Toast.makeText(activity, "No app found to handle this request", Toast.LENGTH_SHORT).show();
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * getPackageInfo throws for a package it cannot find, and any exception here counts as not
     * installed.
     */
    private static boolean isAppInstalled(PaymentWebActivity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onBackPressed() {
        // Going back inside the WebView first keeps the user in the payment flow until its history
        // is used up.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
