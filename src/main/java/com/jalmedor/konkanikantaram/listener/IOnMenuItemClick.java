package com.jalmedor.konkanikantaram.listener;

import android.view.MenuItem;

/**
 * Receives the item picked in a popup menu (Global.showPopupMenu).
 */
public interface IOnMenuItemClick {
    /**
     * Items are told apart by item.getItemId(), the id given in the menu resource.
     */
    void onMenuItemClick(MenuItem item);
}
