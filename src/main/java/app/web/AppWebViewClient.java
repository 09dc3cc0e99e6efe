package app.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybevex.matka.Activity.PaymentWebActivity;

/**
 * PaymentWebActivity's view client: every URL the page navigates to goes to
 * PaymentWebActivity.handlePaymentUrl, which either handles it (payment done, UPI app links) or
 * lets the WebView load it.
 */
public final class AppWebViewClient extends WebViewClient {
    public final int kind;
    public final PaymentWebActivity activity;

    public AppWebViewClient(int kind, PaymentWebActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // true means handlePaymentUrl took the URL and the WebView does not load it; false lets it
        // load.
        return PaymentWebActivity.handlePaymentUrl(activity, request.getUrl().toString());
    }
}
