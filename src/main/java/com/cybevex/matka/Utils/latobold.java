/*
 * TextView that sets its typeface in both constructors, so it uses that font whether it is built
 * in code or inflated from a layout; ResourcesCompat.getFont loads the bundled font synchronously.
 */
package com.cybevex.matka.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cybevex.matka.R;

/**
 * TextView in the bold typeface (res/font/latobold.ttf).
 */
public class latobold extends TextView {

    public latobold(Context context) {
        super(context);
        setTypeface(ResourcesCompat.getFont(context, R.font.latobold));
    }

    public latobold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.latobold));
    }
}
