/*
 * Click handler for the thank-you screen: action 0 finishes the screen, and any other action
 * starts MainActivity with FLAG_ACTIVITY_NEW_TASK.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.ThankYou;

public final class ThankYouClickListener implements View.OnClickListener {
    public final int action;
    public final ThankYou activity;

    public ThankYouClickListener(ThankYou activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ThankYou activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue2 = ThankYou.DEFAULT_VALUE;
                activity.finish();
                break;
            // ThankYou is left running here; only the new MainActivity is started.
            default:
                int defaultValue = ThankYou.DEFAULT_VALUE;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
        }
    }
}
