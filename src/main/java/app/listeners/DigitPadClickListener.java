/*
 * Turns taps on a digit keypad into bulk single-digit bets on a SingleBetBulk screen. Each button
 * gets its own listener instance, and the mode fixed at construction picks either a digit or the
 * close action. All state lives on the activity. Each accepted tap appends the digit to digitList,
 * passes the amount field and amountList to UiHelpers.addInputText, increments that digit's
 * counter and bidCount, refreshes the digit's badge and then calls updateTotals. The counters and
 * badges built up here are set back to zero by the open-session branch of
 * SingleBetBulkClickListener.
 */
package app.listeners;

import android.view.View;

import com.cybevex.matka.Activity.SingleBetBulk;

import java.util.ArrayList;

public final class DigitPadClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 to 3 give digits 6 to 9, 4 closes the screen, 5 to 9 give digits 0 to
     * 4, and any other value falls to the default branch, digit 5.
     */
    public final int mode;
    /**
     * Activity whose lists, counters and badges every branch changes; the listener holds no state
     * of its own apart from these two final fields.
     */
    public final SingleBetBulk bulk;

    public DigitPadClickListener(SingleBetBulk bulk, int mode) {
        this.mode = mode;
        this.bulk = bulk;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SingleBetBulk activity = this.bulk;
                // When canAddBet is false the tap is dropped without touching any list, counter or
                // badge.
                if (activity.canAddBet) {
                    // Digits are stored as strings, so joining the list with commas on submit
                    // yields text such as "6,6,1".
                    activity.digitList.add("6");
                    ArrayList amounts = activity.amountList;
                    // Every digit branch runs the same order: digit appended first, then the
                    // amount field and amountList go to the shared helper, then the counters
                    // change.
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    // Two counters move together: the per-digit count feeds this badge, while
                    // bidCount counts taps across all digits. Pressing 6 twice and 1 once leaves
                    // digit6Count 2, digit1Count 1 and bidCount 3.
                    activity.digit6Count++;
                    activity.bidCount++;
                    // The badge is made visible on every tap because the open-session reset hides
                    // it with GONE and sets its text back to "0".
                    activity.digit6Badge.setVisibility(View.VISIBLE);
                    activity.digit6Badge.setText(String.valueOf(activity.digit6Count));
                    // Called last, so it sees the appended digit and the incremented bidCount.
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 1: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("7");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit7Count++;
                    activity.bidCount++;
                    activity.digit7Badge.setVisibility(View.VISIBLE);
                    activity.digit7Badge.setText(String.valueOf(activity.digit7Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 2: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("8");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit8Count++;
                    activity.bidCount++;
                    activity.digit8Badge.setVisibility(View.VISIBLE);
                    activity.digit8Badge.setText(String.valueOf(activity.digit8Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 3: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("9");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit9Count++;
                    activity.bidCount++;
                    activity.digit9Badge.setVisibility(View.VISIBLE);
                    activity.digit9Badge.setText(String.valueOf(activity.digit9Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 4:
                // Mode 4 only finishes the activity; unlike the digit branches it ignores
                // canAddBet and leaves the lists as they are.
                this.bulk.finish();
                return;
            case 5: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    // Mode 5 maps to digit 0, not 5; the offset continues up to mode 9, which adds
                    // digit 4.
                    activity.digitList.add("0");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit0Count++;
                    activity.bidCount++;
                    activity.digit0Badge.setVisibility(View.VISIBLE);
                    activity.digit0Badge.setText(String.valueOf(activity.digit0Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 6: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("1");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit1Count++;
                    activity.bidCount++;
                    activity.digit1Badge.setVisibility(View.VISIBLE);
                    activity.digit1Badge.setText(String.valueOf(activity.digit1Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 7: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("2");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit2Count++;
                    activity.bidCount++;
                    activity.digit2Badge.setVisibility(View.VISIBLE);
                    activity.digit2Badge.setText(String.valueOf(activity.digit2Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 8: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("3");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit3Count++;
                    activity.bidCount++;
                    activity.digit3Badge.setVisibility(View.VISIBLE);
                    activity.digit3Badge.setText(String.valueOf(activity.digit3Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            case 9: {
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("4");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit4Count++;
                    activity.bidCount++;
                    activity.digit4Badge.setVisibility(View.VISIBLE);
                    activity.digit4Badge.setText(String.valueOf(activity.digit4Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
            default: {
                // Reached by any mode outside 0 to 9, for example 10, and adds digit 5.
                SingleBetBulk activity = this.bulk;
                if (activity.canAddBet) {
                    activity.digitList.add("5");
                    ArrayList amounts = activity.amountList;
                    UiHelpers.addInputText(activity.amountInput, amounts);
                    activity.digit5Count++;
                    activity.bidCount++;
                    activity.digit5Badge.setVisibility(View.VISIBLE);
                    activity.digit5Badge.setText(String.valueOf(activity.digit5Count));
                    activity.updateTotals();
                    return;
                }
                return;
            }
        }
    }
}
