/*
 * Sets the platform's light sans-serif family in italic on a text view, whichever of the three
 * view constructors inflation or code calls.
 */
package com.jalmedor.konkanikantaram.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in light italic.
 */
public class TextViewLightItalic extends AppCompatTextView {

    public TextViewLightItalic(Context context) {
        super(context);
        init();
    }

    public TextViewLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewLightItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs after super, so it replaces any typeface or text style that the XML attributes
        // set.
        setTypeface(Typeface.create("sans-serif-light", Typeface.ITALIC));
    }
}
