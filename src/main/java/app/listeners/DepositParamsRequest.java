/*
 * Builds a Volley POST request (method 1) whose form body is taken from the deposit screen. The
 * loading dialog is passed as the success listener. getParams reads mobile and session from shared
 * preferences, the amount field text, the activity's referenceId as hash_key, and the payment type
 * given at construction.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.DepositMoney;

import java.util.HashMap;
import java.util.Map;

import dialogs.LoadingDialog;

public final class DepositParamsRequest extends StringRequest {
    public final DepositMoney activity;
    public final String paymentType;

    public DepositParamsRequest(DepositMoney activity, String url, LoadingDialog loadingDialog,
                                DepositMoneyErrorListener errorListener, String paymentType) {
        super(1, url, loadingDialog, errorListener);
        this.activity = activity;
        this.paymentType = paymentType;
    }

    @Override
    public final Map<String, String> getParams() {
        // Values are read when Volley calls getParams, so edits to the amount made after
        // construction are sent. Unset mobile or session preferences go in as null.
        HashMap<String, String> map = new HashMap<>();
        DepositMoney activity = this.activity;
        map.put("mobile", activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("mobile", null));
        map.put("session", activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("session", null));
        UiHelpers.putInputText(activity.amountInput, map, "amount");
        map.put("hash_key", activity.referenceId);
        map.put("type", paymentType);
        // Only the parameter names are logged; the values include the session token
        Log.e("api3param", map.keySet().toString());
        return map;
    }
}
