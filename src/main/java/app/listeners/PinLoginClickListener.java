/*
 * Click handler for two controls on the PIN login screen, chosen by index. Index 0 opens the admin
 * URL from ConfigUrls with a VIEW intent. Any other index compares the entered PIN with the one
 * saved in preferences; on a match it opens the main screen, otherwise it shows a toast.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.PinLogin;

import config.ConfigUrls;

public final class PinLoginClickListener
        implements View.OnClickListener
{
    /**
     * 0 selects the admin link; every other value selects the PIN check.
     */
    public final int index;
    public final PinLogin login;

    public PinLoginClickListener(PinLogin login, int index)
    {
        this.index = index;
        this.login = login;
    }

    @Override
    public final void onClick(View view)
    {
        PinLogin login = this.login;
        switch (index) {
            case 0: {
                Uri uri = Uri.parse(ConfigUrls.getAdminUrl(login));
                login.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            }
            default: {
                SharedPreferences prefs = login.getSharedPreferences("matka", 0);
                // A missing saved PIN reads as the empty string, which can never match because the
                // entry must be four characters long. For example, an entry of "1234" passes only
                // if "m_pin" holds exactly "1234".
                String savedPin = prefs.getString("m_pin", "");
                String enteredPin = login.pinInput.getText().toString();
                if (enteredPin.length() == 4 && enteredPin.equals(savedPin)) {
                    prefs = login.getSharedPreferences("matka", 0);
                    // The PIN screen finishes
                    // so Back does not return to it.
                    login.startActivity((new Intent(login, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    login.finish();
                } else {
                    Toast.makeText(login, "Wrong PIN", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
