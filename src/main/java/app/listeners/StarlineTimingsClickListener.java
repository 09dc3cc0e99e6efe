/*
 * Handles taps on the starline timings screen, with the action code fixed at construction choosing
 * the effect on the held StarlineTimings activity. It can close the activity, hide or show its
 * overlay, open starline play history, or open the Charts screen for the activity's market; any
 * code other than 0 to 3 opens the chart.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.Charts;
import com.cybevex.matka.Activity.PlayHistory;
import com.cybevex.matka.Activity.StarlineTimings;

public final class StarlineTimingsClickListener implements View.OnClickListener {
    public final int action;
    public final StarlineTimings timings;

    public StarlineTimingsClickListener(StarlineTimings timings, int action) {
        this.action = action;
        this.timings = timings;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.timings.finish();
                return;
            case 1:
                // 8 is View.GONE and the 0 in case 2 is View.VISIBLE, so codes 1 and 2 form a
                // hide-and-show pair for the overlay.
                this.timings.overlayLayout.setVisibility(8);
                return;
            case 2:
                this.timings.overlayLayout.setVisibility(0);
                return;
            case 3:
                Context context = this.timings;
                context.startActivity(new Intent(context, PlayHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 4:
                StarlineTimings activity = this.timings;
                // Only spaces in the market name are encoded, as %20, before the name goes into
                // the chart query; a market named A B is sent as A%20B, and other characters pass
                // through unchanged.
                activity.startActivity(new Intent(activity, Charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", "https://charts.example/application_api/chart/getChart.php?market=" + activity.market.replace(" ", "%20")));
                return;
            default:
                StarlineTimings starlineTimings = this.timings;
                starlineTimings.startActivity(new Intent(starlineTimings, Charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", "https://charts.example/application_api/chart/getChart.php?market=" + starlineTimings.market.replace(" ", "%20")));
                return;
        }
    }
}
