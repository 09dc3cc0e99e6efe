package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * kind 27: back on the AdminMessage chat screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) target).finish();
    }
}
