/*
 * Declares the views of item_video_playlist and the VideoVM they show, plus static factories that
 * inflate or bind that layout through DataBindingUtil, using its default component when none is
 * given. It has the same shape as ItemVideoListBinding but without the VIP image, so code written
 * for both layouts cannot reach imgVip here. A subclass supplies setViewModel and the rebinding.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoVM;

/**
 * Binding for R.layout.item_video_playlist: a video row (thumbnail, VIP marker, name,
 * description) bound to a VideoVM.
 */
public abstract class ItemVideoPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VideoVM mViewModel;

  /**
   * Views come from the subclass in the order thumbnail, image container, description, title;
   * _localFieldCount tells the base how many observables the subclass may watch.
   */
  protected ItemVideoPlaylistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb, RelativeLayout rlImg, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
    this.rlImg = rlImg;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass; mViewModel is only the stored value that getViewModel returns, so
   * writing it directly refreshes no view.
   */
  public abstract void setViewModel(@Nullable VideoVM viewModel);

  @Nullable
  public VideoVM getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the row is returned
    // unattached.
    return DataBindingUtil.<ItemVideoPlaylistBinding>inflate(inflater, R.layout.item_video_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_width and layout_height produce no params until the row is
    // added to one.
    return DataBindingUtil.<ItemVideoPlaylistBinding>inflate(inflater, R.layout.item_video_playlist, null, false, component);
  }

  public static ItemVideoPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoPlaylistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so view must be the root of an inflated
    // item_video_playlist.
    return (ItemVideoPlaylistBinding)bind(component, view, R.layout.item_video_playlist);
  }
}
