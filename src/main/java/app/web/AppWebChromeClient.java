package app.web;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cybevex.matka.Activity.PaymentWebActivity;

/**
 * PaymentWebActivity's chrome client. The page may open new windows (multiple windows are on);
 * instead of a second WebView, the link is handed to PaymentWebActivity.handlePaymentUrl and,
 * when that leaves it, loaded in the same WebView.
 */
public final class AppWebChromeClient extends WebChromeClient {
    public final PaymentWebActivity activity;
    public final int kind;

    public AppWebChromeClient(PaymentWebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The link under the last touch, or null when none was hit, in which case nothing loads.
        String url = view.getHitTestResult().getExtra();
        if (url != null && !PaymentWebActivity.handlePaymentUrl(activity, url)) {
            view.loadUrl(url);
        }
        // false: no new window is created; the link, if any, stays in this WebView.
        return false;
    }
}
