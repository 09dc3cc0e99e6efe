/*
 * Click handler for the game-history selection screen. Action 0 acts like the back key, and 1
 * opens PlayHistory with no type extra. Actions 2 and 3 add type "main" or "delhi", and any other
 * value adds "starline".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.GameHistorySelection;
import com.cybevex.matka.Activity.PlayHistory;

public final class GameHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final GameHistorySelection activity;

    public GameHistoryClickListener(GameHistorySelection selection, int action) {
        this.action = action;
        this.activity = selection;
    }

    @Override
    public final void onClick(View view) {
        GameHistorySelection activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue4 = GameHistorySelection.DEFAULT_VALUE;
                // This goes through the activity's own back handling instead of calling finish.
                activity.onBackPressed();
                break;
            case 1:
                int defaultValue3 = GameHistorySelection.DEFAULT_VALUE;
                // Without the type extra, PlayHistory gets null from getStringExtra("type").
                activity.startActivity(new Intent(activity, PlayHistory.class));
                break;
            case 2:
                int defaultValue2 = GameHistorySelection.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, PlayHistory.class).putExtra("type", "main"));
                break;
            case 3:
                int defaultValue = GameHistorySelection.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, PlayHistory.class).putExtra("type", "delhi"));
                break;
            default:
                int defaultValue5 = GameHistorySelection.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, PlayHistory.class).putExtra("type", "starline"));
                break;
        }
    }
}
