package com.jalmedor.konkanikantaram.main.player;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.ItemMenuActionSongListener;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The queue page (layout_list_playing, rows item_song_queue with ItemSongQueueVM): QueueManager's
 * queue, in one page, shown again whenever the queue changes. Playing a row makes it the queue's
 * current song and plays it through the media controller of the screen (the player screens attach
 * one once connected to MusicService); removing a row takes it out of the queue.
 */
public class QueueSongVM extends BaseViewModelList implements ItemMenuActionSongListener {

    public QueueSongVM(Context context) {
        super(context);
        EventBus.getDefault().register(this);
        // Filled at once; the queue is not loaded over the network.
        getData(1);
    }

    /**
     * The whole queue, whatever the page.
     */
    @Override
    public void getData(int page) {
        // The whole queue on every call, and load-more is ended, so the page number is never used.
        setListData(QueueManager.getInstance().getPlayingQueue());
        setIsEndedLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Global.ItemChanged event) {
        // Only ItemChanged reloads the list; a new current song alone does not.
        getData(1);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClickWatch(int position) {
        // Set before the controller is looked up, so the queue's current song moves even with no
        // controller.
        QueueManager.getInstance().setPositionCurrentItem(position);
        // self must be an Activity, or this cast throws.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController((Activity) self);
        if (controller != null) {
            // The media id is the queue position as text: row 3 gives "3".
            controller.getTransportControls().playFromMediaId(String.valueOf(position), null);
        }
    }

    /**
     * The song is in the queue already.
     */
    @Override
    public void onClickAddToQueue(int position) {
    }

    /**
     * The queue keeps its last song; removing a song before the current one keeps the current
     * one current.
     */
    @Override
    public void onClickDelete(int position) {
        QueueManager queueManager = QueueManager.getInstance();
        // Remove answers false when it refuses; only then does the toast show.
        if (queueManager.remove(position)) {
            // The list is shown again only when something was removed.
            getData(1);
        } else {
            AppUtil.showToast(self, R.string.msg_queue_keeps_last_song);
        }
    }
}
