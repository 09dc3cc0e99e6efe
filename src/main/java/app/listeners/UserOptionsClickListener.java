/*
 * Click handler for the user-options screen. Action 0 finishes the screen, and 1 to 5 pass the
 * same number to openScreen. Any other value, negatives included, calls openScreen(6).
 */
package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.UserOptions;

public final class UserOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final UserOptions activity;

    public UserOptionsClickListener(UserOptions activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserOptions activity = this.activity;
        switch (action) {
            case 0:
                int defaultValue6 = UserOptions.DEFAULT_VALUE;
                activity.finish();
                break;
            case 1:
                int defaultValue5 = UserOptions.DEFAULT_VALUE;
                activity.openScreen(1);
                break;
            case 2:
                int defaultValue4 = UserOptions.DEFAULT_VALUE;
                activity.openScreen(2);
                break;
            case 3:
                int defaultValue3 = UserOptions.DEFAULT_VALUE;
                activity.openScreen(3);
                break;
            case 4:
                int defaultValue2 = UserOptions.DEFAULT_VALUE;
                activity.openScreen(4);
                break;
            case 5:
                int defaultValue = UserOptions.DEFAULT_VALUE;
                activity.openScreen(5);
                break;
            // Actions of 6 and above, and negative ones, all open screen 6, so a new option needs
            // its own case before this default.
            default:
                int defaultValue7 = UserOptions.DEFAULT_VALUE;
                activity.openScreen(6);
                break;
        }
    }
}
