/*
 * Gives touched views a press effect. ACTION_DOWN shrinks the view to 90 percent on both axes, and
 * every other action restores it to full size. It returns false, so the touch event is not
 * consumed and the view's own click handling still runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.cybevex.matka.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TouchScaleListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // The state value is read here but not used by the scaling logic.
      int state = MainActivity.DEFAULT_STATE;

      Intrinsics.checkNotNullParameter(v, "v");
      Intrinsics.checkNotNullParameter(event, "event");

      // Any non-down action restores the scale, ACTION_MOVE included, so the view returns to full
      // size as soon as the finger moves.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         v.setScaleX(0.9f);
         v.setScaleY(0.9f);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         v.setScaleX(1.0f);
         v.setScaleY(1.0f);
      } else {
         v.setScaleX(1.0f);
         v.setScaleY(1.0f);
      }
      // Returning false leaves the event unconsumed, so click listeners on the same view still
      // fire.
      return false;
   }
}
