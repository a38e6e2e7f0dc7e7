package com.jalmedor.konkanikantaram.main.album;

import android.os.Bundle;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.main.home.HeaderListFragment;
import com.jalmedor.konkanikantaram.main.home.ItemAlbumVM;

/**
 * The albums of a home row ("more"): title is the row's name, id its playlist title id
 * (AllAlbumByVM); a tap opens the album.
 */
public class AllAlbumByFragment extends HeaderListFragment {

    /**
     * id is the playlist title id the albums are requested by; title only labels the header.
     */
    public static AllAlbumByFragment newInstance(String title, int id) {
        Bundle args = buildArguments(AllAlbumByVM.class, R.layout._base_list, R.layout.item_album, ItemAlbumVM.class);
        // Shown by HeaderListFragment.getTitle.
        args.putString(KEY_TITLE, title);
        args.putInt(Constant.PREF_KEY_ID, id);
        AllAlbumByFragment fragment = new AllAlbumByFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
