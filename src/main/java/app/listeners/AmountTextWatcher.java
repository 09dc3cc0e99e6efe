package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybevex.matka.Activity.JodiBulk;

/**
 * Watches the amount or number field on JodiBulk. Action 0 caps the amount, and any other action
 * auto-adds the bid.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final JodiBulk bulk;
    public final int action;

    public AmountTextWatcher(JodiBulk bulk, int i) {
        this.action= i;
        this.bulk= bulk;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.action;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.action;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (action) {
            case 0:
                // Values over 10000 are replaced with 10000. Non-numeric text makes parseInt
                // throw. Setting the text fires this callback again, but "10000" is not over the
                // cap, so it stops.
                if (!charSequence.toString().isEmpty() && Integer.parseInt(charSequence.toString()) > 10000)
                    bulk.amountInput.setText("10000");
                return;
            default:
                // Exactly two characters triggers the add button, as if the user tapped it.
                if (charSequence.toString().length() == 2)
                    bulk.addButton.performClick();
                return;
        }
    }
}
