// Stand-in for the library it.mike5v:viewmoretextview, which no repository here serves: a plain
// TextView under the library's class name, so layouts and bindings that name it inflate and build.
package it.mike5v.viewmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the library's expandable text view: shows its whole text.
 */
public class ViewMoreTextView extends AppCompatTextView {

    public ViewMoreTextView(Context context) {
        super(context);
    }

    /**
     * Library-only attributes in attrs are ignored here, unlike the library.
     */
    public ViewMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
