package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.DepositMoney;

/**
 * action maps each button on the deposit screen. Most actions fill a preset amount. Cases 1, 2 and
 * 4 pick exactly one payment app by unchecking the other two.
 */
public final class DepositMoneyAmountListener implements View.OnClickListener {
    public final int action;
    public final DepositMoney money;

    public DepositMoneyAmountListener(DepositMoney depositMoney, int i) {
        this.action = i;
        this.money = depositMoney;
    }

    @Override
    public final void onClick(View view) {
        DepositMoney dialog = this.money;
        switch (action) {
            case 0:
                int i = DepositMoney.defaultValue;
                // Preset amounts by action: 3→200, 6→500, 7→1000, 8→1500, 9→2000, 10→5000,
                // 0→20000, and any other value 10000.
                dialog.setAmountText("20000");
                return;
            case 1:
                // The three radios are set by hand each time, so exactly one stays checked. They
                // are not bound to a shared group here.
                dialog.phonePeRadio.setChecked(true);
                dialog.gpayRadio.setChecked(false);
                dialog.paytmRadio.setChecked(false);
                return;
            case 2:
                dialog.phonePeRadio.setChecked(false);
                dialog.gpayRadio.setChecked(true);
                dialog.paytmRadio.setChecked(false);
                return;
            case 3:
                int i2 = DepositMoney.defaultValue;
                dialog.setAmountText("200");
                return;
            case 4:
                dialog.phonePeRadio.setChecked(false);
                dialog.gpayRadio.setChecked(false);
                dialog.paytmRadio.setChecked(true);
                return;
            case 5:
                int i3 = DepositMoney.defaultValue;
                // Action 5 has no effect on click.
                dialog.getClass();
                return;
            case 6:
                int i4 = DepositMoney.defaultValue;
                dialog.setAmountText("500");
                return;
            case 7:
                int i5 = DepositMoney.defaultValue;
                dialog.setAmountText("1000");
                return;
            case 8:
                int i6 = DepositMoney.defaultValue;
                dialog.setAmountText("1500");
                return;
            case 9:
                int i7 = DepositMoney.defaultValue;
                dialog.setAmountText("2000");
                return;
            case 10:
                int i8 = DepositMoney.defaultValue;
                dialog.setAmountText("5000");
                return;
            default:
                int i9 = DepositMoney.defaultValue;
                dialog.setAmountText("10000");
                return;
        }
    }
}
