package com.jalmedor.konkanikantaram.listener;

/**
 * Actions of a playlist item's popup menu, by the item's position.
 */
public interface ItemMenuActionListener extends IBaseListener {
    /**
     * Both actions get the item's position in the list, not an id.
     */
    void onClickAddToList(int position);

    void onClickWatch(int position);
}
