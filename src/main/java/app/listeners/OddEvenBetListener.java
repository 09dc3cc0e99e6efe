/*
 * Handles clicks on the OddEven betting screen, selected by an action code. Codes 0 and 1 set
 * openCloseMode and swap the styling of the two session tabs. Code 2 validates the amount and
 * requires the wallet to cover five bets. It then appends five digits, five amount entries and
 * five session labels to the activity's lists, joins each list into a comma string and posts them
 * through ApiRequest while a loading dialog shows. If the balance is too low, it shows a recharge
 * dialog instead. Any other code closes the activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.cybevex.matka.Activity.OddEven;

import java.util.ArrayList;

import dialogs.LoadingDialog;
import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import listeners.ApiRequest;

public final class OddEvenBetListener implements View.OnClickListener {
   public final int action;
   public final OddEven activity;

   public OddEvenBetListener(OddEven activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      OddEven oddEven = this.activity;

      switch (action) {
         case 0:
            // Mode 0 styles closeTab as selected and openTab as unselected; case 1 sets mode 1
            // with the opposite styling. Case 2 reads this mode to choose between OPEN and CLOSE
            // labels.
            oddEven.openCloseMode = 0;
            oddEven.openTab.setTextColor(oddEven.getResources().getColor(R.color.tabTextUnselected));
            oddEven.openTab.setBackground(oddEven.getResources().getDrawable(R.drawable.tab_unselected));
            oddEven.closeTab.setTextColor(oddEven.getResources().getColor(R.color.tabTextSelected));
            oddEven.closeTab.setBackground(oddEven.getResources().getDrawable(R.drawable.tab_selected));
            break;

         case 1:
            oddEven.openCloseMode = 1;
            oddEven.closeTab.setTextColor(oddEven.getResources().getColor(R.color.tabTextUnselected));
            oddEven.closeTab.setBackground(oddEven.getResources().getDrawable(R.drawable.tab_unselected));
            oddEven.openTab.setTextColor(oddEven.getResources().getColor(R.color.tabTextSelected));
            oddEven.openTab.setBackground(oddEven.getResources().getDrawable(R.drawable.tab_selected));
            break;

         case 2:
            // The balance is read from the activity as it stands at click time; this method does
            // not change it.
            int walletBalance = oddEven.walletBalance;
            // The amount must be a number of up to eight digits, so five times it still fits an int.
            if (!oddEven.amountInput.getText().toString().matches("\\d{1,8}")) {
               oddEven.amountInput.setError("Enter points");
               break;
            }
            // Cannot throw NumberFormatException because the regex above has already limited the
            // text to one to eight digits.
            int parsedBet = Integer.parseInt(oddEven.amountInput.getText().toString());

            // A bet covers five digits, so the wallet must hold five times the amount. For
            // example, a balance of 500 allows an amount of 100 (500 ≥ 500), but 101 needs 505 and
            // is refused.
            if (walletBalance >= parsedBet * 5) {
               // A visibility of 0 is View.VISIBLE. OddEvenToggleListener sets it, and a visible
               // odd panel picks odd digits, otherwise even ones.
               if (oddEven.oddLayout.getVisibility() == 0) {
                  // These calls append to the activity's existing list. Nothing in this method
                  // clears it first, so the joined string includes any entries already present.
                  oddEven.digits.add("1");
                  oddEven.digits.add("3");
                  oddEven.digits.add("5");
                  oddEven.digits.add("7");
                  oddEven.digits.add("9");
               } else {
                  oddEven.digits.add("0");
                  oddEven.digits.add("2");
                  oddEven.digits.add("4");
                  oddEven.digits.add("6");
                  oddEven.digits.add("8");
               }
                  // Five calls, one per digit added above, keep the amount list the same length as
                  // the digit and session lists.
                  UiHelpers.addInputText(oddEven.amountInput, oddEven.values);
                  UiHelpers.addInputText(oddEven.amountInput, oddEven.values);
                  UiHelpers.addInputText(oddEven.amountInput, oddEven.values);
                  UiHelpers.addInputText(oddEven.amountInput, oddEven.values);
                  UiHelpers.addInputText(oddEven.amountInput, oddEven.values);

               // One session label is added per digit so that the three joined strings line up
               // position by position.
               if (oddEven.openCloseMode == 0) {
                  oddEven.sessions.add("OPEN");
                  oddEven.sessions.add("OPEN");
                  oddEven.sessions.add("OPEN");
                  oddEven.sessions.add("OPEN");
                  oddEven.sessions.add("OPEN");
               } else {
                  oddEven.sessions.add("CLOSE");
                  oddEven.sessions.add("CLOSE");
                  oddEven.sessions.add("CLOSE");
                  oddEven.sessions.add("CLOSE");
                  oddEven.sessions.add("CLOSE");
               }

               // Starting from empty lists, an odd OPEN bet gives number "1,3,5,7,9" and numbers
               // "OPEN,OPEN,OPEN,OPEN,OPEN".
               oddEven.number = TextUtils.join(",", oddEven.digits);
               oddEven.amount = TextUtils.join(",", oddEven.values);
               oddEven.numbers = TextUtils.join(",", oddEven.sessions);

                  LoadingDialog loadingDialog = new LoadingDialog(21, oddEven);
                  // The same dialog is stored in both fields before it is shown.
                  oddEven.loadingDialog = oddEven.loader = loadingDialog;
                  loadingDialog.show();
               RequestQueue requestQueue = MyApplication.queue(oddEven.getApplicationContext());
               StringRequest apiRequest = new ApiRequest(oddEven, oddEven.apiUrl, new ResponseDispatcher(17, oddEven), new DispatchCallbacks(22, oddEven), 12);
               // Keeps Volley's default retry count and backoff multiplier but sets the initial
               // timeout to 0 ms.
               apiRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
               requestQueue.add(apiRequest);
            } else {
               // Shown instead of sending when the balance check fails. It is cancelable and also
               // has a Close button.
               AlertDialog.Builder builder = new AlertDialog.Builder(oddEven);
               builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
               builder.setCancelable(true);
               builder.setNegativeButton("Close", new CancelDialogListener(3));
               builder.create().show();
            }
            break;

         default:
            // Any action code other than 0, 1 and 2 closes the screen.
            oddEven.finish();
            break;
      }
   }
}
