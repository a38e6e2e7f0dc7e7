/*
 * Abstract binding for the item_category_video row layout. It exposes the category image and the
 * category text view, and it holds a VideoCateVM variable. All inflate and bind overloads delegate
 * to DataBindingUtil with R.layout.item_category_video, and the overloads without a component use
 * DataBindingUtil's default one. The subclass implements setViewModel and writes the model's
 * values into the two views.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoCateVM;

public abstract class ItemCategoryVideoBinding extends ViewDataBinding {
  /**
   * Image view the subclass fills from the model's image string.
   */
  @NonNull
  public final ImageView imgVideoCate;

  /**
   * Text view the subclass fills from the model's name.
   */
  @NonNull
  public final TextView tvCategory;

  /**
   * Model last given to setViewModel; it is null until one is set, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected VideoCateVM mViewModel;

  /**
   * The local field count is the number of observable slots the subclass registers.
   */
  protected ItemCategoryVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVideoCate, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVideoCate = imgVideoCate;
    this.tvCategory = tvCategory;
  }

  public abstract void setViewModel(@Nullable VideoCateVM viewModel);

  @Nullable
  public VideoCateVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates against the given parent; when attachToRoot is false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCategoryVideoBinding>inflate(inflater, R.layout.item_category_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the root view to a container
   * itself.
   */
  @NonNull
  public static ItemCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCategoryVideoBinding>inflate(inflater, R.layout.item_category_video, null, false, component);
  }

  public static ItemCategoryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_category_video, since the base result is cast to this type.
   */
  public static ItemCategoryVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemCategoryVideoBinding)bind(component, view, R.layout.item_category_video);
  }
}
