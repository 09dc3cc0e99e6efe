/*
 * Click handler for the Earn screen: action 0 closes the screen, and any other action opens the
 * system share sheet with a plain-text referral message.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.Earn;
import com.cybevex.matka.R;

public final class EarnClickListener implements View.OnClickListener {
    public final int action;
    public final Earn activity;

    public EarnClickListener(Earn activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Earn activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue2 = Earn.DEFAULT_VALUE;
                activity.finish();
                break;
            default:
                int defaultValue = Earn.DEFAULT_VALUE;
                // The message embeds the code preference and the app name; if code is unset,
                // string concatenation inserts the text "null".
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT", "Use this referral code " + activity.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("code", null) + " at signup, Download " + activity.getString(R.string.app_name) + " and earn money at home, Download link - https://admin.example/application_api/");
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
        }
    }
}
