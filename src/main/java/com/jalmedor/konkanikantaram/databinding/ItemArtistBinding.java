/*
 * Gives typed access to the item_artist row. The inflate and bind overloads return a binding whose
 * final fields are the thumbnail, title and second-line views. The binding holds the ItemLibraryVM
 * for the registered subclass to bind. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.library.ItemLibraryVM;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewBold;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Binding for the item_artist layout, the row of the library's lists: picture, title and a second
 * line, held by an ItemLibraryVM.
 */
public abstract class ItemArtistBinding extends ViewDataBinding {

  /**
   * Set by the subclass from the view model's image string through BindingUtil.setImage.
   */
  @NonNull
  public final ImageView imgThumb;

  /**
   * The second line, set from the view model's subtitle.
   */
  @NonNull
  public final TextViewRegular tvSubtitle;

  /**
   * The title, set from the view model's title.
   */
  @NonNull
  public final TextViewBold tvTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected ItemLibraryVM mViewModel;

  /**
   * The views are taken as imgThumb, tvSubtitle, tvTitle, which is not layout order (subtitle is
   * slot 3, title slot 2), so a caller must match this parameter order exactly.
   */
  protected ItemArtistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb, TextViewRegular tvSubtitle, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * A new view model rewrites the picture, both texts and the click target together on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable ItemLibraryVM viewModel);

  @Nullable
  public ItemLibraryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the container must add the
    // view itself.
    return DataBindingUtil.<ItemArtistBinding>inflate(inflater, R.layout.item_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemArtistBinding>inflate(inflater, R.layout.item_artist, null, false, component);
  }

  public static ItemArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemArtistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an inflated item_artist layout.
    return (ItemArtistBinding)bind(component, view, R.layout.item_artist);
  }
}
