/*
 * Drives the build, submit and back buttons of an SpDpTp screen, and works entirely on that
 * activity's public state. Building checks the digit and the stake, then filters the panna list
 * chosen by pannaType. It writes the matches, with parallel amount and session lists, back to the
 * activity as comma-joined strings plus a total, and shows them in resultsList. Submitting reads
 * only that stored state, so it depends on an earlier build. It compares the total with the cached
 * wallet balance before it queues the request.
 */
package helpers;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import adapters.BetListAdapter;
import app.dispatch.DispatchCallbacks;
import app.dispatch.ResponseDispatcher;
import app.listeners.CancelDialogListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Activity.SpDpTp;

import java.util.ArrayList;

import dialogs.LoadingDialog;
import listeners.ApiRequest;
import utils.ViewUtils;

/**
 * action: 0 builds the bets, 1 places them (ApiRequest kind 20), 2 back.
 */
public final class SpDpActionListener implements View.OnClickListener {
    public final SpDpTp activity;
    public final int action;

    public SpDpActionListener(SpDpTp activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SpDpTp spDpTp = this.activity;
        switch (action) {
            case 0:
                String digit = spDpTp.digitsInput.getText().toString();
                // Exactly one character, and it must be a digit, so both "12" and an empty field
                // are rejected.
                if (digit.length() != 1 || !Character.isDigit(digit.charAt(0))) {
                    spDpTp.digitsInput.setError("Enter valid digit");
                    return;
                }
                // The emptiness test comes first, so parseInt never sees an empty field; a stake
                // of 5 is rejected.
                if (ViewUtils.isEmpty(spDpTp.amountInput) || Integer.parseInt(spDpTp.amountInput.getText().toString()) < 10) {
                    spDpTp.amountInput.setError("Enter amount between 10 - 10000");
                    return;
                }
                // Every panna of the chosen type (pannaType) whose digit sum ends in the
                // entered digit, e.g. 1 gives 128, 137, 146 ... for single panna.
                ArrayList<String> pannas = spDpTp.pannaType == 0 ? spDpTp.singlesList
                        : spDpTp.pannaType == 1 ? spDpTp.doublesList : spDpTp.triplesList;
                String amount = spDpTp.amountInput.getText().toString();
                // sessionIndex 0 means OPEN; any other value means CLOSE.
                String session = spDpTp.sessionIndex == 0 ? "OPEN" : "CLOSE";
                ArrayList<String> amounts = new ArrayList<>();
                ArrayList<String> sessions = new ArrayList<>();
                // Clearing first makes a rebuild replace earlier results instead of appending to
                // them.
                spDpTp.entries.clear();
                for (String panna : pannas) {
                    int sum = 0;
                    for (int i = 0; i < panna.length(); i++) {
                        // Adds the digit values; for 137 the sum is 1 + 3 + 7 = 11, and 11 % 10 =
                        // 1, which matches the entered digit 1.
                        sum += panna.charAt(i) - '0';
                    }
                    if (sum % 10 == digit.charAt(0) - '0') {
                        spDpTp.entries.add(panna);
                        amounts.add(amount);
                        sessions.add(session);
                    }
                }
                // Entry i of the three joined strings is the same bet.
                spDpTp.numbersCsv = TextUtils.join(",", spDpTp.entries);
                spDpTp.amountsCsv = TextUtils.join(",", amounts);
                spDpTp.sessionsCsv = TextUtils.join(",", sessions);
                // For example, 3 matches at 20 each give a total of 60.
                spDpTp.totalAmount = spDpTp.entries.size() * Integer.parseInt(amount);
                BetListAdapter adapter = new BetListAdapter(spDpTp, spDpTp.entries, amounts, sessions, 1);
                ViewUtils.setLayoutManager(1, spDpTp.resultsList);
                spDpTp.resultsList.setAdapter(adapter);
                return;
            case 1:
                // Nothing is sent before the bets are built.
                if (spDpTp.numbersCsv == null || spDpTp.numbersCsv.isEmpty()) {
                    return;
                }
                // A total equal to the cached balance is allowed; a missing balance counts as "0".
                if (spDpTp.totalAmount <= Double.parseDouble(spDpTp.preferences.getString("wallet", "0"))) {
                    spDpTp.loadingDialog = new LoadingDialog(21, spDpTp);
                    spDpTp.loadingDialog.show();
                    RequestQueue queue = MyApplication.queue(spDpTp.getApplicationContext());
                    // Success replies go to a ResponseDispatcher and errors to a
                    // DispatchCallbacks, both holding this activity.
                    ApiRequest request = new ApiRequest(spDpTp, spDpTp.apiUrl, new ResponseDispatcher(21, spDpTp), new DispatchCallbacks(28, spDpTp), 20);
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(spDpTp);
                    builder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
                    builder.setCancelable(true);
                    builder.setNegativeButton("Close", new CancelDialogListener(5));
                    builder.create().show();
                }
                return;
            default:
                // Any action other than 0 and 1 closes the screen.
                spDpTp.finish();
        }
    }
}
