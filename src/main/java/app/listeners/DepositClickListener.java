/*
 * Click handler for the deposit screen, chosen by action. Action 1 closes the screen and action 2
 * opens the admin URL in a viewer. Actions 0, 3, 4 and every other value first validate the amount
 * field with the same three checks, in order: empty or "0", not 1 to 9 digits, and below the
 * stored minimum deposit, which defaults to 10. Only input that passes all three reaches
 * launchUpiApp or DepositMoney.requestPaymentOrder, and each branch passes its own payment-type
 * string.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.R;

import config.ConfigUrls;
import utils.ViewUtils;

public final class DepositClickListener implements View.OnClickListener {
    public final int action;
    public final DepositMoney activity;

    public DepositClickListener(DepositMoney activity, int action) {
        this.action= action;
        this.activity= activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DepositMoney activity = this.activity;
                // ViewUtils.isEmpty runs first and a literal "0" is rejected here. Input such as
                // "007" passes this test and the digit test, then fails the minimum check, because
                // 7 < 10.
                if (ViewUtils.isEmpty(activity.amountInput) || activity.amountInput.getText().toString().equals("0")) {
                    activity.amountInput.setError("Enter points");
                } else if (!activity.amountInput.getText().toString().matches("\\d{1,9}")) {
                    activity.amountInput.setError("Enter points");
                } else if (Integer.parseInt(activity.amountInput.getText().toString()) < Integer.parseInt(activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"))) {
                    activity.amountInput.setError("Enter points above "+activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"));
                } else {
                    // The amount is sent with ".00" appended, so "250" becomes "250.00", together
                    // with the app name from resources.
                    activity.launchUpiApp(activity.amountInput.getText().toString() + ".00", activity.getString(R.string.app_name), "gpay");
                }
                break;
            case 1:
                this.activity.finish();
                break;
            // Opens the URL from ConfigUrls.getAdminUrl with an ACTION_VIEW intent; no input is
            // checked.
            case 2:
                Context context = this.activity;
                Uri uri = Uri.parse(ConfigUrls.getAdminUrl(context.getApplicationContext()));
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            case 3:
                DepositMoney activity2 = this.activity;
                if (ViewUtils.isEmpty(activity2.amountInput) || activity2.amountInput.getText().toString().equals("0")) {
                    activity2.amountInput.setError("Enter points");
                } else if (!activity2.amountInput.getText().toString().matches("\\d{1,9}")) {
                    activity2.amountInput.setError("Enter points");
                } else if (Integer.parseInt(activity2.amountInput.getText().toString()) < Integer.parseInt(activity2.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"))) {
                    activity2.amountInput.setError("Enter points above "+activity2.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"));
                } else {
                    // The checks match case 0, but the payment goes through the static
                    // requestPaymentOrder with the activity instead of a direct launch.
                    DepositMoney.requestPaymentOrder(activity2, "paytm");
                }
                break;
            case 4:
                DepositMoney activity3 = this.activity;
                if (ViewUtils.isEmpty(activity3.amountInput) || activity3.amountInput.getText().toString().equals("0")) {
                    activity3.amountInput.setError("Enter points");
                } else if (!activity3.amountInput.getText().toString().matches("\\d{1,9}")) {
                    activity3.amountInput.setError("Enter points");
                } else if (Integer.parseInt(activity3.amountInput.getText().toString()) < Integer.parseInt(activity3.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"))) {
                    activity3.amountInput.setError("Enter points above "+activity3.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"));
                } else {
                    DepositMoney.requestPaymentOrder(activity3, "gpay");
                }
                break;
            // Any action other than 0 to 4 takes this validating branch.
            default:
                DepositMoney activity4 = this.activity;
                if (ViewUtils.isEmpty(activity4.amountInput) || activity4.amountInput.getText().toString().equals("0")) {
                    activity4.amountInput.setError("Enter points");
                } else if (!activity4.amountInput.getText().toString().matches("\\d{1,9}")) {
                    activity4.amountInput.setError("Enter points");
                } else if (Integer.parseInt(activity4.amountInput.getText().toString()) < Integer.parseInt(activity4.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"))) {
                    activity4.amountInput.setError("Enter points above "+activity4.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("min_deposite", "10"));
                } else {
                    DepositMoney.requestPaymentOrder(activity4, "phonepe");
                }
                break;
        }
    }
}
