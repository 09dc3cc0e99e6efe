/*
 * Handles the two buttons of the OTP screen. Action 0 compares the entered code with generatedOtp.
 * On a match it returns RESULT_OK with the extra "verification" set to "success" and finishes the
 * activity. Any other action asks for a new code, but only once verifyText shows the resend label,
 * which OtpTimerThread sets when its countdown ends.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cybevex.matka.Activity.OTPVerification;
import com.cybevex.matka.R;

public final class OtpClickListener implements View.OnClickListener {
   public final int action;
   public final OTPVerification verification;

   public OtpClickListener(OTPVerification verification, int action) {
      this.action = action;
      this.verification = verification;
   }

   @Override
   public final void onClick(View view) {
      OTPVerification otpVerification = this.verification;

      switch (action) {
         case 0:
            // While no code has been generated, a click does nothing and shows no message.
            if (otpVerification.generatedOtp != null) {
               // Any entered code that is not exactly four characters long, including an empty
               // one, gets the "Enter OTP" toast.
               if (!otpVerification.getEnteredOtp().isEmpty() && otpVerification.getEnteredOtp().length() == 4) {
                  if (otpVerification.getEnteredOtp().equals(otpVerification.generatedOtp)) {
                     Intent intent = new Intent();
                     intent.putExtra("verification", "success");
                     // The result is delivered to whichever activity started this screen for a
                     // result, together with the "verification" extra.
                     otpVerification.setResult(Activity.RESULT_OK, intent);
                     otpVerification.finish();
                  } else {
                     Toast.makeText(otpVerification.activity, "Invalid OTP", Toast.LENGTH_SHORT).show();
                  }
               } else {
                  Toast.makeText(otpVerification, "Enter OTP", Toast.LENGTH_SHORT).show();
               }
            }
            break;

         default:
            // The button label serves as the gate. While the countdown shows "wait N sec", the
            // text differs from the resend string and the request is refused.
            if (otpVerification.verifyText.getText().toString().equals(otpVerification.getString(R.string.resend))) {
               otpVerification.requestOtp();
            } else {
               Toast.makeText(otpVerification, "Wait before resend", Toast.LENGTH_SHORT).show();
            }
            break;
      }
   }
}
