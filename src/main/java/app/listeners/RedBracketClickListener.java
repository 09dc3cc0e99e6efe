/*
 * Handles clicks on the red-bracket betting screen by index. Indexes 0 and 1 switch between the
 * open and close panels, swapping tab colors and backgrounds and showing one panel while hiding
 * the other. Any other index places a bet. It validates the amount and checks ten times that
 * amount against the wallet balance. It then fills the activity's number, amount and placeholder
 * lists for the visible panel and joins each into a comma-separated string on the activity.
 * Finally it queues an ApiRequest whose reply goes to ResponseDispatcher and whose error goes to
 * DispatchCallbacks.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybevex.matka.Activity.RedBracket;

import java.util.ArrayList;

import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.R;
import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;
import dialogs.LoadingDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import listeners.ApiRequest;

public final class RedBracketClickListener
        implements View.OnClickListener
{



    /**
     * 0 is the open tab, 1 the close tab, and any other value the place-bet button.
     */
    public final int index;
    public final RedBracket bracket;

    public RedBracketClickListener(RedBracket activity, int index) {
        this.index = index;
        this.bracket = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                RedBracket activity = bracket;
                TextView openTab = activity.openTab;
                Resources res = activity.getResources();
                openTab.setTextColor(res.getColor(R.color.tabTextSelected));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected));
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.tabTextUnselected));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden panel takes up no layout
                // space.
                activity.openPanel.setVisibility(0);
                activity.closePanel.setVisibility(8);
                break;
            case 1:
                RedBracket activity2 = bracket;
                activity2.openTab.setTextColor(activity2.getResources().getColor(R.color.tabTextUnselected));
                activity2.openTab.setBackground(activity2.getResources().getDrawable(R.drawable.tab_unselected));
                activity2.closeTab.setTextColor(activity2.getResources().getColor(R.color.tabTextSelected));
                activity2.closeTab.setBackground(activity2.getResources().getDrawable(R.drawable.tab_selected));
                activity2.closePanel.setVisibility(0);
                activity2.openPanel.setVisibility(8);
                break;
            default:
                RedBracket activity3 = bracket;
                int walletBal = activity3.walletBalance;
                // The amount must be a number of up to eight digits, so ten times it still fits an int.
                if (!activity3.amountInput.getText().toString().matches("\\d{1,8}")) {
                    // Empty input, non-digit text and nine or more digits all fail here. The break
                    // then leaves the switch with nothing filled or queued.
                    activity3.amountInput.setError("Enter points");
                    break;
                }
                // The amount is read as an int from the input, and ten times that value is
                // compared with the wallet balance.
                int amount = Integer.parseInt(activity3.amountInput.getText().toString());
                // The bet covers ten numbers, so the total stake is ten times the entered amount.
                // For example, an amount of 50 needs a balance of at least 500.
                int winning = 10 * amount;
                // The test is strictly less-than, so a balance exactly equal to the stake is
                // enough.
                if (walletBal < winning) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                    builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
                    builder.setCancelable(true);
                    // Close is the only button. On this path no list is filled and no request is
                    // made.
                    builder.setNegativeButton("Close", new CancelDialogListener(4));
                    AlertDialog alert = builder.create();
                    alert.show();
                    break;
                } else {
                    ArrayList numbers = activity3.numbers;
                    // When the open panel is visible, the open-bracket set is used, whose two
                    // digits differ by five (0/5, 1/6 and so on). Otherwise the close-bracket set
                    // of doubled digits is used.
                    if (activity3.openPanel.getVisibility() == 0) {
                        UiHelpers.addFourItems(numbers, "05", "16", "27", "38");
                        UiHelpers.addFourItems(numbers, "49", "50", "61", "72");
                        numbers.add("83");
                        numbers.add("94");
                    } else {
                        UiHelpers.addFourItems(numbers, "00", "11", "22", "33");
                        UiHelpers.addFourItems(numbers, "44", "55", "66", "77");
                        numbers.add("88");
                        numbers.add("99");
                    }
                    // each of the ten numbers is played with the entered amount
                    ArrayList amounts = activity3.amounts;
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    UiHelpers.addInputText(activity3.amountInput, amounts);
                    // Ten empty strings keep the third list the same length as the other two, so
                    // the joined strings line up position by position.
                    ArrayList placeholders = activity3.placeholders;
                    UiHelpers.addFourItems(placeholders, "", "", "", "");
                    UiHelpers.addFourItems(placeholders, "", "", "", "");
                    placeholders.add("");
                    placeholders.add("");
                    // For example, the close set with an amount of 10 gives "00,11,...,99" here
                    // and "10,10,...,10" for the amounts.
                    activity3.numbersText = TextUtils.join(",", numbers);
                    activity3.amountsText = TextUtils.join(",", amounts);
                    activity3.placeholdersText = TextUtils.join(",", placeholders);
                    // The same dialog is stored in both loadingDialog and loader, so code reading
                    // either field reaches the same instance.
                    activity3.loadingDialog = activity3.loader = new LoadingDialog(21, activity3);
                    activity3.loadingDialog.show();
                    RequestQueue queue = MyApplication.queue(activity3.getApplicationContext());
                    String url = activity3.betUrl;
                    Request request = new ApiRequest(activity3, url,
                            new ResponseDispatcher(19, activity3),
                            new DispatchCallbacks(24, activity3), 15);
                    // Same zero-timeout retry policy as the profile requests.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                    break;
                }
        }
    }
}
