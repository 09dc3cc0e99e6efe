/*
 * Click listener whose kind picks the action: 18 shows the DatePickerDialog held in target, and
 * every other kind finishes target as an Activity, so target's type must match the kind or the
 * cast throws ClassCastException.
 */
package app.click;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

/**
 * kind: 17 PlayHistory goes back; 18 opens the date picker given as target.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 18:
                ((DatePickerDialog) target).show();
                break;
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
