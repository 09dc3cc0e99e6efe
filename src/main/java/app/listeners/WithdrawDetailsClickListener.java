/*
 * Handles two buttons on WithdrawDetails: action 0 closes the screen, and any other action shows a
 * loading dialog and queues a BankDetailsRequest. Passing two WithdrawDetailsCallback listeners
 * selects BankDetailsRequest's first constructor. That request posts to the withdraw_mode endpoint
 * with the bank fields, and callbacks 1 and 2 handle success and failure.
 */
package app.listeners;

import android.view.View;

import dialogs.LoadingDialog;
import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.WithdrawDetails;

public final class WithdrawDetailsClickListener implements View.OnClickListener {
    public final WithdrawDetails details;
    public final int action;

    public WithdrawDetailsClickListener(WithdrawDetails details, int action) {
        this.action= action;
        this.details= details;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int defaultValue = WithdrawDetails.DEFAULT_VALUE;
                // Only this screen is closed and no request is made.
                this.details.finish();
                return;
            default:
                int defaultValue2 = WithdrawDetails.DEFAULT_VALUE;
                WithdrawDetails details = this.details;
                LoadingDialog loadingDialog = new LoadingDialog(21, details);
                // The dialog is kept in the activity's loader field, not in a local that would be
                // lost after this method.
                details.loader = loadingDialog;
                loadingDialog.show();

                RequestQueue queue = MyApplication.queue(details.getApplicationContext());

                StringRequest request = new BankDetailsRequest(details, new WithdrawDetailsCallback(details, 1), new WithdrawDetailsCallback(details, 2));
                // The request starts with a timeout of 0 and Volley's default retry count and
                // backoff, as the login and bet submissions do.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
        }
    }
}
