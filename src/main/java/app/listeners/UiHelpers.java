/*
 * Static helpers for small int lookups, for joining strings, and for copying EditText text into
 * lists and maps. The class is abstract and has only static members.
 */
package app.listeners;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class UiHelpers {
    /**
     * Returns 1 to 4 unchanged; any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static int normalizeIndex(int value) {
        if (value == 1) {
            return 1;
        }
        if (value == 2) {
            return 2;
        }
        if (value == 3) {
            return 3;
        }
        if (value == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Adds base to the string's hash, then multiplies, with int overflow wrapping silently. For
     * expr "a" (hash 97), base 3 and multiplier 2, the result is 200.
     */
    public static int hashWeighted(int base, int multiplier, String expr) {
        return (expr.hashCode() + base) * multiplier;
    }

    public static String concat(String left, String right) {
        return new StringBuilder(left).append(right).toString();
    }

    /**
     * The Object cast makes append use String.valueOf, so a null builder appends "null".
     */
    public static String concatBuilder(String left, StringBuilder right) {
        return new StringBuilder(left).append((Object) right).toString();
    }

    /**
     * Changes the caller's builder and returns its whole content, not just the two appended parts.
     */
    public static String appendBoth(StringBuilder builder, String left, String right) {
        builder.append(left);
        builder.append(right);
        return builder.toString();
    }

    public static void addInputText(EditText editText, ArrayList<String> list) {
        list.add(editText.getText().toString());
    }

    /**
     * Copies the field's text at call time; an existing entry under key is overwritten.
     */
    public static void putInputText(EditText editText, HashMap<String, String> map, String key) {
        map.put(key, editText.getText().toString());
    }

    public static void addFourItems(ArrayList<String> list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    /**
     * Maps 1 to 9 onto NONE through CENTER_Y; 0, negatives and values above 9 throw
     * NullPointerException via throw null.
     */
    public static String toAnchorName(int value) {
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }
}
