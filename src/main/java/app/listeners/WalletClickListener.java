/*
 * Click handler for the wallet screen. Action 0 acts as the back key, 1 opens DepositMoney, 2
 * Withdraw, 3 PlayHistory and 4 WinningHistory. Any other value opens TransactionHistory.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.PlayHistory;
import com.cybevex.matka.Activity.TransactionHistory;
import com.cybevex.matka.Activity.Wallet;
import com.cybevex.matka.Activity.WinningHistory;
import com.cybevex.matka.Activity.Withdraw;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final Wallet activity;

    public WalletClickListener(Wallet activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Wallet activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue = Wallet.DEFAULT_VALUE;
                // The activity's own back handling decides the outcome, since finish is not called
                // directly.
                activity.onBackPressed();
                break;
            case 1:
                int defaultValue2 = Wallet.DEFAULT_VALUE;
                // FLAG_ACTIVITY_NEW_TASK is set on every navigation from the
                // wallet.
                activity.startActivity(new Intent(activity, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 2:
                int defaultValue3 = Wallet.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 3:
                int defaultValue4 = Wallet.DEFAULT_VALUE;
                // PlayHistory starts without a type extra, as with action 1 of
                // GameHistoryClickListener.
                activity.startActivity(new Intent(activity, PlayHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                int defaultValue5 = Wallet.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, WinningHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            // Every action above 4, and any negative one, opens TransactionHistory.
            default:
                int defaultValue6 = Wallet.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, TransactionHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}
