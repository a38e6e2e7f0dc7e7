/*
 * Gives fragment_album's views as public final fields, keeps the AlbumVM variable and supplies
 * inflate and bind factories. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.fragment_album. Those taking no parent inflate detached, and those taking no component
 * use DataBindingUtil's default one. FragmentAlbumBindingImpl stores the model given to
 * setViewModel in mViewModel, which getViewModel reads back.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.detail.AlbumVM;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewBold;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Binding for R.layout.fragment_album: the album's header (back, name, picture, song count) above
 * its song list, and the AlbumVM that fills them.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextViewRegular tvCount;

  @NonNull
  public final TextViewRegular tvNoData;

  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Set by FragmentAlbumBindingImpl's setViewModel; null until a model is given.
   */
  @Bindable
  protected AlbumVM mViewModel;

  /**
   * The views arrive already located and cast; _localFieldCount tells the base class how many
   * observable slots to keep, and FragmentAlbumBindingImpl passes 2.
   */
  protected FragmentAlbumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView imgAlbum, RecyclerView rcvData, RelativeLayout rlHeader,
      TextViewRegular tvCount, TextViewRegular tvNoData, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgAlbum = imgAlbum;
    this.rcvData = rcvData;
    this.rlHeader = rlHeader;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  /**
   * FragmentAlbumBindingImpl also observes the model and schedules a rebind here.
   */
  public abstract void setViewModel(@Nullable AlbumVM viewModel);

  /**
   * Returns null while no view model is set.
   */
  @Nullable
  public AlbumVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root.
    return DataBindingUtil.<FragmentAlbumBinding>inflate(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the returned root is left for the caller to attach.
    return DataBindingUtil.<FragmentAlbumBinding>inflate(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_album layout; the result is cast to this type.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
