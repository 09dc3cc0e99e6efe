package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.OddEven;
import com.cybevex.matka.Activity.SingleBet;
import com.cybevex.matka.Activity.SpDpTp;
import com.cybevex.matka.Activity.SpMotor;
import com.cybevex.matka.Activity.StarlineGames;

import java.util.ArrayList;

/**
 * action selects the game screen to open: 0 closes, 1 SP/DP/TP, 2 SP Motor, 3 Single Digit, 4 to 6
 * pana lists, and any other value Odd/Even. Every launch passes market, timing, the digit list and
 * a game label.
 */
public final class StarlineGamesClickListener implements View.OnClickListener {
    public final int action;
    public final StarlineGames games;

    public StarlineGamesClickListener(StarlineGames games, int i) {
        this.action = i;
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
                // populateDigits refills digitOptions before the list is sent. digitOptions is
                // shared and may still hold a pana list from an earlier click.
                activity.populateDigits();
                // SpDpTp and SpMotor both receive the game label "singlepatti".
                activity.startActivity(new Intent(activity, SpDpTp.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "singlepatti").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 2: {
                StarlineGames activity = this.games;
                activity.populateDigits();
                // SP Motor is sent the same digit list and label as SP/DP/TP; only the target
                // screen differs.
                activity.startActivity(new Intent(activity, SpMotor.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "singlepatti").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3: {
                StarlineGames activity = this.games;
                activity.populateDigits();
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Single Digit").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 4: {
                StarlineGames activity = this.games;
                // The list is cleared first because digitOptions is reused across clicks.
                // Appending without clearing would mix game lists.
                ArrayList<String> arrayList = activity.digitOptions;
                // The Single Pana list holds 4 + 28×4 + 4 = 120 three-digit entries, each with
                // three distinct digits. Order matters because the receiving screen shows it as
                // given.
                arrayList.clear();
                arrayList.add("128");
                arrayList.add("137");
                arrayList.add("146");
                arrayList.add("236");
                UiHelpers.addFourItems(arrayList, "245", "290", "380", "470");
                UiHelpers.addFourItems(arrayList, "489", "560", "678", "579");
                UiHelpers.addFourItems(arrayList, "129", "138", "147", "156");
                UiHelpers.addFourItems(arrayList, "237", "246", "345", "390");
                UiHelpers.addFourItems(arrayList, "480", "570", "679", "120");
                UiHelpers.addFourItems(arrayList, "139", "148", "157", "238");
                UiHelpers.addFourItems(arrayList, "247", "256", "346", "490");
                UiHelpers.addFourItems(arrayList, "580", "670", "689", "130");
                UiHelpers.addFourItems(arrayList, "149", "158", "167", "239");
                UiHelpers.addFourItems(arrayList, "248", "257", "347", "356");
                UiHelpers.addFourItems(arrayList, "590", "680", "789", "140");
                UiHelpers.addFourItems(arrayList, "159", "168", "230", "249");
                UiHelpers.addFourItems(arrayList, "258", "267", "348", "357");
                UiHelpers.addFourItems(arrayList, "456", "690", "780", "123");
                UiHelpers.addFourItems(arrayList, "150", "169", "178", "240");
                UiHelpers.addFourItems(arrayList, "259", "268", "349", "358");
                UiHelpers.addFourItems(arrayList, "457", "367", "790", "124");
                UiHelpers.addFourItems(arrayList, "160", "179", "250", "269");
                UiHelpers.addFourItems(arrayList, "278", "340", "359", "368");
                UiHelpers.addFourItems(arrayList, "458", "467", "890", "125");
                UiHelpers.addFourItems(arrayList, "134", "170", "189", "260");
                UiHelpers.addFourItems(arrayList, "279", "350", "369", "378");
                UiHelpers.addFourItems(arrayList, "459", "567", "468", "126");
                UiHelpers.addFourItems(arrayList, "135", "180", "234", "270");
                UiHelpers.addFourItems(arrayList, "289", "360", "379", "450");
                UiHelpers.addFourItems(arrayList, "469", "478", "568", "127");
                UiHelpers.addFourItems(arrayList, "136", "145", "190", "235");
                UiHelpers.addFourItems(arrayList, "280", "370", "479", "460");
                arrayList.add("569");
                arrayList.add("389");
                arrayList.add("578");
                arrayList.add("589");
                // The intent passes the same ArrayList instance the activity keeps mutating. Its
                // contents are read when the intent is built, here right after filling.
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Single Pana").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 5: {
                StarlineGames activity = this.games;
                ArrayList<String> arrayList2 = activity.digitOptions;
                // The Double Pana list holds 4 + 21×4 + 2 = 90 entries. Each has exactly two equal
                // digits.
                arrayList2.clear();
                arrayList2.add("100");
                arrayList2.add("119");
                arrayList2.add("155");
                arrayList2.add("227");
                UiHelpers.addFourItems(arrayList2, "335", "344", "399", "588");
                UiHelpers.addFourItems(arrayList2, "669", "200", "110", "228");
                UiHelpers.addFourItems(arrayList2, "255", "336", "499", "660");
                UiHelpers.addFourItems(arrayList2, "688", "778", "300", "166");
                UiHelpers.addFourItems(arrayList2, "229", "337", "355", "445");
                UiHelpers.addFourItems(arrayList2, "599", "779", "788", "400");
                UiHelpers.addFourItems(arrayList2, "112", "220", "266", "338");
                UiHelpers.addFourItems(arrayList2, "446", "455", "699", "770");
                UiHelpers.addFourItems(arrayList2, "500", "113", "122", "177");
                UiHelpers.addFourItems(arrayList2, "339", "366", "447", "799");
                UiHelpers.addFourItems(arrayList2, "889", "600", "114", "277");
                UiHelpers.addFourItems(arrayList2, "330", "448", "466", "556");
                UiHelpers.addFourItems(arrayList2, "880", "899", "700", "115");
                UiHelpers.addFourItems(arrayList2, "133", "188", "223", "377");
                UiHelpers.addFourItems(arrayList2, "449", "557", "566", "800");
                UiHelpers.addFourItems(arrayList2, "116", "224", "233", "288");
                UiHelpers.addFourItems(arrayList2, "440", "477", "558", "990");
                UiHelpers.addFourItems(arrayList2, "900", "117", "144", "199");
                UiHelpers.addFourItems(arrayList2, "225", "388", "559", "577");
                UiHelpers.addFourItems(arrayList2, "667", "550", "668", "244");
                UiHelpers.addFourItems(arrayList2, "299", "226", "488", "677");
                arrayList2.add("118");
                arrayList2.add("334");
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Double Pana").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 6: {
                StarlineGames activity = this.games;
                ArrayList<String> arrayList3 = activity.digitOptions;
                // The Triple Pana list holds 10 entries, one per digit 0 to 9, each repeated three
                // times.
                arrayList3.clear();
                arrayList3.add("000");
                arrayList3.add("111");
                arrayList3.add("222");
                arrayList3.add("333");
                UiHelpers.addFourItems(arrayList3, "444", "555", "666", "777");
                arrayList3.add("888");
                arrayList3.add("999");
                activity.startActivity(new Intent(activity, SingleBet.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Triple Pana").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                StarlineGames activity = this.games;
                // Odd/Even uses the single-digit list and the "Single Digit" label, like case 3.
                activity.populateDigits();
                activity.startActivity(new Intent(activity, OddEven.class).putExtra("market", activity.marketName).putExtra("list", activity.digitOptions).putExtra("game", "Single Digit").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }
}
