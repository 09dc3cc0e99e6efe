/*
 * Reports a failed deposit network request. The action code chosen at construction only changes
 * the toast text; either branch prints the error, closes the activity's loading dialog and shows a
 * short toast.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.DepositMoney;

public final class DepositMoneyErrorListener implements Response.ErrorListener {
    public final int action;
    public final DepositMoney money;

    public DepositMoneyErrorListener(DepositMoney depositMoney, int action) {
        this.action = action;
        this.money = depositMoney;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (action) {
            case 0:
                error.printStackTrace();
                DepositMoney activity = this.money;
                // The loading dialog is closed here because the request that showed it has ended
                // without a response.
                activity.loadingHelper.dismiss();
                Toast.makeText(activity, "Check your internet connection, hmm", 0).show();
                return;
            default:
                error.printStackTrace();
                DepositMoney activity2 = this.money;
                activity2.loadingHelper.dismiss();
                Toast.makeText(activity2, "Check your internet connection", 0).show();
                return;
        }
    }
}
