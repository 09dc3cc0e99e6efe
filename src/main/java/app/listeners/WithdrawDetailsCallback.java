package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks of the WithdrawDetails requests. Kind 0: get_bank_details.php reply, fills the form.
 * Kind 1: withdraw_mode.php reply, shows the message and closes the screen on success. Kind 2:
 * withdraw_mode.php error.
 */
public final class WithdrawDetailsCallback implements Response.Listener<String>, Response.ErrorListener {
    public final WithdrawDetails details;
    /**
     * 0 is the bank details reply and any other value the withdraw_mode reply. onErrorResponse
     * ignores it.
     */
    public final int kind;

    public WithdrawDetailsCallback(WithdrawDetails details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WithdrawDetails details = this.details;
        error.printStackTrace();
        details.loader.dismiss();
        Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        WithdrawDetails details = this.details;
        // Dismissed first so the loader goes away even when the reply fails to parse.
        details.loader.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            switch (kind) {
                case 0:
                    // Any value other than "1" leaves the form as the user typed it.
                    if (json.getString("success").equals("1")) {
                        // The fields are filled the way BankDetailsRequest sends them back: "name"
                        // from accountNumberInput, "acno" from holderNameInput.
                        details.accountNumberInput.setText(json.getString("name"));
                        details.holderNameInput.setText(json.getString("acno"));
                        details.ifscInput.setText(json.getString("ifsc"));
                    }
                    return;
                default:
                    // msg is shown on both outcomes; the screen closes only when success is "1".
                    Toast.makeText(details, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    if (json.getString("success").equals("1")) {
                        details.finish();
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
