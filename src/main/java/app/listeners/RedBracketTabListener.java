/*
 * Handles clicks on a second pair of tabs on the red-bracket screen, plus a control that closes
 * it, chosen by index. Index 0 highlights the first tab and dims the second. Index 1 does the
 * reverse and also sets the tab container background to the selected color. Any other index
 * finishes the activity. Only colors change here; no panel visibility or list is touched.
 */
package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.RedBracket;
import com.cybevex.matka.R;

public final class RedBracketTabListener
        implements View.OnClickListener
{

    public final int index;
    public final RedBracket bracket;

    public RedBracketTabListener(RedBracket activity, int index) {
        this.index = index;
        this.bracket = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                RedBracket activity = bracket;
                activity.firstTab.setTextColor(activity.getResources().getColor(R.color.tabTextSelected));
                activity.firstTab.setBackgroundColor(activity.getResources().getColor(R.color.tabBgSelected));
                activity.secondTab.setTextColor(activity.getResources().getColor(R.color.tabTextUnselectedAlt));
                activity.secondTab.setBackgroundColor(activity.getResources().getColor(R.color.tabBgUnselected));
                break;
            case 1:
                RedBracket activity2 = bracket;
                activity2.secondTab.setTextColor(activity2.getResources().getColor(R.color.tabTextSelected));
                activity2.secondTab.setBackgroundColor(activity2.getResources().getColor(R.color.tabBgSelected));
                activity2.firstTab.setTextColor(activity2.getResources().getColor(R.color.tabTextUnselectedAlt));
                activity2.firstTab.setBackgroundColor(activity2.getResources().getColor(R.color.tabBgUnselected));
                // Only this branch sets the container background, so after switching back with
                // index 0 the container keeps the selected color.
                activity2.tabContainer.setBackgroundColor(activity2.getResources().getColor(R.color.tabBgSelected));
                break;
            default:
                bracket.finish();
                break;
        }
    }
}
