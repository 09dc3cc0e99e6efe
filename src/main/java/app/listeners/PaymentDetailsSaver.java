/*
 * Saves one payout method chosen at construction and reports it to the server. A click reads the
 * phone number from the "matka" preferences file and adds the fields for the method: 0 Paytm, 1
 * PhonePe, 2 bank account, 3 Google Pay. It copies those inputs into the given preferences and
 * posts the map through ApiRequest, with a PaymentResponseListener for both success and error. Any
 * other method value sends only the phone number.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.cybevex.matka.Activity.PaymentMethodForm;

import java.util.HashMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.MyApplication;

import listeners.ApiRequest;

public final class PaymentDetailsSaver implements View.OnClickListener {
   public final PaymentMethodForm form;
   public final int method;
   /**
    * The preferences that receive the local copy; they may be a different file from the "matka"
    * one read for the number.
    */
   public final SharedPreferences prefs;

   public PaymentDetailsSaver(PaymentMethodForm form, int method, SharedPreferences prefs) {
      this.form = form;
      this.method = method;
      this.prefs = prefs;
   }

   @Override
   public final void onClick(View view) {
      int mode = PaymentMethodForm.DEFAULT_MODE;

      PaymentMethodForm paymentMethodForm = this.form;
      paymentMethodForm.getClass();

      HashMap params = new HashMap();
      // Returns null if no number was ever stored; HashMap accepts the null and it is put into the
      // request as is.
      String mobile = paymentMethodForm.getSharedPreferences("matka", 0).getString("mobile", null);
      params.put("phone_number", mobile);
      SharedPreferences prefs = this.prefs;
      int method = this.method;
      if (method == 0) {
         params.put("paytm", paymentMethodForm.paytmInput.getText().toString());
         // The server field and the local key are both "paytm" here. In the PhonePe branch they
         // differ in spelling, so each must be changed on its own.
         prefs.edit().putString("paytm", paymentMethodForm.paytmInput.getText().toString()).apply();
      } else if (method == 1) {
         params.put("phonpe", paymentMethodForm.phonePeInput.getText().toString());
         prefs.edit().putString("phonepe", paymentMethodForm.phonePeInput.getText().toString()).apply();
      } else if (method == 2) {
         UiHelpers.putInputText(paymentMethodForm.accountDetailsInput, params, "account_number");
         UiHelpers.putInputText(paymentMethodForm.ifscInput, params, "ifsc_code");
         params.put("account_holder", paymentMethodForm.accountHolderInput.getText().toString());
         // Bank name and address are not collected on this form and are always sent as the literal
         // "N/A".
         params.put("bank_name", "N/A");
         params.put("bank_address", "N/A");
         // Three separate editors each apply asynchronously, so the three values are not written
         // as one atomic update.
         prefs.edit().putString("ac-details", paymentMethodForm.accountDetailsInput.getText().toString()).apply();
         prefs.edit().putString("ifsc", paymentMethodForm.ifscInput.getText().toString()).apply();
         prefs.edit().putString("holder", paymentMethodForm.accountHolderInput.getText().toString()).apply();
      } else if (method == 3) {
         params.put("gpay", paymentMethodForm.gpayInput.getText().toString());
         prefs.edit().putString("gpay", paymentMethodForm.gpayInput.getText().toString()).apply();
      }

      RequestQueue requestQueue = MyApplication.queue(paymentMethodForm.getApplicationContext());
      // Success and error both go to new instances of the same listener class bound to this form.
      StringRequest apiRequest = new ApiRequest(new PaymentResponseListener(paymentMethodForm), new PaymentResponseListener(paymentMethodForm), params);
      // Uses the same 0 ms initial timeout as the bet request, with Volley's default retry count
      // and backoff.
      apiRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      requestQueue.add(apiRequest);
   }
}
