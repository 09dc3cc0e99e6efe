/*
 * Click listener whose kind selects between submitting the TransferCoin form and finishing target
 * as an Activity. Any kind other than 23 finishes.
 */
package click;

import android.app.Activity;
import android.view.View;

import app.dispatch.ResponseDispatcher;
import app.listeners.CallbackHandler;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.TransferCoin;

import dialogs.LoadingDialog;
import listeners.ApiRequest;

/**
 * kind: 22 TransactionHistory and 24 WinningHistory go back; 23 sends the TransferCoin form to
 * transfer.php (CallbackHandler reads the reply, ResponseDispatcher the error).
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 23:
                TransferCoin transferCoin = (TransferCoin) target;
                // A new dialog is created on every tap and stored on the screen, so a repeated tap
                // replaces the field with a fresh one.
                transferCoin.loader = new LoadingDialog(21, transferCoin);
                transferCoin.loader.show();
                RequestQueue queue = MyApplication.queue(transferCoin.getApplicationContext());
                ApiRequest request = new ApiRequest(transferCoin, new CallbackHandler(1, transferCoin), new ResponseDispatcher(25, transferCoin));
                // Initial timeout in milliseconds first, with Volley's default retry count and
                // backoff, as in the chat and bet requests.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
