/*
 * Starts the screen selected by an integer action code, using the MainActivity it was built with
 * as the launch context. Codes 0 and 7 open DepositMoney. Codes 1, 5, 8 and 9 open Withdraw. The
 * others open Profile (2), Wallet (3), GameHistorySelection (4), GameRates (6), DelhiJodiMarkets
 * (10), LanguageActivity (11) and SettingsActivity (12). Any other value, negatives included,
 * opens StarlineMarkets. Every code except 11 and 12 launches with FLAG_ACTIVITY_NEW_TASK. Code 2
 * also writes a log line, and code 3 also shows a "Wallet" toast before launching.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cybevex.matka.Activity.DelhiJodiMarkets;
import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.GameHistorySelection;
import com.cybevex.matka.Activity.GameRates;
import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.Profile;
import com.cybevex.matka.Activity.SettingsActivity;
import com.cybevex.matka.Activity.StarlineMarkets;
import com.cybevex.matka.Activity.Wallet;
import com.cybevex.matka.Activity.Withdraw;
import com.cybevex.matka.Activity.language.LanguageActivity;

public final class NavigationClickListener implements View.OnClickListener {
   /**
    * Chosen when the listener is attached; it decides the destination for every click on that
    * view.
    */
   public final int action;
   /**
    * Serves as the Context both for building each Intent and for calling startActivity.
    */
   public final MainActivity activity;

   public NavigationClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.activity;

      switch (action) {
         case 0: {
            int state = MainActivity.DEFAULT_STATE;
            // setFlags replaces any flags already on the Intent with NEW_TASK alone.
            context.startActivity(new Intent(context, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 1: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 2: {
            int state = MainActivity.DEFAULT_STATE;
            Log.e("Button Clicked", "Profile clicked");
            context.startActivity(new Intent(context, Profile.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 3: {
            int state = MainActivity.DEFAULT_STATE;
            // The toast uses the application context, so it is shown independently of the activity
            // being replaced.
            Toast.makeText(context.getApplicationContext(), "Wallet", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, Wallet.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 4: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, GameHistorySelection.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 5: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 6: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, GameRates.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 7: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, DepositMoney.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 8: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 9: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, Withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 10: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, DelhiJodiMarkets.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }

         case 11: {
            int state = MainActivity.DEFAULT_STATE;
            // This launch and the settings launch omit NEW_TASK and start with default flags from
            // the activity context.
            context.startActivity(new Intent(context, LanguageActivity.class));
            break;
         }

         case 12: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, SettingsActivity.class));
            break;
         }

         // Catches every code not listed above, including negatives and values above 12.
         default: {
            int state = MainActivity.DEFAULT_STATE;
            context.startActivity(new Intent(context, StarlineMarkets.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         }
      }
   }
}
