/*
 * Builds Volley POST requests for the Withdraw screen, with the constructor choosing the mode.
 * Mode 0 posts only the stored mobile number to the request-history endpoint. Mode 1 posts to the
 * URL the caller gives the mobile number, the amount typed on the screen and a remark that names
 * the app. The values are read when Volley asks for the body, not at construction.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.Withdraw;
import com.cybevex.matka.R;

import java.util.HashMap;
import java.util.Map;

public final class RequestHistoryRequest extends StringRequest {
    public final Withdraw withdraw;
    public final int mode;

    public RequestHistoryRequest(Withdraw withdraw, SuccessListener successListener, ErrorResponseListener errorResponseListener) {
        super(Request.Method.POST, "https://admin.backend.example/application_api/get_request_history.php", successListener, errorResponseListener);
        this.mode = 0;
        this.withdraw = withdraw;
    }

    public RequestHistoryRequest(Withdraw withdraw, String url, SuccessListener successListener, ErrorResponseListener errorResponseListener) {
        super(Request.Method.POST, url, successListener, errorResponseListener);
        this.mode = 1;
        this.withdraw = withdraw;
    }

    @Override
    public Map getParams() {
        switch (this.mode) {
            case 0:
                HashMap historyParams = new HashMap();

                // A missing mobile preference is sent as a null value.
                historyParams.put("phone_number", this.withdraw.getSharedPreferences("matka", 0).getString("mobile", null));
                return historyParams;
            default:
                Withdraw withdraw = this.withdraw;
                withdraw.getSharedPreferences("uk-in-db", 0);
                HashMap withdrawParams = new HashMap();

                withdrawParams.put("phone_number", withdraw.getSharedPreferences("matka", 0).getString("mobile", null));

                // The amount is sent exactly as typed, with no check in this method; an empty
                // field sends an empty string.
                withdrawParams.put("amount", withdraw.amountInput.getText().toString());

                // With app_name set to X, the remark reads "added from app (X)".
                withdrawParams.put("remark", "added from app (" + withdraw.getString(R.string.app_name) + ")");
                Log.e("params", withdrawParams.toString());

                return withdrawParams;
        }
    }
}
