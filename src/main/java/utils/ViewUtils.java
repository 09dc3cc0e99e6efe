/*
 * Two small view helpers. isEmpty is true only for null or zero-length text, so spaces count as
 * text. setLayoutManager gives a RecyclerView a vertical grid with the given column count.
 */
package utils;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewUtils {
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    /** A grid layout manager with the given number of columns. */
    public static void setLayoutManager(int columns, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
    }
}
