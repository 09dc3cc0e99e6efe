package actions;

import android.app.Activity;
import android.view.View;

import com.cybevex.matka.Activity.ForgotPassword;

import utils.ViewUtils;

/**
 * kind: 10 ChartMenu, 11 DelhiGames and 16 Notice go back; 12 submits the ForgotPassword form.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind except 12 casts target to Activity, so target must be one.
        switch (kind) {
            case 12:
                // Kind 12 requires a ForgotPassword target. The mobile number must be exactly 10
                // characters, so both "12345" and an 11-digit number are rejected.
                ForgotPassword activity = (ForgotPassword) target;
                // Mobile is checked before the new password, so only the first bad field shows an
                // error. The password goes out once the OTP is verified (FailureListener 13).
                if (ViewUtils.isEmpty(activity.mobileInput) || activity.mobileInput.getText().toString().length() != 10) {
                    activity.mobileInput.setError("Enter valid mobile number");
                } else if (ViewUtils.isEmpty(activity.newPasswordInput)) {
                    activity.newPasswordInput.setError("Enter new password");
                } else {
                    ForgotPassword.sendResetRequest(activity);
                }
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
