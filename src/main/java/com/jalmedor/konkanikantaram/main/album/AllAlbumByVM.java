/*
 * Loads the albums of one playlist title from the backend page by page and shows them in a
 * two-column grid. The constructor reads the title id from the bundle and asks for page 1. Each
 * successful getData appends its page and passes the total page count to checkLoadingMoreComplete.
 */
package com.jalmedor.konkanikantaram.main.album;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.model.Album;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;

/**
 * The albums of the playlist title given as Constant.PREF_KEY_ID, by pages, two to a row.
 */
public class AllAlbumByVM extends BaseViewModelList {

    private static final String TAG = AllAlbumByVM.class.getSimpleName();
    private final int titleId;

    public AllAlbumByVM(Context context, Bundle bundle) {
        super(context, bundle);
        // Bundle.getInt gives 0 when the bundle holds no id.
        titleId = bundle.getInt(Constant.PREF_KEY_ID);
        getData(1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(self, 2);
    }

    @Override
    public void getData(int page) {
        RequestManager.getAllAlbumBy(page, titleId, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Album.class));
                checkLoadingMoreComplete(response.getTotalPage());
            }

            @Override
            public void onError(String message) {
                Log.e(TAG, "onError: " + message);
                // On failure nothing is added to the list, and the scroll listener is told the
                // page failed.
                mOnScrollListener.onLoadMoreFailed();
            }
        });
    }
}
