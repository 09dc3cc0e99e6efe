package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.Withdraw;

/**
 * Error callback of the Withdraw requests (request history and withdraw submit): hides the loader
 * and tells the user to check the connection.
 */
public final class ErrorResponseListener implements Response.ErrorListener {
    public final Withdraw activity;
    /**
     * Not read: both request kinds get the same handling.
     */
    public final int kind;

    public ErrorResponseListener(Withdraw withdraw, int kind) {
        this.activity = withdraw;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Withdraw withdraw = this.activity;
        error.printStackTrace();
        // Withdraw must have set loader before queuing the request.
        withdraw.loader.dismiss();
        Toast.makeText(withdraw, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
