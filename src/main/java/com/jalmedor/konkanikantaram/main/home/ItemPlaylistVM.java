/*
 * Exposes one Playlist to an item layout's bindings, with its title, image, formatted count and a
 * fixed height, plus click handlers that forward the item's position to the listener inherited
 * from BaseAdapterVM.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseAdapterVM;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.IOnClickListener;
import com.jalmedor.konkanikantaram.listener.IOnItemClickedListener;
import com.jalmedor.konkanikantaram.listener.IOnMenuItemClick;
import com.jalmedor.konkanikantaram.listener.ItemMenuActionListener;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.util.AppUtil;

public class ItemPlaylistVM extends BaseAdapterVM implements IOnClickListener {


    private Playlist item;
    private int height;
    private int margin;

    public ItemPlaylistVM(Context self, Object object, int position) {
        super(self, position);
        this.item = (Playlist) object;
        // Integer math runs left to right: a screen 1080 px wide gives 1080/2 = 540, times 3 =
        // 1620, divided by 4 = 405 px, which is three quarters of half the width. The cast needs
        // self to be an Activity.
        height = AppUtil.getScreenWidth((Activity) self)/2*3/4;
        margin = AppUtil.convertDpToPixel(8.0F);
    }


    public String getTitle() {
        return item.title;
    }

    public String getImage() {
        return item.image;
    }

    public String getCount() {
        // bind_count is used as a String.format pattern, with the playlist count as its only
        // argument.
        return String.format(self.getString(R.string.bind_count), item.count);
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public void setData(Object object) {
        this.item = (Playlist) object;
        // notifyChange refreshes every bound getter, so a recycled row shows the new playlist.
        notifyChange();

    }

    @Override
    public void onClick(View v) {
        // When set, the listener must implement IOnItemClickedListener, or the cast throws.
        if (listener != null) {
            ((IOnItemClickedListener) listener).onItemClicked(v, position);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constant.PREF_KEY_OBJECT, item);

    }

    public void onClickActionMore(View view) {
        // Unlike onClick there is no null check here: a tap on either menu entry needs listener to
        // be an ItemMenuActionListener.
        Global.showPopupMenu(self, view, R.menu.playlist_item, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_add_to_mylist:
                        ((ItemMenuActionListener) listener).onClickAddToList(position);
                        break;

                    case R.id.action_watch:
                        ((ItemMenuActionListener) listener).onClickWatch(position);
                        break;

                }
            }
        });

    }
}
