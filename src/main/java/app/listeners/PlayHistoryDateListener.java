/*
 * Receives the date picked in a dialog on the play-history screen. It formats the date as
 * day/MM/year, stores the text on the activity and reloads the history for that date.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.cybevex.matka.Activity.PlayHistory;

import java.util.Calendar;

public final class PlayHistoryDateListener
        implements DatePickerDialog.OnDateSetListener
{

    public final PlayHistory history;

    public PlayHistoryDateListener(PlayHistory history)
    {
        this.history = history;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // DatePicker months are zero-based, so 1 is added, and month indexes below 9 get a leading
        // zero. For example, day 5 with month index 2 gives "5/03/" followed by the year; the day
        // is never padded.
        String monthStr = "" + (month + 1);
        if (month < 9)
            monthStr = UiHelpers.concat("0", monthStr);
        String dateStr = day + "/" + monthStr + "/" + year;
        PlayHistory activity = history;
        activity.selectedDate = dateStr;
        Log.e("dateOpen", activity.selectedDate);
        activity.loadHistory();
    }
}
