/*
 * Builds the songs-of-a-category screen. The arguments carry the view model class, the layouts,
 * the Category itself for MusicByCategoryVM, and its name for the header title.
 */
package com.jalmedor.konkanikantaram.main.category;

import android.os.Bundle;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.main.home.HeaderListFragment;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;
import com.jalmedor.konkanikantaram.model.Category;

/**
 * The songs of a category under its name (MusicByCategoryVM); a tap plays them from that song.
 */
public class MusicByCategoryFragment extends HeaderListFragment {

    public static MusicByCategoryFragment newInstance(Category category) {
        Bundle args = buildArguments(MusicByCategoryVM.class, R.layout._base_list, R.layout.item_song, ItemSongsVM.class);
        // It is stored under the key that MusicByCategoryVM reads, so both must keep using
        // Constant.PREF_KEY_OBJECT.
        args.putParcelable(Constant.PREF_KEY_OBJECT, category);
        args.putString(KEY_TITLE, category.name);
        MusicByCategoryFragment fragment = new MusicByCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
