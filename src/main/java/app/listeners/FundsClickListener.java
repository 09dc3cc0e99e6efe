/*
 * Click handler for the funds screen that maps each action to a navigation. Action 0 closes the
 * screen, 1 opens DepositMoney, 2 opens TransactionHistory, 3 and 4 both open Withdraw, and any
 * other value opens WithdrawDetails. Every launch sets FLAG_ACTIVITY_NEW_TASK.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.FundsActivity;
import com.cybevex.matka.Activity.TransactionHistory;
import com.cybevex.matka.Activity.Withdraw;
import com.cybevex.matka.Activity.WithdrawDetails;

public final class FundsClickListener implements View.OnClickListener {
    public final int action;
    public final FundsActivity activity;

    public FundsClickListener(FundsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FundsActivity activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue = FundsActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            case 1:
                int defaultValue2 = FundsActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 2:
                int defaultValue3 = FundsActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, TransactionHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 3:
                int defaultValue4 = FundsActivity.DEFAULT_VALUE;
                // Actions 3 and 4 open the same Withdraw screen with identical flags.
                activity.startActivity(new Intent(activity, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                int defaultValue5 = FundsActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            // Any action above 4, or any negative one, opens WithdrawDetails.
            default:
                int defaultValue6 = FundsActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}
