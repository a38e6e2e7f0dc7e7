package com.jalmedor.konkanikantaram.listener;

import android.view.View;

/**
 * Told when the item at position of a list is clicked.
 */
public interface IOnItemClickedListener extends IBaseListener {
    /**
     * position counts from zero and indexes the list data, read with getListData().get(position).
     */
    void onItemClicked(View view, int position);
}
