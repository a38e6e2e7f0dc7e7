/*
 * Opens the full category list in a header screen, passing AllCategoryVM, the list layout and the
 * category item layout to the base fragment.
 */
package com.jalmedor.konkanikantaram.main.category;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.home.HeaderListFragment;
import com.jalmedor.konkanikantaram.main.home.ItemCategoryVM;

/**
 * Every music category in a grid (AllCategoryVM); a tap opens its songs.
 */
public class AllCategoryFragment extends HeaderListFragment {

    public static AllCategoryFragment newInstance() {
        AllCategoryFragment fragment = new AllCategoryFragment();
        fragment.setArguments(buildArguments(AllCategoryVM.class, R.layout._base_list, R.layout.item_category_music2,
                ItemCategoryVM.class));
        return fragment;
    }

    @Override
    protected String getTitle() {
        // The title is a fixed string, so newInstance needs no KEY_TITLE argument.
        return getString(R.string.all_categories);
    }
}
