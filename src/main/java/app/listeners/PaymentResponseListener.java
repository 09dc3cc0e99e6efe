/*
 * Handles the Volley reply to the payment-method form. A success and an error both show a toast
 * and then finish the form, so the screen closes whatever the outcome.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.cybevex.matka.Activity.PaymentMethodForm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentResponseListener
        implements Response.Listener<String>, Response.ErrorListener
{
    public final PaymentMethodForm form;

    public PaymentResponseListener(PaymentMethodForm form)
    {
        this.form = form;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Activity activity = form;
        error.printStackTrace();
        Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onResponse(String response)
    {
        Activity activity = form;
        // The body is logged but never parsed, so every reply that Volley delivers as a response
        // takes this success path.
        Log.e("response", response);
        Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
