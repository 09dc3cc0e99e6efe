/*
 * kind decides whether a tap finishes the AdminMessage screen or sends its typed message through a
 * ChatRequest in mode 0. Any kind other than 28 finishes target as an Activity.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

import adapters.ChatErrorListener;
import adapters.ChatRequest;
import adapters.ChatResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Adapter.AdminMessage;

/**
 * kind 27: back on the AdminMessage chat screen. kind 28: its send button posts the typed message
 * to setChatUrl (ChatRequest mode 0; the reply reloads the chat).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 28) {
            AdminMessage activity = (AdminMessage) target;
            activity.loadingDialog.show();
            ChatRequest request = new ChatRequest(activity, activity.setChatUrl, new ChatResponseListener(activity, 0), new ChatErrorListener(activity, 0), 0);
            // The first argument is the initial timeout in milliseconds; the retry count and
            // backoff keep Volley's defaults.
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The queue is fetched with the application context rather than the activity.
            MyApplication.queue(activity.getApplicationContext()).add(request);
            return;
        }
        ((Activity) target).finish();
    }
}
