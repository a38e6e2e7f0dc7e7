package com.jalmedor.konkanikantaram.main.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.datastore.db.DbConnection;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.player.QueueManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite songs (DbConnection.getFavourites), all in one page; a tap plays the list from
 * that song.
 */
public class FavoriteSongVM extends BaseViewModelList {

    public FavoriteSongVM(Context context, Bundle bundle) {
        super(context, bundle);
        // Read once here; getData does not read it again.
        setListData(new DbConnection(context).getFavourites());
        setIsEndedLoadMore();
    }

    @Override
    public void getData(int page) {
        setIsEndedLoadMore();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The downloaded files use this same play path.
        play(getListData(), position);
    }

    /**
     * Makes the songs the playing queue from position and asks the main screen to play it
     * (Global.HomeSongItemClicked), as a tapped home song does.
     */
    @SuppressWarnings("unchecked")
    public static void play(List<?> songs, int position) {
        QueueManager queueManager = QueueManager.getInstance();
        // addNewQueue adds to the queue's list, which getPlayingQueue makes if nothing was queued yet.
        queueManager.getPlayingQueue();
        // Copied into a new list, so the queue does not share this screen's list; the cast is
        // unchecked, so every element must be a Song.
        queueManager.addNewQueue(new ArrayList<>((List<Song>) songs), position);
        // Posted after the queue is set, so the receiver finds it already filled.
        EventBus.getDefault().post(new Global.HomeSongItemClicked());
    }
}
