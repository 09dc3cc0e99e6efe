/*
 * Drives the SinglePannaBulk screen, where the mode fixed at construction chooses among four
 * actions: selecting the open session, selecting the close session, adding a typed number with its
 * amount, or submitting. Adding checks the number against validNumbers and the amount against a 10
 * to 10000 range. It then appends to three parallel lists (numbers, amounts, session labels),
 * rebuilds the list view and re-sums totalPoints from every stored amount. Submitting joins those
 * lists into comma strings on the activity and queues a Volley request once the wallet value in
 * preferences covers totalPoints.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cybevex.matka.Activity.SinglePannaBulk;
import com.cybevex.matka.R;

import utils.ViewUtils;
import callbacks.FailureListener;
import app.dispatch.DispatchCallbacks;
import com.cybevex.matka.Activity.MyApplication;
import dialogs.LoadingDialog;
import com.android.volley.DefaultRetryPolicy;
import androidx.recyclerview.widget.RecyclerView;
import adapters.BetListAdapter;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import listeners.ApiRequest;

public final class SinglePannaClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Activity whose inputs, lists and totals every branch reads or changes.
     */
    public final SinglePannaBulk bulk;

    public SinglePannaClickListener(SinglePannaBulk bulk, int mode) {
        this.mode = mode;
        this.bulk = bulk;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SinglePannaBulk bulk = this.bulk;

        switch (mode) {
            case 0:
                bulk.selectedSession = 0;
                bulk.openButton.setTextColor(bulk.getResources().getColor(R.color.colorwhite));
                bulk.openButton.setBackground(bulk.getResources().getDrawable(R.drawable.btn_bet));
                bulk.closeButton.setTextColor(bulk.getResources().getColor(R.color.colorText));
                bulk.closeButton.setBackground(bulk.getResources().getDrawable(R.drawable.btn_bet_un));
                // When statusFlag is "1" the open button only restyles; otherwise the lists and
                // the total are reset. This screen has no per-digit counters to clear.
                if (!bulk.statusFlag.equals("1")) {
                    bulk.digitList.clear();
                    bulk.amountList.clear();
                    bulk.sessionList.clear();
                    bulk.totalPoints = 0;
                    // Concatenating with "" turns the int into text, so the label shows 0.
                    bulk.totalText.setText(bulk.totalPoints + "");
                    RecyclerView.Adapter betListAdapter = new BetListAdapter(bulk, bulk.digitList, bulk.amountList, bulk.sessionList, 1);
                    ViewUtils.setLayoutManager(1, bulk.betRecycler);
                    bulk.betRecycler.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    if (bulk.sessionList.size() > 0) {
                        bulk.submitView.setVisibility(View.VISIBLE);
                    } else {
                        bulk.submitView.setVisibility(View.GONE);
                    }
                }
                return;

            case 1:
                bulk.selectedSession = 1;
                bulk.closeButton.setTextColor(bulk.getResources().getColor(R.color.colorwhite));
                bulk.closeButton.setBackground(bulk.getResources().getDrawable(R.drawable.btn_bet));
                bulk.openButton.setTextColor(bulk.getResources().getColor(R.color.colorText));
                bulk.openButton.setBackground(bulk.getResources().getDrawable(R.drawable.btn_bet_un));
                return;

            case 2:
                // Add the entered number and amount to the bet list
                if (bulk.numberInput.getText().toString().isEmpty() || !bulk.validNumbers.contains(bulk.numberInput.getText().toString())) {
                    bulk.numberInput.setError("Enter valid number");
                } else if (ViewUtils.isEmpty(bulk.amountInput) || Integer.parseInt(bulk.amountInput.getText().toString()) < 10) {
                    bulk.amountInput.setError("Enter amount between 10 - 10000");
                } else if (Integer.parseInt(bulk.amountInput.getText().toString()) > 10000) {
                    bulk.amountInput.setError("Enter amount between 10 - 10000");
                } else {
                    // Each accepted entry adds one element to digitList and one to sessionList,
                    // with the amount field passed to the helper in between.
                    bulk.digitList.add(bulk.numberInput.getText().toString());
                    UiHelpers.addInputText(bulk.amountInput, bulk.amountList);

                    // Jodi bets get an empty session label; other game types record OPEN or CLOSE
                    // from the current choice, so switching sessions between entries mixes both
                    // labels in one list.
                    if (bulk.gameType.equals("jodi")) {
                        bulk.sessionList.add("");
                    } else {
                        if (bulk.selectedSession == 0) {
                            bulk.sessionList.add("OPEN");
                        } else {
                            bulk.sessionList.add("CLOSE");
                        }
                    }

                    BetListAdapter betListAdapter = new BetListAdapter(bulk, bulk.digitList, bulk.amountList, bulk.sessionList, 1);
                    ViewUtils.setLayoutManager(1, bulk.betRecycler);
                    bulk.betRecycler.setAdapter(betListAdapter);

                    // sessionList was just appended to, so its size is at least 1 here and
                    // submitView is shown.
                    if (bulk.sessionList.size() > 0) {
                        bulk.submitView.setVisibility(View.VISIBLE);
                    } else {
                        bulk.submitView.setVisibility(View.GONE);
                    }

                    // The total is recomputed from scratch over all stored amounts rather than
                    // incremented; amounts "10", "250" and "40" give 300. Each element is cast to
                    // String and parsed as an int.
                    bulk.totalPoints = 0;
                    for (int i = 0; i < bulk.amountList.size(); i++) {
                        bulk.totalPoints += Integer.parseInt((String) bulk.amountList.get(i));
                    }
                    bulk.totalText.setText(bulk.totalPoints + "");
                    // Both inputs are cleared only after a successful add; on a validation error
                    // the typed text stays for correction.
                    bulk.numberInput.setText("");
                    bulk.amountInput.setText("");
                }
                return;

            default:
                // Submit the bets if the wallet balance covers the total points
                int marker = SinglePannaBulk.classMarker;
                Log.e("wallet-heck", bulk.totalPoints + "<=" + bulk.preferences.getString("wallet", null));

                // With no bets the submit tap returns before the wallet is read.
                if (bulk.digitList.size() <= 0) return;

                // The stored wallet text is parsed as a double and defaults to "0" when absent, so
                // with no stored wallet any positive total fails. Example: totalPoints 300 against
                // "300" is allowed because the test is <=.
                if (bulk.totalPoints <= Double.parseDouble(bulk.preferences.getString("wallet", "0"))) {
                    // Every add and reset in this listener touches all three lists together, so
                    // position i in numbers, amount and sessions is the same bet, e.g. "128,450"
                    // with "10,20" and "OPEN,CLOSE".
                    bulk.numbers = TextUtils.join(",", bulk.digitList);
                    bulk.amount = TextUtils.join(",", bulk.amountList);
                    bulk.sessions = TextUtils.join(",", bulk.sessionList);

                    bulk.loadingDialog = new LoadingDialog(21, bulk);
                    bulk.loadingDialog.show();

                    RequestQueue queue = MyApplication.queue(bulk.getApplicationContext());
                    Request request = new ApiRequest(bulk, bulk.apiUrl, new FailureListener(20, bulk), new DispatchCallbacks(27, bulk), 19);
                    // Same policy as the single-digit screen: initial timeout 0 ms with the
                    // library's default retry count and backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                } else {
                    // Insufficient balance shows a cancelable dialog with a Close button and
                    // leaves the lists untouched.
                    AlertDialog.Builder builder = new AlertDialog.Builder(bulk);
                    builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
                    builder.setCancelable(true);
                    builder.setNegativeButton("Close", new CancelDialogListener(7));
                    builder.create().show();
                }
        }
    }
}
