package common;

import java.time.LocalDate;

public final class DateUtils {
    /** The history window covers the last 30 days up to and including end. */
    public static LocalDate rangeStart(LocalDate end) {
        // The window runs from 30 days before end, e.g. an end of the 31st gives a start of the
        // 1st.
        return end.minusDays(30);
    }
}
