/*
 * Declares the row binding for the item_videos layout. It holds the action button, category image
 * and song-count text views together with the bound ItemVideosVM, and leaves setViewModel to the
 * concrete binding. Every static inflate and bind method ends in DataBindingUtil with the
 * item_videos layout id, and uses the default binding component unless one is passed in.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.videos.ItemVideosVM;

public abstract class ItemVideosBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView imgVideoCate;

  @NonNull
  public final TextView txtSongCount;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until a view model is set.
   */
  @Bindable
  protected ItemVideosVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already found and cast.
   */
  protected ItemVideosBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ImageView imgVideoCate, TextView txtSongCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgVideoCate = imgVideoCate;
    this.txtSongCount = txtSongCount;
  }

  public abstract void setViewModel(@Nullable ItemVideosVM viewModel);

  @Nullable
  public ItemVideosVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.item_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_videos, null, false, component);
  }

  public static ItemVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated; the cast assumes the view really came from
    // item_videos.
    return (ItemVideosBinding)bind(component, view, R.layout.item_videos);
  }
}
