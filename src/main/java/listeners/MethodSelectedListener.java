package listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Withdraw method spinner. Position 0 is the "Select Method" placeholder; the choice is only
 * logged, since the withdraw request does not send a method.
 */
public final class MethodSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 logs the placeholder's text like any other choice.
        Log.e("method", String.valueOf(parent.getItemAtPosition(position)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.e("method", "none");
    }
}
