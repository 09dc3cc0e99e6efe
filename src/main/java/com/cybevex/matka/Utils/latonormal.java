/*
 * TextView that applies the bundled font in each constructor, so the font is used both when it is
 * created in code and when a layout inflates it; ResourcesCompat.getFont loads it synchronously.
 */
package com.cybevex.matka.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cybevex.matka.R;

/**
 * TextView in the regular typeface (res/font/latonormal.ttf).
 */
public class latonormal extends TextView {

    public latonormal(Context context) {
        super(context);
        setTypeface(ResourcesCompat.getFont(context, R.font.latonormal));
    }

    public latonormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.latonormal));
    }
}
