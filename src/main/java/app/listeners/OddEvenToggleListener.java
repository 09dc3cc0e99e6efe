package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.OddEven;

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
            oddEven.oddTab.setTextColor(oddEven.getResources().getColor(2131034572));
            oddEven.oddTab.setBackground(oddEven.getResources().getDrawable(2131165308));
            oddEven.evenTab.setTextColor(oddEven.getResources().getColor(2131034149));
            oddEven.evenTab.setBackground(oddEven.getResources().getDrawable(2131165431));
            oddEven.oddLayout.setVisibility(View.VISIBLE);
            oddEven.evenLayout.setVisibility(View.GONE);
            break;

         default:
            OddEven oddEven1 = this.activity;
            oddEven1.evenTab.setTextColor(oddEven1.getResources().getColor(2131034572));
            oddEven1.evenTab.setBackground(oddEven1.getResources().getDrawable(2131165308));
            oddEven1.oddTab.setTextColor(oddEven1.getResources().getColor(2131034149));
            oddEven1.oddTab.setBackground(oddEven1.getResources().getDrawable(2131165431));
            oddEven1.evenLayout.setVisibility(View.VISIBLE);
            oddEven1.oddLayout.setVisibility(View.GONE);
            break;
      }
   }
}
