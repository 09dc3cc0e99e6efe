package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cybevex.matka.Activity.FullSangam;
import com.cybevex.matka.Activity.HalfSangam;
import com.cybevex.matka.Activity.JodiBulk;
import com.cybevex.matka.Activity.RedBracket;
import com.cybevex.matka.Activity.SingleBetBulk;
import com.cybevex.matka.Activity.SinglePannaBulk;
import com.cybevex.matka.Activity.StarlineGames;

import java.util.ArrayList;

/**
 * The main-market games of StarlineGames (shown when Home opens it for a market), each opening its bet screen: 0 Jodi
 * (bulk), 1 Single Digit bulk, 2 Single Pana bulk, 3 Red Bracket, 4 Half Sangam, 5 Full Sangam. The extras follow
 * StarlineGamesClickListener: market, the number list and a game label.
 */
public final class MainGamesClickListener implements View.OnClickListener {
    public final StarlineGames games;
    public final int action;

    public MainGamesClickListener(StarlineGames games, int action) {
        this.games = games;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen;
        String game;
        // Stays empty for Single Digit, Red Bracket and both sangams, which receive an empty list.
        ArrayList<String> list = new ArrayList<>();
        switch (action) {
            case 0:
                screen = JodiBulk.class;
                game = "jodi";
                // All 100 two-digit jodis, zero-padded: 0 becomes "00", 7 becomes "07", 99 stays
                // "99".
                for (int i = 0; i < 100; i++) {
                    list.add(String.format("%02d", i));
                }
                break;
            case 1:
                screen = SingleBetBulk.class;
                game = "Single Digit";
                break;
            case 2:
                screen = SinglePannaBulk.class;
                game = "Single Pana";
                // The pannas with three different digits.
                for (String panna : HalfSangam.allPannas()) {
                    // Counts distinct characters, so "123" (3) is kept and "112" (2) or "111" (1)
                    // are dropped.
                    if (panna.chars().distinct().count() == 3) {
                        list.add(panna);
                    }
                }
                break;
            case 3:
                screen = RedBracket.class;
                game = "Red Bracket";
                break;
            case 4:
                screen = HalfSangam.class;
                game = "Half Sangam";
                break;
            // Any action other than 0 to 4 opens Full Sangam.
            default:
                screen = FullSangam.class;
                game = "Full Sangam";
                break;
        }
        // games.marketName must be set before a click; it is sent as "market".
        games.startActivity(new Intent(games, screen).putExtra("market", games.marketName).putExtra("list", list).putExtra("game", game).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
