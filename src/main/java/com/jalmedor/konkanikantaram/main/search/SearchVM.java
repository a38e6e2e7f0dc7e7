package com.jalmedor.konkanikantaram.main.search;

import android.content.Context;

import com.jalmedor.konkanikantaram.main.home.SongListVM;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;
import com.jalmedor.konkanikantaram.widgets.recyclerview.EndlessRecyclerOnScrollListener;

/**
 * Songs whose title holds the query, by pages; nothing until the first search. No match shows the
 * list's empty text.
 */
public class SearchVM extends SongListVM {

    private String query;

    public SearchVM(Context context) {
        // There is no fixed request; each page is asked for with the query.
        super(context, null);
    }

    /**
     * Replaces the results with those of query; answers still coming for an earlier query are
     * dropped.
     */
    public void search(String query) {
        this.query = query;
        // The new listener marks the current query; answers compare against it.
        mOnScrollListener = new EndlessRecyclerOnScrollListener(this);
        getListData().clear();
        notifyDataChanged(false);
        getData(1);
    }

    @Override
    public void getData(int page) {
        // Captured at request time, so an answer can tell whether its query is still current.
        final EndlessRecyclerOnScrollListener pager = mOnScrollListener;
        RequestManager.searchSongs(page, query, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A newer search has replaced the listener: this answer is dropped.
                if (pager == mOnScrollListener) {
                    addListData(response.getDataList(Song.class));
                    // The total page count from the answer decides whether more pages load.
                    checkLoadingMoreComplete(response.getTotalPage());
                }
            }

            @Override
            public void onError(String message) {
                if (pager == mOnScrollListener) {
                    onPageError(message);
                }
            }
        });
    }
}
