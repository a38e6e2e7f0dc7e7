/*
 * Binding for activity_play_video. It holds final references to the layout's views that have ids
 * and a bindable VideoPlayVM, and it offers static factories that inflate the layout or bind an
 * existing view. Every factory goes through DataBindingUtil with R.layout.activity_play_video. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete instance
 * they return supplies setViewModel.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.video2.VideoPlayVM;
import com.jalmedor.konkanikantaram.suuplayer.SuuPlayerView;

/**
 * Binding for R.layout.activity_play_video (PlayVideoActivity): the player, the video's name,
 * description and favourite button, and the list of the other videos, whose empty-state view
 * follows VideoPlayVM.isDataAvailable.
 */
public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final SuuPlayerView playerView;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VideoPlayVM mViewModel;

  /**
   * Receives the views already found in the inflated root, and passes the component, root and
   * local field count on to ViewDataBinding.
   */
  protected ActivityPlayVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flList, ImageView ivFavorite, LinearLayout llInfo, SuuPlayerView playerView,
      RecyclerView rcvData, TextView tvDescription, TextView tvNoData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flList = flList;
    this.ivFavorite = ivFavorite;
    this.llInfo = llInfo;
    this.playerView = playerView;
    this.rcvData = rcvData;
    this.tvDescription = tvDescription;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VideoPlayVM viewModel);

  @Nullable
  public VideoPlayVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPlayVideoBinding>inflate(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add binding.getRoot() to a
   * container or set it as content.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPlayVideoBinding>inflate(inflater, R.layout.activity_play_video, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an activity_play_video layout.
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
