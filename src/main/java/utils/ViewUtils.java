package utils;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewUtils {
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    public static boolean p(EditText editText) {
        return isEmpty(editText);
    }

    /** A grid layout manager with the given number of columns. */
    public static void setLayoutManager(int columns, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
    }

    public static void setupRecycler(int columns, RecyclerView recyclerView) {
        setLayoutManager(columns, recyclerView);
    }

    public static void applyGridLayout(int columns, RecyclerView recyclerView) {
        setLayoutManager(columns, recyclerView);
    }
}
