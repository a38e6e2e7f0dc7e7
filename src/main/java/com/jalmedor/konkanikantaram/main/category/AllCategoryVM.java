/*
 * Fetches every music category in one request and shows them two to a row. getData marks loading
 * ended before the request is sent, so the list never asks for a second page. The answer is
 * appended when it arrives.
 */
package com.jalmedor.konkanikantaram.main.category;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.model.Category;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;

/**
 * All music categories, two to a row; the backend gives them in one answer, so there is no
 * second page.
 */
public class AllCategoryVM extends BaseViewModelList {

    private static final String TAG = AllCategoryVM.class.getSimpleName();

    public AllCategoryVM(Context context) {
        super(context);
        getData(1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(self, 2);
    }

    @Override
    public void getData(int page) {
        // Loading is marked ended up front, whatever the request's outcome, so the page number is
        // never used.
        setIsEndedLoadMore();
        RequestManager.getAllCategories(new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Category.class));
            }

            @Override
            public void onError(String message) {
                // A failure is only logged, and nothing is added to the list.
                Log.e(TAG, "onError: " + message);
            }
        });
    }
}
