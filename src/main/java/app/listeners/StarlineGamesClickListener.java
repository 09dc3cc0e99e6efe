/*
 * Handles taps on the starline game menu, with the action code set at construction deciding which
 * betting screen to open. Every launch sends the market name, timing, a game label and the
 * activity's shared digitOptions list as the "list" extra, so the list must be filled before
 * startActivity. Codes 1, 2, 3 and the default fill it through the activity's populateDigits,
 * while codes 4, 5 and 6 clear it and refill it here with fixed three-digit pana values. Code 0
 * just closes the menu.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.OddEven;
import com.cybevex.matka.Activity.SingleBet;
import com.cybevex.matka.Activity.SpDpTp;
import com.cybevex.matka.Activity.SpMotor;
import com.cybevex.matka.Activity.StarlineGames;

import java.util.ArrayList;

public final class StarlineGamesClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 have their own cases; any other value, negative included, reaches the default
     * branch and opens the odd/even screen.
     */
    public final int action;
    /**
     * The activity's marketName, timing and digitOptions fields are read at click time, not at
     * construction, so the values they hold at the moment of the tap are the ones sent.
     */
    public final StarlineGames games;

    public StarlineGamesClickListener(StarlineGames games, int action) {
        this.action = action;
        this.games = games;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.games.finish();
                return;
            case 1: {
                StarlineGames activity = this.games;
                // populateDigits is called before the intent reads digitOptions, so the list extra
                // carries whatever state it leaves there.
                activity.populateDigits();
                // Codes 1 and 2 send the same game label, singlepatti, and differ only in the
                // target screen: SpDpTp here and SpMotor in case 2.
                activity.startActivity(new Intent(activity, SpDpTp.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "singlepatti").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 2: {
                StarlineGames activity = this.games;
                activity.populateDigits();
                activity.startActivity(new Intent(activity, SpMotor.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "singlepatti").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3: {
                StarlineGames activity = this.games;
                activity.populateDigits();
                // Case 3 and the default branch both send the label Single Digit; this one opens
                // SingleBet, while the default opens OddEven.
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Single Digit").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 4: {
                StarlineGames activity = this.games;
                ArrayList<String> digitOptions = activity.digitOptions;
                // Clearing first matters because the list is shared by all cases; without it,
                // entries left by populateDigits or an earlier pana tap would be sent along with
                // these.
                digitOptions.clear();
                // Each Single Pana value has three different digits, for example 128 or 590, and
                // the literals in this case number 120.
                digitOptions.add("128");
                digitOptions.add("137");
                digitOptions.add("146");
                digitOptions.add("236");
                // Each addFourItems call passes the shared list and four more values, continuing
                // the sequence in the order written.
                UiHelpers.addFourItems(digitOptions, "245", "290", "380", "470");
                UiHelpers.addFourItems(digitOptions, "489", "560", "678", "579");
                UiHelpers.addFourItems(digitOptions, "129", "138", "147", "156");
                UiHelpers.addFourItems(digitOptions, "237", "246", "345", "390");
                UiHelpers.addFourItems(digitOptions, "480", "570", "679", "120");
                UiHelpers.addFourItems(digitOptions, "139", "148", "157", "238");
                UiHelpers.addFourItems(digitOptions, "247", "256", "346", "490");
                UiHelpers.addFourItems(digitOptions, "580", "670", "689", "130");
                UiHelpers.addFourItems(digitOptions, "149", "158", "167", "239");
                UiHelpers.addFourItems(digitOptions, "248", "257", "347", "356");
                UiHelpers.addFourItems(digitOptions, "590", "680", "789", "140");
                UiHelpers.addFourItems(digitOptions, "159", "168", "230", "249");
                UiHelpers.addFourItems(digitOptions, "258", "267", "348", "357");
                UiHelpers.addFourItems(digitOptions, "456", "690", "780", "123");
                UiHelpers.addFourItems(digitOptions, "150", "169", "178", "240");
                UiHelpers.addFourItems(digitOptions, "259", "268", "349", "358");
                UiHelpers.addFourItems(digitOptions, "457", "367", "790", "124");
                UiHelpers.addFourItems(digitOptions, "160", "179", "250", "269");
                UiHelpers.addFourItems(digitOptions, "278", "340", "359", "368");
                UiHelpers.addFourItems(digitOptions, "458", "467", "890", "125");
                UiHelpers.addFourItems(digitOptions, "134", "170", "189", "260");
                UiHelpers.addFourItems(digitOptions, "279", "350", "369", "378");
                UiHelpers.addFourItems(digitOptions, "459", "567", "468", "126");
                UiHelpers.addFourItems(digitOptions, "135", "180", "234", "270");
                UiHelpers.addFourItems(digitOptions, "289", "360", "379", "450");
                UiHelpers.addFourItems(digitOptions, "469", "478", "568", "127");
                UiHelpers.addFourItems(digitOptions, "136", "145", "190", "235");
                UiHelpers.addFourItems(digitOptions, "280", "370", "479", "460");
                digitOptions.add("569");
                digitOptions.add("389");
                digitOptions.add("578");
                digitOptions.add("589");
                // Cases 4, 5 and 6 all open SingleBet and differ only in the list they build and
                // the game label they send.
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Single Pana").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 5: {
                StarlineGames activity = this.games;
                ArrayList<String> digitOptions = activity.digitOptions;
                // Cleared for the same reason as in case 4, since this list must replace any
                // Single Pana or digit entries left by an earlier tap.
                digitOptions.clear();
                // Each Double Pana value has exactly two equal digits and one different one, such
                // as 100, 119 or 334; no value here repeats a digit three times, and the literals
                // in this case number 90.
                digitOptions.add("100");
                digitOptions.add("119");
                digitOptions.add("155");
                digitOptions.add("227");
                UiHelpers.addFourItems(digitOptions, "335", "344", "399", "588");
                UiHelpers.addFourItems(digitOptions, "669", "200", "110", "228");
                UiHelpers.addFourItems(digitOptions, "255", "336", "499", "660");
                UiHelpers.addFourItems(digitOptions, "688", "778", "300", "166");
                UiHelpers.addFourItems(digitOptions, "229", "337", "355", "445");
                UiHelpers.addFourItems(digitOptions, "599", "779", "788", "400");
                UiHelpers.addFourItems(digitOptions, "112", "220", "266", "338");
                UiHelpers.addFourItems(digitOptions, "446", "455", "699", "770");
                UiHelpers.addFourItems(digitOptions, "500", "113", "122", "177");
                UiHelpers.addFourItems(digitOptions, "339", "366", "447", "799");
                UiHelpers.addFourItems(digitOptions, "889", "600", "114", "277");
                UiHelpers.addFourItems(digitOptions, "330", "448", "466", "556");
                UiHelpers.addFourItems(digitOptions, "880", "899", "700", "115");
                UiHelpers.addFourItems(digitOptions, "133", "188", "223", "377");
                UiHelpers.addFourItems(digitOptions, "449", "557", "566", "800");
                UiHelpers.addFourItems(digitOptions, "116", "224", "233", "288");
                UiHelpers.addFourItems(digitOptions, "440", "477", "558", "990");
                UiHelpers.addFourItems(digitOptions, "900", "117", "144", "199");
                UiHelpers.addFourItems(digitOptions, "225", "388", "559", "577");
                UiHelpers.addFourItems(digitOptions, "667", "550", "668", "244");
                UiHelpers.addFourItems(digitOptions, "299", "226", "488", "677");
                digitOptions.add("118");
                digitOptions.add("334");
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Double Pana").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 6: {
                StarlineGames activity = this.games;
                ArrayList<String> digitOptions = activity.digitOptions;
                digitOptions.clear();
                // Triple Pana uses the ten values whose three digits are all equal, 000 through
                // 999 in steps of 111.
                digitOptions.add("000");
                digitOptions.add("111");
                digitOptions.add("222");
                digitOptions.add("333");
                UiHelpers.addFourItems(digitOptions, "444", "555", "666", "777");
                digitOptions.add("888");
                digitOptions.add("999");
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Triple Pana").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                StarlineGames activity = this.games;
                // The default branch still refreshes digitOptions through populateDigits before
                // sending it to OddEven.
                activity.populateDigits();
                activity.startActivity(new Intent(activity, OddEven.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Single Digit").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }
}
