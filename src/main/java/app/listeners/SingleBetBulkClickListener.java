/*
 * Handles the session toggle and submit buttons of the SingleBetBulk screen, with the mode fixed
 * at construction picking the action. Mode 0 marks the open session as chosen and restyles both
 * buttons. It also zeroes every per-digit counter and badge, bidCount and totalPoints, then either
 * empties the bet lists or recounts the kept ones, depending on statusFlag. Mode 1 only marks the
 * close session and swaps the button styles. Any other mode compares totalPoints with the wallet
 * value in preferences; if it is covered, it joins the lists into comma strings on the activity,
 * shows a loading dialog and queues a Volley request.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cybevex.matka.Activity.SingleBetBulk;
import com.cybevex.matka.R;

import utils.ViewUtils;
import callbacks.FailureListener;
import app.dispatch.ResponseDispatcher;
import com.cybevex.matka.Activity.MyApplication;
import dialogs.LoadingDialog;
import com.android.volley.DefaultRetryPolicy;
import androidx.recyclerview.widget.RecyclerView;
import adapters.BetListAdapter;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import listeners.ApiRequest;

import java.util.ArrayList;

public final class SingleBetBulkClickListener implements View.OnClickListener {
    /**
     * Activity whose fields all three branches read and write.
     */
    public final SingleBetBulk bulk;
    /**
     * 0 selects open, 1 selects close, and any other value submits.
     */
    public final int mode;

    public SingleBetBulkClickListener(SingleBetBulk bulk, int mode) {
        this.mode = mode;
        this.bulk = bulk;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SingleBetBulk singleBetBulk = this.bulk;
        switch (mode) {
            case 0:
                // Open session selected: reset all digit counters and totals
                singleBetBulk.selectedSession = 0;
                // The selected button gets white text on btn_bet and the other gets colorText on
                // btn_bet_un; mode 1 applies the same pair the other way round.
                singleBetBulk.openButton.setTextColor(singleBetBulk.getResources().getColor(R.color.colorwhite));
                singleBetBulk.openButton.setBackground(singleBetBulk.getResources().getDrawable(R.drawable.btn_bet));
                singleBetBulk.closeButton.setTextColor(singleBetBulk.getResources().getColor(R.color.colorText));
                singleBetBulk.closeButton.setBackground(singleBetBulk.getResources().getDrawable(R.drawable.btn_bet_un));
                singleBetBulk.digit0Count = 0;
                singleBetBulk.digit0Badge.setText("0");
                // 8 is View.GONE, so each badge stays hidden until the digit pad shows it again on
                // that digit's next tap.
                singleBetBulk.digit0Badge.setVisibility(8);
                singleBetBulk.digit1Count = 0;
                singleBetBulk.digit1Badge.setText("0");
                singleBetBulk.digit1Badge.setVisibility(8);
                singleBetBulk.digit2Count = 0;
                singleBetBulk.digit2Badge.setText("0");
                singleBetBulk.digit2Badge.setVisibility(8);
                singleBetBulk.digit3Count = 0;
                singleBetBulk.digit3Badge.setText("0");
                singleBetBulk.digit3Badge.setVisibility(8);
                singleBetBulk.digit4Count = 0;
                singleBetBulk.digit4Badge.setText("0");
                singleBetBulk.digit4Badge.setVisibility(8);
                singleBetBulk.digit5Count = 0;
                singleBetBulk.digit5Badge.setText("0");
                singleBetBulk.digit5Badge.setVisibility(8);
                singleBetBulk.digit6Count = 0;
                singleBetBulk.digit6Badge.setText("0");
                singleBetBulk.digit6Badge.setVisibility(8);
                singleBetBulk.digit7Count = 0;
                singleBetBulk.digit7Badge.setText("0");
                singleBetBulk.digit7Badge.setVisibility(8);
                singleBetBulk.digit8Count = 0;
                singleBetBulk.digit8Badge.setText("0");
                singleBetBulk.digit8Badge.setVisibility(8);
                singleBetBulk.digit9Count = 0;
                singleBetBulk.digit9Badge.setText("0");
                singleBetBulk.digit9Badge.setVisibility(8);
                singleBetBulk.totalPoints = 0;
                singleBetBulk.bidCount = 0;
                // Both labels are rebuilt from the fields just zeroed, so each shows its word
                // above 0.
                singleBetBulk.bidCountText.setText("Bid\n" + singleBetBulk.bidCount);
                singleBetBulk.pointsText.setText("points\n" + singleBetBulk.totalPoints);
                // The bet lists are cleared only when statusFlag is not "1". When it is "1", the
                // digit counters are still reset but the entered bets stay listed and counted.
                if (!singleBetBulk.statusFlag.equals("1")) {
                    ArrayList digits = singleBetBulk.digitList;
                    // The three lists are cleared in place and then handed to a new
                    // BetListAdapter, so the adapter and the activity hold the same, now empty,
                    // lists.
                    digits.clear();
                    ArrayList amounts = singleBetBulk.amountList;
                    amounts.clear();
                    ArrayList sessions = singleBetBulk.sessionList;
                    sessions.clear();
                    RecyclerView.Adapter betListAdapter = new BetListAdapter(singleBetBulk, digits, amounts, sessions, 1);
                    ViewUtils.setLayoutManager(1, singleBetBulk.betRecycler);
                    singleBetBulk.betRecycler.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    // Right after the clear, sessions is empty, so this takes the else branch and
                    // hides submitView (8 is View.GONE, 0 is View.VISIBLE).
                    if (sessions.size() > 0) {
                        singleBetBulk.submitView.setVisibility(0);
                        return;
                    } else {
                        singleBetBulk.submitView.setVisibility(8);
                        return;
                    }
                }
                // The bets kept are counted again, so their total reaches the wallet check.
                singleBetBulk.bidCount = singleBetBulk.digitList.size();
                singleBetBulk.updateTotals();
                return;
            case 1:
                // Close session selected
                singleBetBulk.selectedSession = 1;
                // Only the selection and button styles change; counters, badges and lists stay as
                // they are, unlike mode 0.
                singleBetBulk.closeButton.setTextColor(singleBetBulk.getResources().getColor(R.color.colorwhite));
                singleBetBulk.closeButton.setBackground(singleBetBulk.getResources().getDrawable(R.drawable.btn_bet));
                singleBetBulk.openButton.setTextColor(singleBetBulk.getResources().getColor(R.color.colorText));
                singleBetBulk.openButton.setBackground(singleBetBulk.getResources().getDrawable(R.drawable.btn_bet_un));
                return;
            default:
                // Submit the bets if the wallet balance covers the total points
                int marker = SingleBetBulk.classMarker;
                Log.e("wallet-heck", singleBetBulk.totalPoints + "<=" + singleBetBulk.preferences.getString("wallet", null));
                // With an empty digitList the submit tap does nothing and shows no dialog.
                if (singleBetBulk.digitList.size() > 0) {
                    // The wallet is stored as text and parsed as a double, with "0" used when the
                    // key is absent; a non-numeric stored value makes parseDouble throw
                    // NumberFormatException. Example: totalPoints 250 against "300.50" passes, 350
                    // does not.
                    if (singleBetBulk.totalPoints <= Double.parseDouble(singleBetBulk.preferences.getString("wallet", "0"))) {
                        singleBetBulk.digitsCsv = "";
                        singleBetBulk.amountsCsv = "";
                        singleBetBulk.sessionsCsv = "";
                        // Each list becomes one comma-separated string, e.g. digits "3" and "7"
                        // give "3,7"; these fields are set before the request is created and
                        // queued.
                        singleBetBulk.digitsCsv = TextUtils.join(",", singleBetBulk.digitList);
                        singleBetBulk.amountsCsv = TextUtils.join(",", singleBetBulk.amountList);
                        singleBetBulk.sessionsCsv = TextUtils.join(",", singleBetBulk.sessionList);
                        LoadingDialog loadingDialog = new LoadingDialog(21, singleBetBulk);
                        singleBetBulk.loadingDialog = loadingDialog;
                        // The dialog is stored on the activity and shown before queuing, so it is
                        // already up while the request is in flight.
                        loadingDialog.show();
                        RequestQueue queue = MyApplication.queue(singleBetBulk.getApplicationContext());
                        Request request = new ApiRequest(singleBetBulk, singleBetBulk.apiUrl, new FailureListener(19, singleBetBulk), new ResponseDispatcher(20, singleBetBulk), 18);
                        // DefaultRetryPolicy takes an initial timeout in milliseconds, a retry
                        // count and a backoff multiplier; here the timeout is 0, with the
                        // library's default retries and multiplier.
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        queue.add(request);
                        return;
                    }
                    // Reached only when there are bets but totalPoints exceeds the wallet; nothing
                    // is sent and the lists are kept.
                    AlertDialog.Builder builder = new AlertDialog.Builder(singleBetBulk);
                    builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
                    builder.setCancelable(true);
                    builder.setNegativeButton("Close", new CancelDialogListener(6));
                    builder.create().show();
                    return;
                }
                return;
        }
    }
}
