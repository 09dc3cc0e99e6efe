package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cybevex.matka.Activity.ContactUs;

/**
 * ContactUs clicks: 0 (the back/support button) closes the screen, 1 opens a WhatsApp chat with
 * the number shown in whatsappText.
 */
public final class ContactClickListener implements View.OnClickListener {
    /**
     * Any action other than 0 takes the WhatsApp branch.
     */
    public final ContactUs activity;
    public final int action;

    public ContactClickListener(ContactUs activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ContactUs activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // wa.me takes the number in international form without "+" or spaces.
                String number = activity.whatsappText.getText().toString().replaceAll("[^0-9]", "");
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
                } catch (Exception e) {
                    Toast.makeText(activity, "No app found to open link", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
