/*
 * Closes the SpDpTp screen it was built with as soon as a broadcast reaches it. onReceive reads
 * neither the intent nor kind, so every delivered broadcast has the same effect.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybevex.matka.Activity.SpDpTp;

/**
 * Registered by SpDpTp for android.intent.action.MAIN: the broadcast closes the screen.
 */
public final class StatusReceiver extends BroadcastReceiver {
    public final int kind;
    public final SpDpTp activity;

    public StatusReceiver(int kind, SpDpTp activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
