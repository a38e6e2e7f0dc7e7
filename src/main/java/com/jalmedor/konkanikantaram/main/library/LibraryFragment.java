/*
 * Wires the library tab's entries to EventBus posts and loads no data of its own. createView
 * inflates the binding that initView then reads, so createView has to run first. Five entries go
 * through onClickPost, each with its own Global.LocalItemTypeClick, while my list posts a fresh
 * AddListObj instead.
 */
package com.jalmedor.konkanikantaram.main.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.view.BaseFragment;
import com.jalmedor.konkanikantaram.configs.Global;
import com.jalmedor.konkanikantaram.databinding.FragmentLibraryBinding;
import com.jalmedor.konkanikantaram.main.addlist.AddListObj;

import org.greenrobot.eventbus.EventBus;

/**
 * The library tab: entries for the favourite songs and videos, my list, downloads and the
 * device's songs and artists. A tap posts the event the main screen opens that list for
 * (Global.MyMusicItemClicked, or Global.ClickFavoriteAddList for my list).
 */
public class LibraryFragment extends BaseFragment {

    private FragmentLibraryBinding binding;

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_library;
    }

    @Override
    protected void init() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view) {
        // Each call registers a listener that posts a new Global.MyMusicItemClicked carrying that
        // entry's type, so every tap posts again.
        onClickPost(binding.tvFavorite, Global.LocalItemTypeClick.TYPE_FAVORITE);
        onClickPost(binding.tvFavoriteVideo, Global.LocalItemTypeClick.TYPE_FAVORITE_VIDEO);
        onClickPost(binding.tvDownloaded, Global.LocalItemTypeClick.TYPE_DOWNLOADED);
        onClickPost(binding.tvLocalSongs, Global.LocalItemTypeClick.TYPE_SONG);
        onClickPost(binding.tvLocalArtists, Global.LocalItemTypeClick.TYPE_ARITST);
        binding.tvMyList.setOnClickListener(v -> {
            // Only the title is set, from the library_my_list string; the rest of the AddListObj
            // keeps its defaults.
            AddListObj myList = new AddListObj();
            myList.title = getString(R.string.library_my_list);
            EventBus.getDefault().post(new Global.ClickFavoriteAddList(myList));
        });
    }

    /**
     * The type is captured by the lambda when the listener is set, not looked up at tap time.
     */
    private void onClickPost(View entry, Global.LocalItemTypeClick type) {
        entry.setOnClickListener(v -> EventBus.getDefault().post(new Global.MyMusicItemClicked(type)));
    }

    @Override
    protected void getData() {
    }
}
