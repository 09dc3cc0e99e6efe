/*
 * One class serves three callback roles chosen by kind, with target holding the screen. As an
 * ActivityResultCallback it resumes a reset or sign-up after the OTP screen returns. As a response
 * listener it closes the bet screen's loading dialog and routes on nosession, success and msg. As
 * an error listener it shows a connection toast. Each role's default branch takes every kind it
 * does not name, so kind and target must be paired as in the class comment.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.ForgotPassword;
import com.cybevex.matka.Activity.JodiBulk;
import com.cybevex.matka.Activity.SignUp;
import com.cybevex.matka.Activity.SingleBetBulk;
import com.cybevex.matka.Activity.SinglePannaBulk;
import com.cybevex.matka.Activity.StarCharts;
import com.cybevex.matka.Activity.ThankYou;
import com.cybevex.matka.Activity.TransactionHistory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind picks the use: 13 ForgotPassword and 17 SignUp get the OTPVerification result; 15 JodiBulk,
 * 19 SingleBetBulk and 20 SinglePannaBulk the reply to the bet; 21 StarCharts and 22
 * TransactionHistory a request error.
 */
public final class FailureListener implements Response.Listener<String>, Response.ErrorListener,
        ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public FailureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Only a verified OTP (RESULT_OK) sends the request on. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        switch (kind) {
            case 13:
                ForgotPassword forgotPassword = (ForgotPassword) target;
                // The flag is raised before sendResetRequest runs, so it is already true during
                // that call.
                forgotPassword.isRequestSent = Boolean.TRUE;
                ForgotPassword.sendResetRequest(forgotPassword);
                break;
            default:
                ((SignUp) target).sendSignUpRequest();
                break;
        }
    }

    @Override
    public final void onResponse(String response) {
        // Set per kind so the shared parsing below can toast and navigate from whichever bet
        // screen sent the request.
        Activity activity;
        switch (kind) {
            case 15:
                JodiBulk jodiBulk = (JodiBulk) target;
                // Each screen's dialog is dismissed before parsing, so it closes even on a bad
                // reply.
                jodiBulk.loadingDialog.dismiss();
                activity = jodiBulk;
                break;
            case 19:
                SingleBetBulk singleBetBulk = (SingleBetBulk) target;
                singleBetBulk.loadingDialog.dismiss();
                activity = singleBetBulk;
                break;
            // Kinds other than 15 and 19 land here and are cast to SinglePannaBulk.
            default:
                SinglePannaBulk singlePannaBulk = (SinglePannaBulk) target;
                singlePannaBulk.loadingDialog.dismiss();
                activity = singlePannaBulk;
                break;
        }
        try {
            JSONObject json = new JSONObject(response);
            // nosession is checked before success; such a reply only toasts, and the bet screen
            // stays open.
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
            } else if (json.getString("success").equalsIgnoreCase("1")) {
                Intent intent = new Intent(activity.getApplicationContext(), ThankYou.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // ThankYou is started and the bet screen finished, so back does not return to the
                // placed bet.
                activity.finish();
            } else {
                // On failure the server's msg is shown and the screen kept, so the user can change
                // the bet and resend.
                Toast.makeText(activity.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Kind 21 has no loader to close; every other kind is taken as TransactionHistory, whose
        // loader is dismissed.
        switch (kind) {
            case 21:
                Toast.makeText((StarCharts) target, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            default:
                TransactionHistory history = (TransactionHistory) target;
                history.loader.dismiss();
                Toast.makeText(history, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
