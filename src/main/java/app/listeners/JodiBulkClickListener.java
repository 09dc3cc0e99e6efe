/*
 * Handles the clicks on the JodiBulk bet screen, with the action passed at construction choosing
 * the branch. Actions 0 and 1 switch between open and close mode by restyling the two buttons.
 * Action 2 checks a number and an amount and appends a bid to three parallel lists that back the
 * bid list. Any other action checks the total against the stored wallet balance and posts the
 * joined lists through the app's request queue. The lists, totalPoints and the joined strings live
 * on JodiBulk and are shared across these branches.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import adapters.BetListAdapter;
import callbacks.FailureListener;
import dialogs.LoadingDialog;
import app.dispatch.ResponseDispatcher;
import listeners.ApiRequest;
import utils.ViewUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.JodiBulk;
import com.cybevex.matka.R;

import java.util.ArrayList;

public final class JodiBulkClickListener implements View.OnClickListener {
    public final JodiBulk bulk;
    public final int action;

    public JodiBulkClickListener(JodiBulk bulk, int action) {
        this.action= action;
        this.bulk= bulk;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                JodiBulk jodiBulk = this.bulk;
                // selectedMode is read later by action 2 to tag each bid OPEN or CLOSE.
                jodiBulk.selectedMode = 0;
                jodiBulk.openButton.setTextColor(jodiBulk.getResources().getColor(R.color.white));
                jodiBulk.openButton.setBackground(jodiBulk.getResources().getDrawable(R.drawable.btn_red));
                jodiBulk.closeButton.setTextColor(jodiBulk.getResources().getColor(R.color.Matka));
                jodiBulk.closeButton.setBackground(jodiBulk.getResources().getDrawable(R.drawable.btn_rounded_gray));
                // When statusFlag is not "1", choosing open mode discards all pending bids and
                // resets the counters and the list.
                if (!jodiBulk.statusFlag.equals("1")) {
                    ArrayList<String> bidNumbers = jodiBulk.bidNumbers;
                    bidNumbers.clear();
                    ArrayList<String> amounts = jodiBulk.amounts;
                    amounts.clear();
                    ArrayList<String> types = jodiBulk.types;
                    types.clear();
                    jodiBulk.totalPoints = 0;
                    jodiBulk.pointsText.setText("Points\n" + jodiBulk.totalPoints);
                    jodiBulk.bidsText.setText("Bids\n" + bidNumbers.size());
                    // The new adapter wraps the lists that were just emptied, so the size check
                    // below always hides the list layout in this branch.
                    BetListAdapter betListAdapter = new BetListAdapter(jodiBulk, bidNumbers, amounts, types, 1);
                    ViewUtils.setLayoutManager(1, jodiBulk.bidRecycler);
                    jodiBulk.bidRecycler.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    if (types.size() > 0) {
                        jodiBulk.bidListLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        jodiBulk.bidListLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                return;
            case 1:
                JodiBulk jodiBulk2 = this.bulk;
                // Unlike action 0, choosing close mode keeps any pending bids.
                jodiBulk2.selectedMode = 1;
                jodiBulk2.closeButton.setTextColor(jodiBulk2.getResources().getColor(R.color.white));
                jodiBulk2.closeButton.setBackground(jodiBulk2.getResources().getDrawable(R.drawable.btn_red));
                jodiBulk2.openButton.setTextColor(jodiBulk2.getResources().getColor(R.color.Matka));
                jodiBulk2.openButton.setBackground(jodiBulk2.getResources().getDrawable(R.drawable.btn_rounded_gray));
                return;
            case 2:
                JodiBulk jodiBulk3 = this.bulk;
                // An empty field is rejected first; otherwise the text must be one of
                // validNumbers.
                if (jodiBulk3.numberInput.getText().toString().isEmpty() || !jodiBulk3.validNumbers.contains(jodiBulk3.numberInput.getText().toString())){
                    jodiBulk3.numberInput.setError("Enter valid number");
                    return;
                }
                // Only the lower bound of 10 is tested here, although the message names the upper
                // limit too.
                if (ViewUtils.isEmpty(jodiBulk3.amountInput) || Integer.parseInt(jodiBulk3.amountInput.getText().toString()) < 10){
                    jodiBulk3.amountInput.setError("Enter amount between 10 - 10000");
                    return;
                }
                // Number and type are appended here and the amount through UiHelpers, one entry
                // each per accepted bid, so index i of each list belongs to the same bid.
                jodiBulk3.bidNumbers.add(jodiBulk3.numberInput.getText().toString());
                UiHelpers.addInputText(jodiBulk3.amountInput, jodiBulk3.amounts);
                // Jodi bids carry an empty type; other game types take OPEN or CLOSE from
                // selectedMode.
                if (jodiBulk3.gameType.equals("jodi")) {
                    jodiBulk3.types.add("");
                } else if (jodiBulk3.selectedMode == 0) {
                    jodiBulk3.types.add("OPEN");
                } else {
                    jodiBulk3.types.add("CLOSE");
                }
                BetListAdapter betListAdapter2 = new BetListAdapter(jodiBulk3, jodiBulk3.bidNumbers, jodiBulk3.amounts, jodiBulk3.types, 1);
                ViewUtils.setLayoutManager(1, jodiBulk3.bidRecycler);
                jodiBulk3.bidRecycler.setAdapter(betListAdapter2);
                if (jodiBulk3.types.size() > 0) {
                    jodiBulk3.bidListLayout.setVisibility(View.VISIBLE);
                } else {
                    jodiBulk3.bidListLayout.setVisibility(View.GONE);
                }
                // The total is recomputed from all amounts instead of being incremented; amounts
                // 10, 50 and 100 give 160 points.
                jodiBulk3.totalPoints = 0;
                for (int i = 0; i < jodiBulk3.amounts.size(); i++) {
                    jodiBulk3.totalPoints += Integer.parseInt(jodiBulk3.amounts.get(i));
                }
                // Only the number field is cleared, so the amount carries over to the next bid.
                jodiBulk3.numberInput.setText("");
                jodiBulk3.pointsText.setText("Points\n" + jodiBulk3.totalPoints);
                jodiBulk3.bidsText.setText("Bids\n" + jodiBulk3.bidNumbers.size());
                return;
            default:
                int defaultValue = JodiBulk.DEFAULT_VALUE;

                JodiBulk legacyBulkRef = this.bulk;
                Log.e("wallet-heck", legacyBulkRef.totalPoints + "<=" + legacyBulkRef.prefs.getString("wallet", null));

                ArrayList<String> bids = legacyBulkRef.bidNumbers;
                int bidCount = bids.size();
                // With no bids, the submit click does nothing.
                if (bidCount > 0) {

                    // The wallet is stored as a string and parsed as a double; a missing value
                    // counts as 0, so any positive total then fails the check.
                    double walletBalance = Double.parseDouble(legacyBulkRef.prefs.getString("wallet", "0"));
                    // A total equal to the balance passes, e.g. 500 points against a wallet of
                    // 500.0.
                    if (legacyBulkRef.totalPoints <= walletBalance) {

                        legacyBulkRef.bidNumbersJoined = "";
                        legacyBulkRef.amountsJoined = "";
                        legacyBulkRef.typesJoined = "";

                        // The lists are stored on JodiBulk as comma-joined strings in matching
                        // order; bids 12 and 47 become "12,47".
                        legacyBulkRef.bidNumbersJoined = TextUtils.join(",", bids);
                        legacyBulkRef.amountsJoined = TextUtils.join(",", legacyBulkRef.amounts);
                        legacyBulkRef.typesJoined = TextUtils.join(",", legacyBulkRef.types);

                        LoadingDialog loadingDialog = new LoadingDialog(21, legacyBulkRef);
                        legacyBulkRef.loadingDialog = loadingDialog;
                        loadingDialog.show();

                        // Every submit adds its request to the app's one queue.
                        RequestQueue requestQueue = MyApplication.queue(legacyBulkRef.getApplicationContext());

                        StringRequest request = new ApiRequest(
                                legacyBulkRef,
                                legacyBulkRef.apiUrl,
                                new FailureListener(15, legacyBulkRef),
                                new ResponseDispatcher(13, legacyBulkRef),
                                8);
                        // The request starts with a timeout of 0 and keeps Volley's default retry
                        // count and backoff multiplier, as the other submit buttons do.
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(request);
                    } else {

                        // If the total is more than the balance, nothing is sent and a cancelable
                        // dialog explains why.
                        AlertDialog.Builder lowWalletDialog = new AlertDialog.Builder(legacyBulkRef);

                        lowWalletDialog.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");

                        lowWalletDialog.setCancelable(true);

                        lowWalletDialog.setNegativeButton("Close", new CancelDialogListener(2));

                        AlertDialog alertDialog = lowWalletDialog.create();

                        alertDialog.show();
                    }
                }
                return;
        }
    }
}
