/*
 * Click handler for the phone-verification screen. Action 0 opens the admin URL and action 1 opens
 * the dialler with the stored whatsapp number. Any other value checks the typed phone number and
 * moves to SignUp with it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cybevex.matka.Activity.SignUp;
import com.cybevex.matka.Activity.VerifyPhone;

import config.ConfigUrls;

public final class VerifyPhoneClickListener implements View.OnClickListener {
    public final int action;
    public final VerifyPhone activity;

    public VerifyPhoneClickListener(VerifyPhone activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VerifyPhone activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue3 = VerifyPhone.DEFAULT_VALUE;
                Uri uri = Uri.parse(ConfigUrls.getAdminUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            case 1:
                int defaultValue2 = VerifyPhone.DEFAULT_VALUE;
                Context context = activity.getApplicationContext();
                // The whatsapp preference is read up to three times. If it contains "+91" anywhere
                // it is dialled as stored; otherwise "+91" is put in front, so "1234567890"
                // becomes "tel:+911234567890". An unset preference dials just "tel:+91".
                activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (context.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("whatsapp", "").contains("+91") ? context.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("whatsapp", "") : "+91" + context.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("whatsapp", "")))));
                break;
            default:
                String mobile = activity.phoneInput.getText().toString();
                // Only the length is checked, so any 10 characters, digits or not, go on as the
                // phone extra. Any other length sets a field error and shows a toast.
                if (mobile.length() == 10) {
                    Intent intent = new Intent(activity, SignUp.class);
                    intent.putExtra("phone", mobile);
                    activity.startActivity(intent);
                } else {
                    activity.phoneInput.setError("Please enter valid phone number");
                    Toast.makeText(activity, "Please enter valid phone number", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
