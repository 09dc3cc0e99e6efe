/*
 * Handles clicks on the deposit screen by acting on the DepositMoney activity it holds, with the
 * action code fixed at construction choosing the effect. Most codes fill the amount field with a
 * preset value through setAmountText, while codes 1, 2 and 4 pick a payment app by setting its
 * radio button.
 */
package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.DepositMoney;

public final class DepositMoneyAmountListener implements View.OnClickListener {
    /**
     * Preset amounts by code are 20000 for 0, 200 for 3, 500 for 6, 1000 for 7, 1500 for 8, 2000
     * for 9 and 5000 for 10; any code without its own case, such as 11 or -1, falls to the default
     * and sets 10000.
     */
    public final int action;
    public final DepositMoney money;

    public DepositMoneyAmountListener(DepositMoney depositMoney, int action) {
        this.action = action;
        this.money = depositMoney;
    }

    @Override
    public final void onClick(View view) {
        DepositMoney activity = this.money;
        switch (action) {
            case 0:
                int defaultValue = DepositMoney.defaultValue;
                activity.setAmountText("20000");
                return;
            case 1:
                // Each payment case checks one radio and unchecks the other two, so after any of
                // these clicks exactly one of the three is checked.
                activity.phonePeRadio.setChecked(true);
                activity.gpayRadio.setChecked(false);
                activity.paytmRadio.setChecked(false);
                return;
            case 2:
                activity.phonePeRadio.setChecked(false);
                activity.gpayRadio.setChecked(true);
                activity.paytmRadio.setChecked(false);
                return;
            case 3:
                int defaultValue2 = DepositMoney.defaultValue;
                activity.setAmountText("200");
                return;
            case 4:
                activity.phonePeRadio.setChecked(false);
                activity.gpayRadio.setChecked(false);
                activity.paytmRadio.setChecked(true);
                return;
            case 5:
                int defaultValue3 = DepositMoney.defaultValue;
                activity.getClass();
                return;
            case 6:
                int defaultValue4 = DepositMoney.defaultValue;
                activity.setAmountText("500");
                return;
            case 7:
                int defaultValue5 = DepositMoney.defaultValue;
                activity.setAmountText("1000");
                return;
            case 8:
                int defaultValue6 = DepositMoney.defaultValue;
                activity.setAmountText("1500");
                return;
            case 9:
                int defaultValue7 = DepositMoney.defaultValue;
                activity.setAmountText("2000");
                return;
            case 10:
                int defaultValue8 = DepositMoney.defaultValue;
                activity.setAmountText("5000");
                return;
            default:
                int defaultValue9 = DepositMoney.defaultValue;
                activity.setAmountText("10000");
                return;
        }
    }
}
