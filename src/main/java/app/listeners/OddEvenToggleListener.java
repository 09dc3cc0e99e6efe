/*
 * Switches the OddEven screen between its odd and even panels. Index 0 highlights oddTab, shows
 * oddLayout and hides evenLayout; any other index does the reverse. OddEvenBetListener later reads
 * oddLayout's visibility to decide which digits to bet on, so these visibility changes also set
 * the bet's content.
 */
package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.OddEven;
import com.cybevex.matka.R;

public final class OddEvenToggleListener implements View.OnClickListener {
   public final int index;
   public final OddEven activity;

   public OddEvenToggleListener(OddEven activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (index) {
         case 0:
            OddEven oddEven = this.activity;
            oddEven.oddTab.setTextColor(oddEven.getResources().getColor(R.color.tabTextSelected));
            oddEven.oddTab.setBackground(oddEven.getResources().getDrawable(R.drawable.tab_selected));
            oddEven.evenTab.setTextColor(oddEven.getResources().getColor(R.color.tabTextUnselected));
            oddEven.evenTab.setBackground(oddEven.getResources().getDrawable(R.drawable.tab_unselected));
            // GONE also removes the hidden panel from the layout. oddLayout is the view whose
            // visibility OddEvenBetListener checks when building a bet.
            oddEven.oddLayout.setVisibility(View.VISIBLE);
            oddEven.evenLayout.setVisibility(View.GONE);
            break;

         // Every index other than 0 selects the even panel.
         default:
            OddEven oddEven1 = this.activity;
            oddEven1.evenTab.setTextColor(oddEven1.getResources().getColor(R.color.tabTextSelected));
            oddEven1.evenTab.setBackground(oddEven1.getResources().getDrawable(R.drawable.tab_selected));
            oddEven1.oddTab.setTextColor(oddEven1.getResources().getColor(R.color.tabTextUnselected));
            oddEven1.oddTab.setBackground(oddEven1.getResources().getDrawable(R.drawable.tab_unselected));
            oddEven1.evenLayout.setVisibility(View.VISIBLE);
            // Leaving oddLayout GONE is what makes the bet listener fall through to the even
            // digits.
            oddEven1.oddLayout.setVisibility(View.GONE);
            break;
      }
   }
}
