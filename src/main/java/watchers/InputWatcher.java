package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevex.matka.Activity.ChartMenu;
import com.cybevex.matka.Activity.SpDpTp;

import java.util.Locale;
import java.util.Map;

/**
 * kind: 3 filters the ChartMenu list by the search text; 9 caps the SpDpTp amount at 10000.
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast by kind: a ChartMenu for 3, an SpDpTp for any other value.
     */
    public final Object target;

    public InputWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 3:
                // filteredRows is the list the chart adapter shows; a row (a map with "name", or
                // a plain name) stays when its name contains the text, case ignored.
                ChartMenu chartMenu = (ChartMenu) target;
                // Trimmed and lower-cased, so " Kal " matches "kal". An empty query keeps every
                // row, since every string contains "".
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                chartMenu.filteredRows.clear();
                for (Object row : chartMenu.chartRows) {
                    Object name = row instanceof Map ? ((Map) row).get("name") : row;
                    if (String.valueOf(name).toLowerCase(Locale.ROOT).contains(query)) {
                        chartMenu.filteredRows.add(row);
                    }
                }
                // With no adapter yet, nothing is redrawn, but filteredRows is still rebuilt.
                if (chartMenu.chartList.getAdapter() != null) {
                    chartMenu.chartList.getAdapter().notifyDataSetChanged();
                }
                break;
            default:
                // Setting the text fires this again, but "10000" is not over the cap, so it stops.
                SpDpTp spDpTp = (SpDpTp) target;
                // Empty text is skipped. Typing "10001" resets the field to "10000".
                if (!s.toString().isEmpty() && Integer.parseInt(s.toString()) > 10000) {
                    spDpTp.amountInput.setText("10000");
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
