/*
 * Backs the album screen. It keeps the Album from the bundle for the header getters and loads the
 * playlist's songs page by page through SongListVM's listener.
 */
package com.jalmedor.konkanikantaram.main.detail;

import android.content.Context;
import android.os.Bundle;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.main.home.SongListVM;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;

/**
 * The songs of the album given as Constant.PREF_KEY_OBJECT, by pages of the playlist.
 */
public class AlbumVM extends SongListVM {

    private final Album album;

    public AlbumVM(Context context, Bundle bundle) {
        super(context, bundle);
        // This must be set before getData(1), which reads album.id.
        album = bundle.getParcelable(Constant.PREF_KEY_OBJECT);
        getData(1);
    }

    public String getName() {
        return album.name;
    }

    public String getImage() {
        return album.image;
    }

    public String getSongCount() {
        // Puts album.count into the bind_count format string from resources.
        return String.format(self.getString(R.string.bind_count), album.count);
    }

    @Override
    public void getData(int page) {
        RequestManager.getItemByPlaylist(page, album.id, songsPageListener());
    }
}
