/*
 * Dialog button listener that cancels the dialog it is attached to. The stored action leads to the
 * same cancel for every value, 0 to 8 or any other.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                break;
        }
        dialog.cancel();
    }
}
