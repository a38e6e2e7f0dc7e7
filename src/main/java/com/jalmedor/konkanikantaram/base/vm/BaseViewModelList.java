/*
 * Paged list view model. The endless-scroll listener asks for a page number through onLoadMore,
 * and the subclass fetches that page in getData. The subclass then hands the results to
 * setListData to replace the list or to addListData to append to it. Both methods update the
 * backing list, forward the change to the data listener, set the empty-state flag and fire a
 * binding change. After each page, checkLoadingMoreComplete or setIsEndedLoadMore tells the scroll
 * listener that loading finished and whether more pages remain.
 */
package com.jalmedor.konkanikantaram.base.vm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.listener.IBaseListener;
import com.jalmedor.konkanikantaram.listener.IDataChangedListener;
import com.jalmedor.konkanikantaram.listener.IOnItemClickedListener;
import com.jalmedor.konkanikantaram.widgets.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModelList extends BaseViewModel implements EndlessRecyclerOnScrollListener.OnLoadMoreListener, IOnItemClickedListener {

    /**
     * Visibility constant for the empty-state view, which starts at GONE until the first result
     * arrives.
     */
    public ObservableInt isDataAvailable;


    /**
     * Computed from the current list instead of isDataAvailable, so it returns VISIBLE only while
     * the list is empty.
     */
    public int isVisibility() {
        if (getListData().size() > 0) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    protected EndlessRecyclerOnScrollListener mOnScrollListener;
    protected ArrayList<?> mDatas;
    private IDataChangedListener dataListener;
    protected IBaseListener iBaseListener;

    public BaseViewModelList(Context context) {
        this(context, null);
    }


    public BaseViewModelList(Context context, Bundle bundle) {
        super(context, bundle);
        initialize();
    }

    /**
     * Runs from the constructor, so the scroll listener, list and flag exist before any subclass
     * constructor code runs.
     */
    private void initialize() {
        mOnScrollListener = new EndlessRecyclerOnScrollListener(this);
        mDatas = new ArrayList<>();
        isDataAvailable = new ObservableInt();
        isDataAvailable.set(View.GONE);
    }

    public EndlessRecyclerOnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(self);
    }

    @Override
    public void onLoadMore(int currentPage) {
        getData(currentPage);
    }

    @Override
    public void onDestroyView() {
        dataListener = null;
        self=null;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDatas = null;
    }

    /**
     * Ends paging once the listener's current page reaches total. For example, page 3 with a total
     * of 3 stops further loads, while page 2 of 3 lets the next page load.
     */
    protected void checkLoadingMoreComplete(int total) {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded(mOnScrollListener.getCurrentPage() >= total);
    }

    protected void setIsEndedLoadMore() {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded(true);
    }

    protected void notifyDataChanged(List datas, boolean isAdding) {
        if (dataListener != null) {
            dataListener.onListDataChanged(datas, isAdding);
        }
    }

    protected void notifyDataChanged(boolean isAdding) {
        if (dataListener != null) {
            dataListener.onListDataChanged(mDatas, isAdding);
        }
    }

    /**
     * Recreates the list lazily after onDestroy has cleared it, so callers never receive null.
     */
    public ArrayList<?> getListData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    /**
     * Appends a page and notifies with only the new items; the empty-state view shows only while
     * the whole list is empty.
     */
    public void addListData(List data) {
        // After onDestroy the list is null, so appended pages are dropped, whereas setListData
        // recreates the list through getListData.
        if (mDatas != null) {
            mDatas.addAll(data);
            // The listener receives only the new page with isAdding true, so it can append instead
            // of rebuilding.
            notifyDataChanged(data, true);
            if (mDatas.size() > 0) {
                isDataAvailable.set(View.GONE);
            } else {
                isDataAvailable.set(View.VISIBLE);
            }
            Log.e("BaseViewModelList", "addListData: " + isDataAvailable);
            notifyChange();
        }
    }

    public void setListData(List data) {
        // Replaces the contents in place and keeps the same list instance.
        getListData().clear();
        getListData().addAll(data);
        // isAdding false signals a full replacement. An empty data list turns the empty-state view
        // on.
        notifyDataChanged(data, false);
        if (data.size() > 0) {
            Log.e("OK", "setListData: ");
            isDataAvailable.set(View.GONE);
        } else {
            isDataAvailable.set(View.VISIBLE);
        }
        Log.e("BaseViewModelList", "setListData: " + isDataAvailable.get());
        notifyChange();
    }

    @Override
    public abstract void getData(int currentPage);


    public IDataChangedListener getDataListener() {
        return dataListener;
    }

    public void setDataListener(IDataChangedListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onItemClicked(View view, int position) {
    }

    public IBaseListener getActionListener() {
        return this;
    }
}
