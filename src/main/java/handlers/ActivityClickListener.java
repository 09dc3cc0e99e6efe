/*
 * Routes clicks from the language screen by the action code given at construction; any code other
 * than 0 takes the save-and-restart path.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.language.LanguageActivity;

/**
 * action: 0 back; 1 saves the selected language and restarts the home screen, so every screen is
 * created again in that language.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int action;

    public ActivityClickListener(LanguageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                // With nothing selected, the stored language is left unchanged, but the restart
                // still happens.
                if (activity.selectedLanguage != null) {
                    activity.sessionStore.setLanguage(activity.selectedLanguage);
                }
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so no screen built
                // under the old locale remains in the back stack.
                activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                break;
        }
    }
}
