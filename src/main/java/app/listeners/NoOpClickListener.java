/*
 * Click listener whose handler does nothing, so a click on its view has no effect.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener
    implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
    }
}
