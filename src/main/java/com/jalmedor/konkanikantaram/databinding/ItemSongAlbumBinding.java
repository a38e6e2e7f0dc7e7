/*
 * Abstract binding for the item_song_album row layout. It exposes the more button and the
 * duration, count and title text views, and it holds an ItemSongsVM variable. All inflate and bind
 * overloads delegate to DataBindingUtil with R.layout.item_song_album, and the overloads without a
 * component use DataBindingUtil's default component. The subclass implements setViewModel and
 * copies model values and click handlers onto these views.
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

public abstract class ItemSongAlbumBinding extends ViewDataBinding {
  /**
   * Button whose click the subclass routes to the model's onClickAction.
   */
  @NonNull
  public final ImageButton btnMore;

  /**
   * The subclass fills this view from the model's artist name, not from a duration value.
   */
  @NonNull
  public final TextView duration;

  /**
   * Shows the model's getNum value.
   */
  @NonNull
  public final TextView numItem;

  /**
   * Shows the model's name.
   */
  @NonNull
  public final TextView title;

  /**
   * Model last passed to setViewModel; it is null until one is given.
   */
  @Bindable
  protected ItemSongsVM mViewModel;

  /**
   * Constructor arguments come in the order the fields are declared here, not in the order of the
   * view indexes the subclass maps.
   */
  protected ItemSongAlbumBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnMore, TextView duration, TextView numItem,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.duration = duration;
    this.numItem = numItem;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ItemSongsVM viewModel);

  @Nullable
  public ItemSongsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSongAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against the given parent; when attachToRoot is false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemSongAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSongAlbumBinding>inflate(inflater, R.layout.item_song_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSongAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemSongAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSongAlbumBinding>inflate(inflater, R.layout.item_song_album, null, false, component);
  }

  public static ItemSongAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be an item_song_album root, since the base result is cast to this type.
   */
  public static ItemSongAlbumBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemSongAlbumBinding)bind(component, view, R.layout.item_song_album);
  }
}
