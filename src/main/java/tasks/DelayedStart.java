package tasks;

import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.Splash;

import listeners.ApiRequest;

/**
 * Posted by Splash 500 ms after start: asks get_wallet.php for the config. ResponseDispatcher 22
 * stores it and routes on; DispatchCallbacks 25 shows the network error.
 */
public final class DelayedStart implements Runnable {
    public final int kind;
    public final Splash splash;

    public DelayedStart(int kind, Splash splash) {
        this.kind = kind;
        this.splash = splash;
    }

    @Override
    public final void run() {
        RequestQueue queue = MyApplication.queue(splash.getApplicationContext());
        ApiRequest request = new ApiRequest(splash, new ResponseDispatcher(22, splash), new DispatchCallbacks(25, splash));
        // A timeout of 0 disables Volley's socket timeout, so the request waits until the
        // connection itself ends. Retries and backoff keep Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
