/*
 * Binds one album to a card and sends a tap on the default EventBus as ItemAlbumClicked. The card
 * height is half the screen width, computed once in the constructor, which casts the context to
 * Activity.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds one album card (item_album, item_album_home); a tap opens the album (ItemAlbumClicked).
 */
public class ItemAlbumVM extends BaseAdapterVM {

    private Album item;
    /**
     * For example, on a 1080-pixel-wide screen this is 540.
     */
    private int height;

    public ItemAlbumVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (Album) object;
        // Square cards, two to a row.
        height = AppUtil.getScreenWidth((Activity) self) / 2;
    }

    public String getName() {
        return item.name;
    }

    public String getImage() {
        return item.image;
    }

    /**
     * Puts item.count into the bind_count format string from resources.
     */
    public String getSongCount() {
        return String.format(self.getString(R.string.bind_count), item.count);
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void setData(Object object) {
        this.item = (Album) object;
        // Refreshes the bound getters after the row is given a new album.
        notifyChange();
    }

    public void onItemClicked(View view) {
        EventBus.getDefault().post(new Global.ItemAlbumClicked(item));
    }
}
