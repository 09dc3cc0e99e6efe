/*
 * Builds Volley POST requests for the WithdrawDetails screen, and the constructor used decides
 * both the endpoint and the form body. The first constructor (mode 0) posts the mobile number with
 * three bank fields read from the screen's inputs; the second (mode 1) posts the stored session
 * with the mobile number. Volley calls getParams when it encodes the body, so the inputs are read
 * when the request is sent, not when it is built.
 */
package app.listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

public final class BankDetailsRequest extends StringRequest {
    public final int mode;
    public final WithdrawDetails details;

    public BankDetailsRequest(WithdrawDetails withdrawDetails, WithdrawDetailsCallback successListener, WithdrawDetailsCallback errorListener) {
        super(Request.Method.POST, "https://admin.backend.example/application_api/withdraw_mode.php", successListener, errorListener);
        this.mode = 0;
        this.details = withdrawDetails;
    }

    public BankDetailsRequest(WithdrawDetails withdrawDetails, WithdrawDetailsCallback successListener, CallbackHandler errorListener) {
        super(Request.Method.POST, "https://admin.backend.example/application_api/get_bank_details.php", successListener, errorListener);
        this.mode = 1;
        this.details = withdrawDetails;
    }

    @Override
    public Map getParams() {
        switch (this.mode) {
            case 0:
                HashMap params = new HashMap();
                WithdrawDetails withdrawDetails = this.details;
                // Mobile comes from the screen's own prefs field, with null as the value if it was
                // never stored.
                params.put("mobile", withdrawDetails.prefs.getString("mobile", null));
                UiHelpers.putInputText(withdrawDetails.ifscInput, params, "ifsc");
                UiHelpers.putInputText(withdrawDetails.accountNumberInput, params, "name");
                UiHelpers.putInputText(withdrawDetails.holderNameInput, params, "acno");
                return params;
            default:
                HashMap params2 = new HashMap();
                WithdrawDetails withdrawDetails2 = this.details;
                // Session is read from the "matka" preferences file, while mobile still comes from
                // the prefs field.
                params2.put("session", withdrawDetails2.getSharedPreferences("matka", 0).getString("session", null));
                params2.put("mobile", withdrawDetails2.prefs.getString("mobile", null));
                return params2;
        }
    }
}
