/*
 * Declares the views of activity_song_detail as public final fields, holds the NowPlayingVM
 * variable and offers factories that inflate or bind that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_song_detail, and those taking no component use
 * DataBindingUtil's default one. setViewModel is abstract; ActivitySongDetailBindingImpl stores
 * the model in mViewModel, which getViewModel returns.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.player.NowPlayingVM;

/**
 * Base binding for activity_song_detail, the details of the song playing (shown from the
 * now-playing page's info button), with the NowPlayingVM.
 */
public abstract class ActivitySongDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgSong;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSinger;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViews;
    // variables
    @Bindable
    protected NowPlayingVM mViewModel;

    /**
     * The five views arrive already found and cast; _localFieldCount tells the base class how many
     * observable slots to keep.
     */
    protected ActivitySongDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgSong
        , TextView tvDescription
        , TextView tvSinger
        , TextView tvTitle
        , TextView tvViews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSong = imgSong;
        this.tvDescription = tvDescription;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
        this.tvViews = tvViews;
    }
    /**
     * ActivitySongDetailBindingImpl implements this by storing the model, observing it and
     * scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable NowPlayingVM ViewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public NowPlayingVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_song_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is not attached, and the caller must add the returned root
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_song_detail, null, false, bindingComponent);
    }

    public static ActivitySongDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySongDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_song_detail layout; the result is cast to this
        // type.
        return (ActivitySongDetailBinding)bind(bindingComponent, view, R.layout.activity_song_detail);
    }
}
