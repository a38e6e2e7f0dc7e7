package com.jalmedor.konkanikantaram.main.detail;

import android.os.Bundle;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.SingleListFragment;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;
import com.jalmedor.konkanikantaram.model.Album;

/**
 * An album (playlist): its picture, name and song count above its songs (AlbumVM); a tap plays
 * the album from that song.
 */
public class AlbumFragment extends SingleListFragment {

    public static AlbumFragment newInstance(Album album) {
        // Rows use item_song_album, but the same ItemSongsVM as the home song rows.
        Bundle args = buildArguments(AlbumVM.class, R.layout.fragment_album, R.layout.item_song_album, ItemSongsVM.class);
        // AlbumVM reads the album back to fill the header and to request the songs by album.id.
        args.putParcelable(Constant.PREF_KEY_OBJECT, album);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
