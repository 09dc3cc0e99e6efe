/*
 * Handles the sign-up screen's two buttons by index. Index 0 checks the form in order: a
 * 10-character phone, then name, password and a 4-character PIN, marking the first bad field. When
 * all pass, it either launches OTP verification for the phone or signs up directly, depending on
 * the "otp_verification" preference. Any other index opens the login screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import utils.ViewUtils;
import com.cybevex.matka.Activity.Login;
import com.cybevex.matka.Activity.OTPVerification;
import com.cybevex.matka.Activity.SignUp;

public final class SignUpClickListener
        implements View.OnClickListener
{

    public final int index;
    public final SignUp signUp;

    public SignUpClickListener(SignUp signUp, int index)
    {
        this.index = index;
        this.signUp = signUp;
    }

    @Override
    public final void onClick(View v)
    {
        SignUp activity = signUp;
        switch (index) {
            case 0:
                // Length is counted in characters, so the check is for exactly 10 characters, not
                // for ten digits.
                if (ViewUtils.isEmpty(activity.phoneInput) || activity.phoneInput.getText().toString().length() != 10) {
                    activity.phoneInput.setError("Enter valid mobile number");
                } else if (ViewUtils.isEmpty(activity.nameInput)) {
                    activity.nameInput.setError("Enter name");
                } else if (ViewUtils.isEmpty(activity.passwordInput)) {
                    activity.passwordInput.setError("Enter valid password");
                } else if (ViewUtils.isEmpty(activity.pinInput) || activity.pinInput.getText().toString().length() != 4) {
                    activity.pinInput.setError("Enter valid pin");
                } else {
                    // The value defaults to "0" when unset, so sign-up goes straight to
                    // sendSignUpRequest unless the value is exactly "1".
                    String otpVerification = activity.getSharedPreferences("matka", 0).getString("otp_verification", "0");
                    if (otpVerification.equals("1")) {
                        // The phone number is passed as the "mobile" extra. The result of the
                        // launched screen is handled by the activity's launcher, not here.
                        activity.permissionLauncher.launch(new Intent(activity, OTPVerification.class).putExtra("mobile", activity.phoneInput.getText().toString()));
                    } else {
                        activity.sendSignUpRequest();
                    }
                }
                break;
            default:
                // FLAG_ACTIVITY_NEW_TASK is set, and sign-up is not finished here.
                activity.startActivity((new Intent(activity, Login.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }
}
