/*
 * Dialog button listener whose action decides how target is read. Action 0 treats target as a
 * FullSangam activity and action 1 as a ContextHolder; both open the admin URL and dismiss the
 * dialog. Action 2 expects a CallbackHandler and any higher action a SuccessListener; both cancel
 * the dialog and finish the activity reached through that object.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cybevex.matka.Activity.FullSangam;
import com.cybevex.matka.Activity.HalfSangam;
import com.cybevex.matka.Activity.TransferCoin;

import config.ConfigUrls;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                int defaultValue = FullSangam.DEFAULT_VALUE;
                FullSangam activity = (FullSangam) target;
                Uri uri = Uri.parse(ConfigUrls.getAdminUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                dialog.dismiss();
                break;
            case 1:
                // Only the holder's context field is used, and it must be able to start an
                // activity.
                Context context = ((ContextHolder) target).context;
                int defaultValue1 = HalfSangam.DEFAULT_VALUE;
                Uri uri0 = Uri.parse(ConfigUrls.getAdminUrl(context.getApplicationContext()));
                context.startActivity(new Intent("android.intent.action.VIEW", uri0));
                dialog.dismiss();
                break;
            case 2:
                // The dialog is cancelled before its owning activity is finished.
                dialog.cancel();
                ((TransferCoin) ((CallbackHandler) target).target).finish();
                break;
            default:
                dialog.cancel();
                ((SuccessListener) target).activity.finish();
                break;
        }
    }
}
