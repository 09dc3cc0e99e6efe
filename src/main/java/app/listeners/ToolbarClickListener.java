/*
 * One toolbar click listener whose kind selects the action, with target holding the screen it acts
 * on. Each case casts target to the type that kind expects, and kinds not listed fall through to
 * finishing target as an Activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cybevex.matka.Activity.StarCharts;
import com.cybevex.matka.Activity.StarlineGames;
import com.cybevex.matka.Activity.VerifyPhone;
import com.cybevex.matka.Activity.language.LanguageSelectionActivity;

/**
 * kind: 3 PaymentMethodForm, 4 SettingsActivity, 5 StarCharts, 7 StarlineMarkets and 9
 * NotificationActivity go back; 6 StarlineGames opens the starline chart; 8 confirms the language
 * on first run and opens VerifyPhone; 11 calls the admin from the chat screen.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                StarlineGames games = (StarlineGames) target;
                // The chart opens for the market StarlineGames was started with, and isStarline is
                // passed as true.
                games.startActivity(new Intent(games, StarCharts.class).putExtra("isStarline", true).putExtra("gameName", games.marketName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 8:
                LanguageSelectionActivity activity = (LanguageSelectionActivity) target;
                // Nothing picked keeps the stored language ("English" on first run).
                if (activity.selectedLanguage != null) {
                    activity.sessionStore.setLanguage(activity.selectedLanguage);
                }
                activity.startActivity(new Intent(activity, VerifyPhone.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The language screen is finished, so back from VerifyPhone does not return to it.
                activity.finish();
                break;
            case 11:
                Context context = (Context) target;
                String mobile = context.getSharedPreferences("matka", Context.MODE_PRIVATE).getString("admin_mobile", "");
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
                // permission is needed.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobile, null)));
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
