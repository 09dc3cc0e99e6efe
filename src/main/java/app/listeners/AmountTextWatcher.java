/*
 * Reacts to typing on the JodiBulk screen, with the action given at construction choosing what
 * onTextChanged does; the before and after callbacks do nothing. Action 0 clamps the amount field,
 * and any other action clicks the add button.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevex.matka.Activity.JodiBulk;

public final class AmountTextWatcher implements TextWatcher {
    public final JodiBulk bulk;
    public final int action;

    public AmountTextWatcher(JodiBulk bulk, int action) {
        this.action= action;
        this.bulk= bulk;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int action = this.action;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int action = this.action;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (action) {
            case 0:
                // Empty text is skipped before parsing; typing 12000 rewrites the field to 10000.
                if (!text.toString().isEmpty() && Integer.parseInt(text.toString()) > 10000)
                    bulk.amountInput.setText("10000");
                return;
            default:
                // Reaching exactly two characters, e.g. 47, runs the add button's click handler.
                if (text.toString().length() == 2)
                    bulk.addButton.performClick();
                return;
        }
    }
}
