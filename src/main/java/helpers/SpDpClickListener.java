/*
 * Handles the session tabs and panna-type buttons of an SpDpTp screen. Each click writes
 * sessionIndex or pannaType on the activity and restyles the affected views, so the next build in
 * SpDpActionListener uses that choice. Actions 0 and 1 swap the colours of the two session tabs
 * through markTab. Actions 2 to 4 set pannaType and recolour all three type buttons.
 */
package helpers;

import android.view.View;
import android.widget.TextView;

import com.cybevex.matka.Activity.SpDpTp;
import com.cybevex.matka.R;

/**
 * action: 0 open tab, 1 close tab (sessionIndex 0 / 1); 2 single, 3 double, 4 triple panna
 * (pannaType 0 / 1 / 2, the game type ApiRequest sends).
 */
public final class SpDpClickListener implements View.OnClickListener {
    public final SpDpTp activity;
    public final int action;

    public SpDpClickListener(SpDpTp activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SpDpTp spDpTp = this.activity;
        switch (action) {
            case 0:
                // With no open session ("open_av" "0") the close tab stays selected.
                if ("0".equals(spDpTp.openAvailable)) {
                    return;
                }
                spDpTp.sessionIndex = 0;
                markTab(spDpTp, spDpTp.openTab, spDpTp.closeTab);
                break;
            case 1:
                // Unlike the open tab, the close tab can always be selected.
                spDpTp.sessionIndex = 1;
                markTab(spDpTp, spDpTp.closeTab, spDpTp.openTab);
                break;
            default:
                spDpTp.pannaType = action - 2;
                TextView[] buttons = {spDpTp.singleButton, spDpTp.doubleButton, spDpTp.tripleButton};
                for (int i = 0; i < buttons.length; i++) {
                    // The buttons array is ordered by pannaType, so exactly one button, the one at
                    // index pannaType, gets the selected style.
                    boolean selected = i == spDpTp.pannaType;
                    buttons[i].setTextColor(spDpTp.getResources().getColor(selected ? R.color.tabTextSelected : R.color.tabTextUnselected));
                    buttons[i].setBackground(spDpTp.getResources().getDrawable(selected ? R.drawable.tab_selected : R.drawable.tab_unselected));
                }
                break;
        }
    }

    /** The same colours SpDpTp.onCreate gives the tabs when it preselects close. */
    static void markTab(SpDpTp spDpTp, TextView selected, TextView other) {
        // Restyling both tabs on every click keeps exactly one of the two marked.
        selected.setTextColor(spDpTp.getResources().getColor(R.color.theme));
        selected.setBackgroundColor(spDpTp.getResources().getColor(R.color.tabBgSelected));
        other.setTextColor(spDpTp.getResources().getColor(R.color.white));
        other.setBackgroundColor(spDpTp.getResources().getColor(R.color.tabBgUnselected));
    }
}
