/*
 * Keeps typed references to the views of the item_album layout and a slot for one ItemAlbumVM; the
 * concrete subclass implements setViewModel and copies the view model's values into the views. An
 * instance comes from inflating the layout with an inflate overload or from wrapping an already
 * inflated view with bind. Each path ends in DataBindingUtil with R.layout.item_album. The
 * overloads that take no DataBindingComponent pass the default component.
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

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVideoCate;

  @NonNull
  public final RelativeLayout relImgSong;

  @NonNull
  public final TextView txtSongCount;

  @NonNull
  public final TextView txtSongDesc;

  /**
   * Holds the view model last given to setViewModel and is returned by getViewModel; it is null
   * until one is set.
   */
  @Bindable
  protected ItemAlbumVM mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
   * register.
   */
  protected ItemAlbumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVideoCate, RelativeLayout relImgSong, TextView txtSongCount,
      TextView txtSongDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVideoCate = imgVideoCate;
    this.relImgSong = relImgSong;
    this.txtSongCount = txtSongCount;
    this.txtSongDesc = txtSongDesc;
  }

  public abstract void setViewModel(@Nullable ItemAlbumVM viewModel);

  @Nullable
  public ItemAlbumVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_album, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_album, null, false, bindingComponent);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from item_album, because the layout id decides
   * which concrete binding bind creates.
   */
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ItemAlbumBinding)bind(bindingComponent, view, R.layout.item_album);
  }
}
