/*
 * Exposes the library screen's six entry views as public final fields for the fragment to use.
 * There is no bindable variable or getter. The inflate and bind factories resolve through
 * DataBindingUtil or ViewDataBinding with R.layout.fragment_library, and the overloads without a
 * component pass the default component.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Binding for the fragment_library layout: the library's entries as fields. The layout declares
 * no variables; LibraryFragment sets the entries' clicks.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {

  @NonNull
  public final TextViewRegular tvDownloaded;

  @NonNull
  public final TextViewRegular tvFavorite;

  @NonNull
  public final TextViewRegular tvFavoriteVideo;

  @NonNull
  public final TextViewRegular tvLocalArtists;

  @NonNull
  public final TextViewRegular tvLocalSongs;

  @NonNull
  public final TextViewRegular tvMyList;

  /**
   * Receives the views from the concrete binding. _localFieldCount is 0 there because nothing in
   * this layout is observed.
   */
  protected FragmentLibraryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular tvDownloaded, TextViewRegular tvFavorite, TextViewRegular tvFavoriteVideo,
      TextViewRegular tvLocalArtists, TextViewRegular tvLocalSongs, TextViewRegular tvMyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownloaded = tvDownloaded;
    this.tvFavorite = tvFavorite;
    this.tvFavoriteVideo = tvFavoriteVideo;
    this.tvLocalArtists = tvLocalArtists;
    this.tvLocalSongs = tvLocalSongs;
    this.tvMyList = tvMyList;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Standard LayoutInflater semantics: with attachToRoot false, root only lends layout params.
    return DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the inflated view is detached and its XML layout params are not
    // resolved against any container.
    return DataBindingUtil.<FragmentLibraryBinding>inflate(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of an inflated fragment_library layout for the cast to succeed.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
