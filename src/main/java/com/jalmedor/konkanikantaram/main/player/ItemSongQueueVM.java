package com.jalmedor.konkanikantaram.main.player;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.IOnMenuItemClick;
import com.jalmedor.konkanikantaram.listener.ItemMenuActionSongListener;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;

/**
 * A row of the queue page (item_song_queue, whose binding takes an ItemSongsVM): a tap plays the
 * song, its more button offers play and remove from the queue. The list's listener
 * (QueueSongVM) does both.
 */
public class ItemSongQueueVM extends ItemSongsVM {

    public ItemSongQueueVM(Context self, Object object, int position) {
        super(self, object, position);
    }

    @Override
    public void onClick(View view) {
        // Without a listener a tap does nothing.
        if (listener != null) {
            ((ItemMenuActionSongListener) listener).onClickWatch(position);
        }
    }

    @Override
    public void onClickAction(View view) {
        Global.showPopupMenu(self, view, R.menu.menu_song_queue, new IOnMenuItemClick() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                // The listener is checked when an item is picked, not when the menu opens.
                if (listener == null) {
                    return;
                }
                // Any other item of the menu is ignored.
                if (item.getItemId() == R.id.action_play_queue) {
                    ((ItemMenuActionSongListener) listener).onClickWatch(position);
                } else if (item.getItemId() == R.id.action_remove_queue) {
                    ((ItemMenuActionSongListener) listener).onClickDelete(position);
                }
            }
        });
    }
}
