/*
 * Gives typed access to the item_song_queue layout's button, three text views and its ItemSongsVM.
 * The inflate overloads build views from R.layout.item_song_queue, and the bind overloads wrap
 * views already inflated from it. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and hands the
 * four view references to the protected constructor.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;

public abstract class ItemSongQueueBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView numItem;

  @NonNull
  public final TextView title;

  /**
   * This is the model last given to setViewModel, which getViewModel returns; it is null until one
   * is set.
   */
  @Bindable
  protected ItemSongsVM mViewModel;

  protected ItemSongQueueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMore, TextView duration, TextView numItem, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.duration = duration;
    this.numItem = numItem;
    this.title = title;
  }

  /**
   * Besides storing the model, the implementation requests that the views be refreshed.
   */
  public abstract void setViewModel(@Nullable ItemSongsVM viewModel);

  @Nullable
  public ItemSongsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSongQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the returned view stays
   * unattached.
   */
  @NonNull
  public static ItemSongQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.item_song_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSongQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_song_queue, null, false, component);
  }

  public static ItemSongQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSongQueueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast to this type only holds for a view inflated from item_song_queue.
    return (ItemSongQueueBinding)bind(component, view, R.layout.item_song_queue);
  }
}
