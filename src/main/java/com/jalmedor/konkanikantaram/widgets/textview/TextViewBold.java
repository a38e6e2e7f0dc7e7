/*
 * Every constructor makes whatever typeface the view ends up with bold, so views built from
 * layouts and from code look the same.
 */
package com.jalmedor.konkanikantaram.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in bold.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after super, so the typeface set from XML attributes is kept and only made bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
