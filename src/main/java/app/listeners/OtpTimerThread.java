/*
 * Runs a 60-second countdown that ticks once per second and writes the remaining seconds into the
 * OTP screen's verifyText. When it finishes, it replaces that text with the resend string, which
 * is the label OtpClickListener checks before allowing another request. It reaches the
 * OTPVerification screen by casting ResponseDispatcher.target.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.cybevex.matka.Activity.OTPVerification;
import com.cybevex.matka.R;

import app.dispatch.ResponseDispatcher;

public final class OtpTimerThread extends CountDownTimer {
   /**
    * Its target must be an OTPVerification, or every tick throws ClassCastException at the cast.
    */
   public final ResponseDispatcher verificationHolder;

   public OtpTimerThread(ResponseDispatcher verificationHolder) {
      // Runs for 60,000 ms in total with a 1,000 ms interval between ticks.
      super(60000L, 1000L);
      this.verificationHolder = verificationHolder;
   }

   @Override
   public final void onFinish() {
      OTPVerification verification = (OTPVerification) this.verificationHolder.target;
      // Setting the resend label is what unlocks the resend branch of OtpClickListener.
      verification.verifyText.setText(verification.getString(R.string.resend));
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      OTPVerification verification = (OTPVerification) this.verificationHolder.target;
      // Integer division truncates, so 59,400 ms remaining shows "wait 59 sec".
      verification.verifyText.setText("wait " + (millisUntilFinished / 1000) + " sec");
   }
}
