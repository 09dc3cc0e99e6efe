/*
 * Handles clicks on the Delhi jodi market screen by acting on the DelhiJodiMarkets activity it
 * holds, with the action code given at construction choosing the effect. Code 0 closes the screen,
 * code 1 shows its overlay, code 2 opens play history, and any other code opens the chart menu.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.ChartMenu;
import com.cybevex.matka.Activity.DelhiJodiMarkets;
import com.cybevex.matka.Activity.PlayHistory;

public final class DelhiJodiClickListener implements View.OnClickListener {
    public final int action;
    public final DelhiJodiMarkets markets;

    public DelhiJodiClickListener(DelhiJodiMarkets markets, int action) {
        this.action = action;
        this.markets = markets;
    }

    @Override
    public final void onClick(View view) {
        DelhiJodiMarkets activity = this.markets;
        switch (action) {
            case 0:
                int defaultValue = DelhiJodiMarkets.defaultValue;
                activity.finish();
                return;
            case 1:
                // 0 is View.VISIBLE; nothing in this class hides the overlay again.
                activity.overlayLayout.setVisibility(0);
                return;
            case 2:
                int defaultValue2 = DelhiJodiMarkets.defaultValue;
                activity.getClass();
                // The "type" extra selects the Delhi history
                // in PlayHistory.
                activity.startActivity(new Intent(activity, PlayHistory.class).putExtra("type", "delhi").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                int defaultValue3 = DelhiJodiMarkets.defaultValue;
                activity.getClass();
                // Unlike the history launch above, this intent sets no NEW_TASK flag.
                activity.startActivity(new Intent(activity, ChartMenu.class));
                return;
        }
    }
}
