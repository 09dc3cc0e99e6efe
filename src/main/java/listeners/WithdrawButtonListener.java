package listeners;

import android.content.Context;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.Withdraw;

import app.listeners.ErrorResponseListener;
import app.listeners.RequestHistoryRequest;
import app.listeners.SuccessListener;
import dialogs.LoadingDialog;

/**
 * Withdraw buttons: 0 closes the screen, 1 checks the amount and sends the withdraw request to
 * Withdraw.apiUrl (RequestHistoryRequest mode 1; its reply goes to SuccessListener kind 1).
 */
public final class WithdrawButtonListener implements View.OnClickListener {
    public final Withdraw withdraw;
    public final int action;

    public WithdrawButtonListener(Withdraw withdraw, int action) {
        this.withdraw = withdraw;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Withdraw withdraw = this.withdraw;
        switch (action) {
            case 0:
                withdraw.finish();
                return;
            default:
                String amount = withdraw.amountInput.getText().toString();
                // The stored minimum defaults to "0". With none stored, any non-zero amount passes
                // the minimum check.
                String minWithdraw = withdraw.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_withdraw", "0");
                // Same checks as the deposit form: an empty or zero amount first, then the minimum
                // from the "min_withdraw" preference. The server checks the rest.
                if (amount.isEmpty() || amount.equals("0")) {
                    withdraw.amountInput.setError("Enter points");
                } else if (Integer.parseInt(amount) < Integer.parseInt(minWithdraw)) {
                    withdraw.amountInput.setError("Enter points above " + minWithdraw);
                } else {
                    // Each send makes a new dialog and replaces the one held in withdraw.loader.
                    withdraw.loader = new LoadingDialog(21, withdraw);
                    withdraw.loader.show();
                    RequestQueue queue = MyApplication.queue(withdraw.getApplicationContext());
                    StringRequest request = new RequestHistoryRequest(withdraw, withdraw.apiUrl, new SuccessListener(withdraw, 1), new ErrorResponseListener(withdraw, 1));
                    // 30 s timeout and 0 retries: a withdraw is posted once and is not re-sent
                    // after a timeout.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    queue.add(request);
                }
        }
    }
}
