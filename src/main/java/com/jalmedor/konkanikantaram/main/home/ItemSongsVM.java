/*
 * Binds one Song to a row and forwards taps to the list through the shared listener, cast to
 * ItemMenuActionSongListener, together with the row's position. A plain tap plays the song. The
 * more button opens the song_item popup menu and routes its watch and add-to-queue choices the
 * same way.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.IOnMenuItemClick;
import com.jalmedor.konkanikantaram.listener.ItemMenuActionSongListener;
import com.jalmedor.konkanikantaram.model.Song;

/**
 * Binds one song row (item_song, item_song_album, item_album_songs, item_song_queue). A tap plays
 * it and the more button offers play / add to queue, through the list's
 * ItemMenuActionSongListener.
 */
public class ItemSongsVM extends BaseAdapterVM {

    /**
     * It is protected so that subclasses can read the bound song.
     */
    protected Song item;

    public ItemSongsVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (Song) object;
    }

    public String getName() {
        return item.getTitle();
    }

    public String getArtistName() {
        return item.getMusicArtists();
    }

    public String getImage() {
        return item.image;
    }

    /**
     * The row's number in its list, from 1.
     */
    public String getNum() {
        return String.valueOf(position + 1);
    }

    @Override
    public void setData(Object object) {
        this.item = (Song) object;
        // Refreshes the bound getters after a reused row gets a new song.
        notifyChange();
    }

    public void onClick(View view) {
        // A row without a listener ignores the tap.
        if (listener != null) {
            ((ItemMenuActionSongListener) listener).onClickWatch(position);
        }
    }

    public void onClickAction(View view) {
        Global.showPopupMenu(self, view, R.menu.song_item, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem menuItem) {
                // The listener is checked when a menu item is picked, which may be some time after
                // the menu opened.
                if (listener == null) {
                    return;
                }
                // Any other menu id does nothing.
                if (menuItem.getItemId() == R.id.action_watch) {
                    ((ItemMenuActionSongListener) listener).onClickWatch(position);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    ((ItemMenuActionSongListener) listener).onClickAddToQueue(position);
                }
            }
        });
    }
}
