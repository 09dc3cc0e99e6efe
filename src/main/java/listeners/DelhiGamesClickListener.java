package listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import com.cybevex.matka.Activity.DelhiGames;
import com.cybevex.matka.Activity.JodiBulk;
import com.cybevex.matka.Activity.OddEven;
import com.cybevex.matka.Activity.RedBracket;
import com.cybevex.matka.Activity.SingleBet;
import com.cybevex.matka.Activity.SingleBetBulk;

/**
 * DelhiGames icons, each opening a bet screen for the market passed to DelhiGames: 0 Single Digit,
 * 1 Jodi (bulk), 2 Red Bracket, 3 Odd/Even, 4 Single Digit bulk. The extras follow
 * StarlineGamesClickListener: market, the number list (the digits, or the jodis for Jodi) and a
 * game label (no timing: Delhi markets have none).
 */
public final class DelhiGamesClickListener implements View.OnClickListener {
    public final DelhiGames activity;
    public final int action;

    public DelhiGamesClickListener(DelhiGames activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DelhiGames activity = this.activity;
        // digits is refilled with "0" to "9" before each launch.
        activity.populateDigits();
        Class<?> screen;
        String game;
        // Defaults to the digits; only Jodi puts its own list here.
        ArrayList<String> list = activity.digits;
        switch (action) {
            case 0:
                screen = SingleBet.class;
                game = "Single Digit";
                break;
            case 1:
                screen = JodiBulk.class;
                game = "jodi";
                // A jodi is a two-digit number, "00" to "99".
                list = new ArrayList<>();
                for (int i = 0; i < 100; i++) {
                    // %02d pads to two places, so 7 becomes "07" and the list runs "00", "01" …
                    // "99", 100 entries.
                    list.add(String.format("%02d", i));
                }
                break;
            case 2:
                screen = RedBracket.class;
                game = "Red Bracket";
                break;
            case 3:
                screen = OddEven.class;
                // Odd/Even and the bulk screen reuse the Single Digit label; only the screen class
                // tells them apart.
                game = "Single Digit";
                break;
            default:
                screen = SingleBetBulk.class;
                game = "Single Digit";
                break;
        }
        // setFlags replaces any flags the intent had, leaving only FLAG_ACTIVITY_NEW_TASK.
        activity.startActivity(new Intent(activity, screen).putExtra("market", activity.market).putExtra("list", list).putExtra("game", game).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
