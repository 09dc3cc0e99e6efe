/*
 * Click handler for the withdraw screen that maps each action to an openPaymentMethod index: 0 to
 * 1, 1 to 0, 2 to 3, and anything else to 2.
 */
package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.Withdraw;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int action;
    public final Withdraw activity;

    public WithdrawClickListener(Withdraw withdraw, int action) {
        this.action = action;
        this.activity = withdraw;
    }

    @Override
    public final void onClick(View view) {
        Withdraw activity = this.activity;
        // The index differs from the action number because the pairs are swapped, so renumbering
        // either side means updating this table.
        switch (action) {
            case 0:
                int defaultValue = Withdraw.DEFAULT_VALUE;
                activity.openPaymentMethod(1);
                break;
            case 1:
                int defaultValue2 = Withdraw.DEFAULT_VALUE;
                activity.openPaymentMethod(0);
                break;
            case 2:
                int defaultValue3 = Withdraw.DEFAULT_VALUE;
                activity.openPaymentMethod(3);
                break;
            default:
                int defaultValue4 = Withdraw.DEFAULT_VALUE;
                activity.openPaymentMethod(2);
                break;
        }
    }
}
