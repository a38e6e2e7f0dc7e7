package com.jalmedor.konkanikantaram.listener;

/**
 * Actions on a song item, by the item's position: add it to the queue, play it, delete it.
 */
public interface ItemMenuActionSongListener extends IBaseListener {
    /**
     * Each action gets the song's position in its list, not the song's id.
     */
    void onClickAddToQueue(int position);

    void onClickWatch(int position);

    void onClickDelete(int position);
}
