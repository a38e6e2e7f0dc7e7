/*
 * Lists videos or categories, choosing the source from the intent extras. Only one source is
 * loaded: a category id comes before a playlist id, and a playlist id comes before the
 * full-category extra. Results go into the two lists shared with AdapterMore. Filling the category
 * list switches the adapter to category rows in a two-column grid. Tapping a category clears that
 * list, returns to a single-column list and loads that category's videos. A progress bar and an
 * empty-text view report loading, empty results and failures.
 */
package com.jalmedor.konkanikantaram.main.video2;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.AbstractActivity;
import com.jalmedor.konkanikantaram.base.view.BaseActivity;
import com.jalmedor.konkanikantaram.retrofit.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListVideoAct extends BaseActivity {

    /**
     * Read from the intent; any of these may be null when the extra is absent. namePlaylist is
     * preferred over fullCate for the toolbar title.
     */
    private String namePlaylist;
    private String idCate;
    private String fullCate;
    private String idPlaylist;
    private RecyclerView rcvVideo;
    private AdapterMore adapterMore;
    private ArrayList<ObjVideo> arrVideo;
    private ArrayList<ObjVideoCategory> arrVideoCate;

    /**
     * Extra keys that callers use to start this screen; ID_CATEGORY, ID_PLAYLIST and FULL_CATEGORY
     * choose what getData loads.
     */
    public static String NAME_PLAYLIST = "NAME_PLAYLIST";
    public static String ID_CATEGORY = "ID_CATEGORY";
    public static String FULL_CATEGORY = "FULL_CATEGORY";
    public static String ID_PLAYLIST = "ID_PLAYLIST";

    private ProgressBar progress;
    private TextView tvEmpty;

    @Override
    protected void onPrepareCreateView() {

    }

    @Override
    protected void initBeforeChildView() {
        super.initBeforeChildView();
        Intent intent = getIntent();
        namePlaylist = intent.getStringExtra(NAME_PLAYLIST);
        idCate = intent.getStringExtra(ID_CATEGORY);
        idPlaylist = intent.getStringExtra(ID_PLAYLIST);
        fullCate = intent.getStringExtra(FULL_CATEGORY);
    }

    @Override
    protected void initView() {
        rcvVideo = findViewById(R.id.rcv_video);
        progress = findViewById(R.id.progress);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    @Override
    protected void onViewCreated() {
        if (namePlaylist != null) {
            setToolbarTitle(namePlaylist);
        } else if (fullCate != null) {
            setToolbarTitle(fullCate);
        }
        // The adapter and both lists must exist before getData, because every response callback
        // adds into arrVideo or arrVideoCate and notifies adapterMore.
        setAdapterRCV();
        getData();
    }

    private void getData() {
        // Null and empty extras are treated alike; when all three are unset nothing is requested
        // and the progress bar stays as the layout sets it.
        if (idCate != null && !idCate.isEmpty()) {
            getVideoByCategory(idCate);
        } else if (idPlaylist != null && !idPlaylist.isEmpty()) {
            getVideoByPlaylist(idPlaylist);
        } else if (fullCate != null && !fullCate.isEmpty()) {
            getFullCategory();
        }
    }

    private void getFullCategory() {
        ApiUtils.getAPIService().getListCategory().enqueue(new Callback<ResponseCategory>() {
            @Override
            public void onResponse(Call<ResponseCategory> call, Response<ResponseCategory> response) {
                // A null body changes nothing, so the progress bar stays visible.
                if (response.body() != null) {
                    progress.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    // Categories are appended without clearing; the list is now non-empty, so
                    // AdapterMore switches to category rows, and the two-column grid layout is set
                    // only here on a successful load.
                    arrVideoCate.addAll(response.body().getData());
                    rcvVideo.setLayoutManager(new GridLayoutManager(self, 2, RecyclerView.VERTICAL, false));
                    adapterMore.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<ResponseCategory> call, Throwable t) {
                progress.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getVideoByCategory(String idCategory) {
        ApiUtils.getAPIService().getVideoCate(idCategory).enqueue(new Callback<ResponeMoreVideo>() {
            @Override
            public void onResponse(Call<ResponeMoreVideo> call, Response<ResponeMoreVideo> response) {
                // A null body, for example from an error status, leaves the progress and empty
                // views unchanged.
                if (response.body() != null) {
                    // An empty result shows the empty text, a non-empty one hides it, and the
                    // progress bar is hidden in both cases.
                    tvEmpty.setVisibility(response.body().getData().isEmpty() ? View.VISIBLE : View.GONE);
                    progress.setVisibility(View.GONE);
                    // Clearing first makes a later load, such as after tapping another category,
                    // replace the rows instead of appending to them.
                    arrVideo.clear();
                    arrVideo.addAll(response.body().getData());
                    adapterMore.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponeMoreVideo> call, Throwable t) {
                // On a network failure the progress bar is hidden and the empty text shown; the
                // lists and adapter are left as they were.
                progress.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same handling as getVideoByCategory, but it requests the videos of one playlist.
     */
    private void getVideoByPlaylist(String idPlaylist) {
        ApiUtils.getAPIService().getVideo(idPlaylist).enqueue(new Callback<ResponeMoreVideo>() {
            @Override
            public void onResponse(Call<ResponeMoreVideo> call, Response<ResponeMoreVideo> response) {
                if (response.body() != null) {
                    tvEmpty.setVisibility(response.body().getData().isEmpty() ? View.VISIBLE : View.GONE);
                    progress.setVisibility(View.GONE);
                    arrVideo.clear();
                    arrVideo.addAll(response.body().getData());
                    adapterMore.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponeMoreVideo> call, Throwable t) {
                progress.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setAdapterRCV() {
        arrVideo = new ArrayList<>();
        arrVideoCate = new ArrayList<>();
        // arrVideoCate is cleared before the request, so when the videos arrive and
        // notifyDataSetChanged runs, AdapterMore switches to video rows; the layout manager goes
        // back to one vertical column to match.
        adapterMore = new AdapterMore(arrVideo, arrVideoCate, new AdapterMore.CategoryClickListener() {
            @Override
            public void onListener(ObjVideoCategory objVideoCategory) {
                setToolbarTitle(objVideoCategory.getName());
                arrVideoCate.clear();
                rcvVideo.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
                getVideoByCategory(objVideoCategory.getId().toString());
            }
        });
        // Starts as a vertical list; getFullCategory replaces it with the grid once categories
        // load.
        rcvVideo.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        rcvVideo.setAdapter(adapterMore);
    }

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_list_video;
    }
}
