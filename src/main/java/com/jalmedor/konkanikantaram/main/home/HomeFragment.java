/*
 * Loads the home feed through RequestManager and turns the returned Home object into the
 * HomeCategory rows that CategoryAdapter shows. initView wires the RecyclerView and the
 * pull-to-refresh listener before the first request, because both request callbacks clear and
 * refill the listData instance the adapter already holds and then call notifyDataSetChanged. The
 * initial load and the pull-to-refresh load build rows the same way; only the initial one may also
 * seed the player queue with the latest songs.
 */
package com.jalmedor.konkanikantaram.main.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseFragment;
import com.jalmedor.konkanikantaram.model.Home;
import com.jalmedor.konkanikantaram.model.HomeCategory;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;
import com.jalmedor.konkanikantaram.player.QueueManager;
import com.jalmedor.konkanikantaram.util.AppUtil;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    public static final String TAG = HomeFragment.class.getName();
    public static final int POSITION_FEATURE = 0;
    public static final int POSITION_CATEGORY = 1;
    public static final int POSITION_NEW = 2;
    public static final int POSITION_HOT = 3;
    public static final int POSITION_TOP = 4;
    public static final int POSITION_SONG = 5;


    private RecyclerView rcvCollection;
    /**
     * Shared by reference with the adapter; setUpReclerView must create it before any request
     * callback runs.
     */
    private ArrayList<HomeCategory> listData;
    private CategoryAdapter adapter;
    private Home home;
    /**
     * Index into home.getPlaylist_title() for the middle rows; it is reset to 0 at the start of
     * each conversion.
     */
    private int count = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view) {
        // The cast assumes self is an Activity.
        AppUtil.hideSoftKeyboard((Activity) self);
        rcvCollection = view.findViewById(R.id.rcv_Collection);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.yellow, R.color.green, R.color.blue);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden straight away rather than when the response arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                getDataRefresh();
            }
        });
        // Must run before getData so that listData and adapter exist when onSuccess fires.
        setUpReclerView();
        setHasOptionsMenu(true);
        getData();
    }

    private void getDataRefresh() {
        RequestManager.getHome(self, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Cleared before checking the result, so a null payload leaves the list empty; the
                // adapter is told either way.
                if (!listData.isEmpty()) {
                    listData.clear();
                }
                home = response.getDataObject(Home.class);
                if (home != null) {
                    convertDataFresh();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // On failure the current rows stay as they are; only a log line is written.
                Log.e(TAG, message);

            }
        });
    }

    @Override
    protected void getData() {
        getHome();
    }

    private void getHome() {
        RequestManager.getHome(self, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Same clear-then-fill order as getDataRefresh; the difference lies in convertData
                // seeding the queue.
                if (!listData.isEmpty()) {
                    listData.clear();
                }
                home = response.getDataObject(Home.class);
                if (home != null) {
                    convertData();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                Log.e(TAG, message);

            }
        });
    }

    private void setUpReclerView() {
        listData = new ArrayList<>();
        adapter = new CategoryAdapter(self, listData);
        rcvCollection.setHasFixedSize(true);
        rcvCollection.setLayoutManager(new LinearLayoutManager(self));
        rcvCollection.setAdapter(adapter);

    }

    /**
     * Row layout by index i: 0 is the banner row, 1 the category row, the last index the song row,
     * and each index between takes the next playlist_title entry. Example with getTotal_list() =
     * 5: the rows are feature, category, playlist_title[0], playlist_title[1], songs. The middle
     * rows need at least getTotal_list() - 3 playlist titles, or get(count) throws
     * IndexOutOfBoundsException.
     */
    private void convertData() {
        count = 0;
        for (int i = 0; i < home.getTotal_list(); i++) {
            HomeCategory category = new HomeCategory();
            // The feature and category checks come before the last-index check, so with a total of
            // 1 or 2 no song row is made.
            if (i == POSITION_FEATURE) {
                category.setType("feature");
                category.getListAlbum().addAll(home.getPlaylist_banner());
                category.setName("");
            } else if (i == POSITION_CATEGORY) {
                category.setType("category");
                category.getListCategory().addAll(home.getCategories());
                category.setName("Category");
            } else if (i == home.getTotal_list() - 1) {
                category.setType("song");
                category.setName("New Songs");
                category.getListSongs().addAll(home.getSongs());
                Log.e(TAG, "onSuccess: " + new Gson().toJson(home.getSongs()));
                // Seeds the player queue only when it is empty and there are songs, so the home
                // load does not replace an existing queue.
                if (home.getSongs().size() > 0 && QueueManager.getInstance().getPlayingQueue().size() == 0) {
                    QueueManager.getInstance().addNewQueue(home.getSongs());
                }

            } else {
                category.setType("new");
                category.getListAlbum().clear();
                // The id is stored as a string here and turned back into an int by CategoryAdapter
                // for its view-more event.
                category.setId(String.valueOf(home.getPlaylist_title().get(count).getId()));
                category.getListAlbum().addAll(home.getPlaylist_title().get(count).getList_playlist());
                category.setName(home.getPlaylist_title().get(count).getTitle());
                count++;
            }
            listData.add(category);
        }
    }
    /**
     * Same row layout as convertData, but it never touches the player queue.
     */
    private void convertDataFresh() {
        count = 0;
        for (int i = 0; i < home.getTotal_list(); i++) {
            HomeCategory category = new HomeCategory();
            if (i == POSITION_FEATURE) {
                category.setType("feature");
                category.getListAlbum().addAll(home.getPlaylist_banner());
                category.setName("");
            } else if (i == POSITION_CATEGORY) {
                category.setType("category");
                category.getListCategory().addAll(home.getCategories());
                category.setName("Category");
            } else if (i == home.getTotal_list() - 1) {
                category.setType("song");
                category.setName("New Songs");
                category.getListSongs().addAll(home.getSongs());
                Log.e(TAG, "onSuccess: " + new Gson().toJson(home.getSongs()));

            } else {
                category.setType("new");
                category.getListAlbum().clear();
                category.setId(String.valueOf(home.getPlaylist_title().get(count).getId()));
                category.getListAlbum().addAll(home.getPlaylist_title().get(count).getList_playlist());
                category.setName(home.getPlaylist_title().get(count).getTitle());
                count++;
            }
            listData.add(category);
        }
    }

}
