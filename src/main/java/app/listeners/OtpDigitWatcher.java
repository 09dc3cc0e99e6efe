/*
 * Moves focus between the four single-character OTP boxes as the user types or deletes. When a box
 * reaches one character, focus moves forward; when it is emptied, focus moves back. digitOne has
 * no backward step and digitFour no forward step. The same rules run in both onTextChanged and
 * afterTextChanged, so each edit applies them twice.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cybevex.matka.Activity.OTPVerification;
import com.cybevex.matka.R;

public final class OtpDigitWatcher implements TextWatcher {
   public final OTPVerification verification;
   /**
    * The box this watcher is attached to; its id selects which neighbours receive focus.
    */
   public final View view;

   public OtpDigitWatcher(OTPVerification verification, View view) {
      this.verification = verification;
      this.view = view;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      String text = editable.toString();

      switch (this.view.getId()) {
         case R.id.digitOne:
            // Only a length of exactly 1 advances. For example, typing "7" into digitOne moves
            // focus to digitTwo, while pasting two characters moves nothing.
            if (text.length() == 1) {
               this.verification.digitTwo.requestFocus();
            }
            break;

         case R.id.digitTwo:
            if (text.length() == 1) {
               this.verification.digitThree.requestFocus();
            } else if (text.length() == 0) {
               this.verification.digitOne.requestFocus();
            }
            break;

         case R.id.digitThree:
            if (text.length() == 1) {
               this.verification.digitFour.requestFocus();
            } else if (text.length() == 0) {
               this.verification.digitTwo.requestFocus();
            }
            break;

         case R.id.digitFour:
            // Typing into the last box keeps focus there; only clearing it moves back to
            // digitThree.
            if (text.length() == 0) {
               this.verification.digitThree.requestFocus();
            }
            break;
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      // charSequence holds the box's whole new text, so its length is the box's length after the
      // edit.
      String text = charSequence.toString();

      switch (this.view.getId()) {
         case R.id.digitOne:
            if (text.length() == 1) {
               this.verification.digitTwo.requestFocus();
            }
            break;

         case R.id.digitTwo:
            if (text.length() == 1) {
               this.verification.digitThree.requestFocus();
            } else if (text.length() == 0) {
               this.verification.digitOne.requestFocus();
            }
            break;

         case R.id.digitThree:
            if (text.length() == 1) {
               this.verification.digitFour.requestFocus();
            } else if (text.length() == 0) {
               this.verification.digitTwo.requestFocus();
            }
            break;

         case R.id.digitFour:
            if (text.length() == 0) {
               this.verification.digitThree.requestFocus();
            }
            break;
      }
   }
}
