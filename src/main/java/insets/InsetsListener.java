package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view by the system bars, so an edge-to-edge screen keeps its content clear of them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Kept by the constructor; the padding below is the same for every kind.
     */
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces the view's padding rather than adding to it, so any padding set in XML is lost.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
