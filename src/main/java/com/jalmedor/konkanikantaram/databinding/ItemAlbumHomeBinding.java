/*
 * Keeps typed references to the six views of the item_album_home layout, including the play icon
 * and the song-count container, and a slot for one ItemAlbumVM. The concrete subclass implements
 * setViewModel and updates the views. An instance comes from inflating R.layout.item_album_home or
 * from wrapping an inflated view with bind. The overloads without a DataBindingComponent pass
 * DataBindingUtil's default component, and the others pass the caller's component through
 * unchanged.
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
import com.jalmedor.konkanikantaram.main.home.ItemAlbumVM;

public abstract class ItemAlbumHomeBinding extends ViewDataBinding {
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
   * Holds the view model last given to setViewModel and is null until one is set; getViewModel
   * returns it.
   */
  @Bindable
  protected ItemAlbumVM mViewModel;

  protected ItemAlbumHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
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
   * The concrete binding must store the value in mViewModel and schedule a rebind so the views
   * follow it.
   */
  public abstract void setViewModel(@Nullable ItemAlbumVM viewModel);

  @Nullable
  public ItemAlbumVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ItemAlbumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_album_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlbumHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_album_home, null, false, bindingComponent);
  }

  public static ItemAlbumHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view having been inflated from item_album_home, because bind picks the
   * binding class from that layout id.
   */
  public static ItemAlbumHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemAlbumHomeBinding)bind(bindingComponent, view, R.layout.item_album_home);
  }
}
