package app.listeners;

import android.content.Context;

/**
 * Carries the screen that built a dialog to its DialogClickListener (action 1), which starts the
 * recharge link from it.
 */
public final class ContextHolder {
    /**
     * Kept as given; the dialog's listener starts its intent from it.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
