/*
 * Declares the row binding for the item_videos_yt layout. It carries the action button, category
 * image and song-count text seen in item_videos plus the rl_img container, along with the bound
 * ItemVideosVM. Every static inflate or bind method goes through DataBindingUtil with the
 * item_videos_yt layout id, using the default component when none is given. The concrete subclass
 * supplies setViewModel.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.jalmedor.konkanikantaram.main.videos.ItemVideosVM;

public abstract class ItemVideosYtBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView imgVideoCate;

  /**
   * Only exposed to callers; none of the bound values touch this container.
   */
  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView txtSongCount;

  /**
   * Holds whatever the subclass's setViewModel last stored; it is null before the first call.
   */
  @Bindable
  protected ItemVideosVM mViewModel;

  /**
   * The views arrive already located and cast, in parameter order.
   */
  protected ItemVideosYtBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ImageView imgVideoCate, RelativeLayout rlImg, TextView txtSongCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgVideoCate = imgVideoCate;
    this.rlImg = rlImg;
    this.txtSongCount = txtSongCount;
  }

  public abstract void setViewModel(@Nullable ItemVideosVM viewModel);

  @Nullable
  public ItemVideosVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideosYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideosYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_videos_yt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideosYtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideosYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching; the caller must add the returned root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_videos_yt, null, false, component);
  }

  public static ItemVideosYtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideosYtBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_videos_yt.
    return (ItemVideosYtBinding)bind(component, view, R.layout.item_videos_yt);
  }
}
