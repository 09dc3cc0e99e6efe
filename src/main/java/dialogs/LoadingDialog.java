/*
 * Serves two roles, chosen by kind. As a progress indicator, show lazily builds one untitled,
 * non-cancelable dialog around a spinner and reuses it, and dismiss hides it if it is showing. As
 * a Volley success listener, onResponse treats its activity as a DepositMoney, first closes that
 * screen's own loading dialog, and then acts on the JSON reply.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.PaymentWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 21 is the progress dialog a screen shows while its request runs. Kind 12 is the success
 * listener of the upi_payment.php request: it opens the payment page named in the reply.
 */
public final class LoadingDialog implements Response.Listener<String> {
    public final int kind;
    public final Activity activity;
    public Dialog dialog;

    public LoadingDialog(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** The amount and the flag go out with DepositParamsRequest; the reply alone is read here. */
    public LoadingDialog(DepositMoney depositMoney, String payType, int kind, boolean flag) {
        this.kind = kind;
        this.activity = depositMoney;
    }

    public final void show() {
        // The dialog is built on the first show only; later calls reuse it.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            // Back presses and outside taps cannot close it; only dismiss does.
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // No dialog is shown once the activity is finishing, because its window may already be
        // going away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public final void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResponse(String response) {
        // This cast requires that the object was built with a DepositMoney, and it dismisses that
        // screen's loadingHelper, which is not necessarily this object.
        DepositMoney depositMoney = (DepositMoney) activity;
        depositMoney.loadingHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // "nosession" is checked before "success", so a logged-out reply needs no success
            // field.
            if (json.has("nosession")) {
                Toast.makeText(depositMoney.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
            } else if (json.getString("success").equals("1")) {
                depositMoney.startActivity(new Intent(depositMoney, PaymentWebActivity.class).putExtra("pay_url", json.getString("pay_url")));
            } else {
                Toast.makeText(depositMoney, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key is only logged; the user sees no message.
            e.printStackTrace();
        }
    }
}
