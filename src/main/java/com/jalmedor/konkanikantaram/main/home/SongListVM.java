package com.jalmedor.konkanikantaram.main.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.listener.ItemMenuActionSongListener;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A paged list of songs from the backend (album, category, search): a tap plays the list from
 * that song, the row menu adds one song to the queue.
 */
public abstract class SongListVM extends BaseViewModelList implements ItemMenuActionSongListener {

    private static final String TAG = SongListVM.class.getSimpleName();

    public SongListVM(Context context, Bundle bundle) {
        super(context, bundle);
    }

    /**
     * Adds an answered page of songs and ends paging at the answer's last page.
     */
    protected BaseRequest.CompleteListener songsPageListener() {
        return new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Each answered page is appended, so the list grows page by page.
                addListData(response.getDataList(Song.class));
                // Passes the answer's total page count, so paging ends once the last page is in.
                checkLoadingMoreComplete(response.getTotalPage());
            }

            @Override
            public void onError(String message) {
                onPageError(message);
            }
        };
    }

    /**
     * A page failed: it may be asked for again by scrolling.
     */
    protected void onPageError(String message) {
        Log.e(TAG, "onError: " + message);
        // The scroll listener leaves its loading state; without this, no further page would be
        // requested.
        mOnScrollListener.onLoadMoreFailed();
        // The toast is skipped when there is no context.
        if (self != null) {
            AppUtil.showToast(self, message);
        }
    }

    /**
     * The queue becomes this list, from the tapped song; MainActivity2 then plays it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onClickWatch(int position) {
        // The cast assumes the list data is an ArrayList of Song. The whole list becomes the
        // queue, starting at the tapped position.
        QueueManager.getInstance().addNewQueue((ArrayList<Song>) getListData(), position);
        // Posted only after the queue is replaced, so whoever handles it finds the new queue.
        EventBus.getDefault().post(new Global.HomeSongItemClicked());
    }

    @Override
    public void onClickAddToQueue(int position) {
        // position indexes the current list data, and only that one song is added.
        QueueManager.getInstance().addToQueue((Song) getListData().get(position));
        AppUtil.showToast(self, R.string.msg_added_to_queue);
    }

    /**
     * Backend lists can't be changed from the app.
     */
    @Override
    public void onClickDelete(int position) {
    }
}
