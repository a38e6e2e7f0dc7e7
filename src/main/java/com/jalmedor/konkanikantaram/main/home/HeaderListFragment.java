/*
 * Wraps SingleListFragment's list view in a header layout. createView inflates the header, places
 * the base view inside fr_content and writes getTitle into tv_title. Subclasses either pass
 * KEY_TITLE in their arguments or override getTitle.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;

/**
 * A SingleListFragment under a header (getHeaderLayout): the back control (btn_back), the title
 * (tv_title, from getTitle) and the list layout placed in fr_content.
 */
public class HeaderListFragment extends SingleListFragment {

    protected static final String KEY_TITLE = "KEY_TITLE";

    protected int getHeaderLayout() {
        return R.layout.layout_list_header;
    }

    protected String getTitle() {
        return requireArguments().getString(KEY_TITLE);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getHeaderLayout(), container, false);
        ViewGroup content = view.findViewById(R.id.fr_content);
        // The base view is inflated against fr_content so that its layout params fit that
        // container.
        content.addView(super.createView(inflater, content));
        TextView title = view.findViewById(R.id.tv_title);
        // A header layout without tv_title is allowed; the title is then skipped.
        if (title != null) {
            title.setText(getTitle());
        }
        return view;
    }
}
