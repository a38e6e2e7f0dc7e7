/*
 * Keeps typed references to the six views of the item_album_songs layout and a slot for one
 * ItemSongsVM. The concrete subclass implements setViewModel and fills the views. Callers get an
 * instance by inflating R.layout.item_album_songs through an inflate overload or by wrapping an
 * inflated view with bind. The overloads without a DataBindingComponent fill in DataBindingUtil's
 * default component before delegating.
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
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;

public abstract class ItemAlbumSongsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlayRoundBlack;

  @NonNull
  public final ImageView imgVideoCate;

  @NonNull
  public final RelativeLayout relImgSong;

  @NonNull
  public final RelativeLayout relSongCount;

  @NonNull
  public final TextView txtSongCount;

  @NonNull
  public final TextView txtSongDesc;

  /**
   * Holds the ItemSongsVM last set and is null before the first setViewModel; getViewModel only
   * reads it.
   */
  @Bindable
  protected ItemSongsVM mViewModel;

  /**
   * Views are stored in the order given, so a subclass must pass them in exactly this parameter
   * order.
   */
  protected ItemAlbumSongsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlayRoundBlack, ImageView imgVideoCate, RelativeLayout relImgSong,
      RelativeLayout relSongCount, TextView txtSongCount, TextView txtSongDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayRoundBlack = imgPlayRoundBlack;
    this.imgVideoCate = imgVideoCate;
    this.relImgSong = relImgSong;
    this.relSongCount = relSongCount;
    this.txtSongCount = txtSongCount;
    this.txtSongDesc = txtSongDesc;
  }

  /**
   * A concrete binding stores the view model, observes it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ItemSongsVM viewModel);

  @Nullable
  public ItemSongsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAlbumSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the caller's component lets custom binding adapters be used instead of the defaults.
   */
  @NonNull
  public static ItemAlbumSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_album_songs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlbumSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ItemAlbumSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_album_songs, null, false, bindingComponent);
  }

  public static ItemAlbumSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only for views inflated from item_album_songs, since the layout id picks the
   * binding class.
   */
  public static ItemAlbumSongsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemAlbumSongsBinding)bind(bindingComponent, view, R.layout.item_album_songs);
  }
}
