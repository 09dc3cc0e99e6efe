package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

/**
 * On attach, refreshes the state and runs e() on the object built from the parent of the view c.G;
 * detaching does nothing.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {

    public final w_2 host;
    public final K_2 state;

    public AttachListener(w_2 host, K_2 state) {
        this.host = host;
        this.state = state;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        K_2 k_2 = this.state;
        k_2.k();
        g_2.f((ViewGroup) k_2.c.G.getParent(), host.c.D()).e();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
