package com.jalmedor.konkanikantaram.main.library;

import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.listener.IOnItemClickedListener;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.model.Video2;

/**
 * One row of the library's lists (item_artist): a Song (favourite, downloaded or on the device), a
 * favourite Video2, or a Playlist (a my-list entry or an artist on the device, with its count of
 * songs). A tap goes to the list's IOnItemClickedListener.
 */
public class ItemLibraryVM extends BaseAdapterVM {

    /**
     * Held as Object because one adapter shows songs, videos and playlists.
     */
    private Object item;

    public ItemLibraryVM(Context self, Object object, int position) {
        super(self, position);
        this.item = object;
    }

    public String getTitle() {
        // Anything that is neither a Song nor a Video2 is cast to Playlist, so any other type
        // throws ClassCastException in each getter.
        if (item instanceof Song) return ((Song) item).title;
        if (item instanceof Video2) return ((Video2) item).name;
        return ((Playlist) item).title;
    }

    public String getSubtitle() {
        if (item instanceof Song) return ((Song) item).getMusicArtists();
        if (item instanceof Video2) return ((Video2) item).description;
        // The playlist's count fills bind_count; for example, 12 songs puts 12 into that string.
        return String.format(self.getString(R.string.bind_count), ((Playlist) item).count);
    }

    public String getImage() {
        if (item instanceof Song) return ((Song) item).image;
        if (item instanceof Video2) return ((Video2) item).image;
        return ((Playlist) item).image;
    }

    @Override
    public void setData(Object object) {
        this.item = object;
        notifyChange();
    }

    public void onClick(View view) {
        // The list's listener must implement IOnItemClickedListener, or this cast throws.
        if (listener != null) {
            ((IOnItemClickedListener) listener).onItemClicked(view, position);
        }
    }
}
