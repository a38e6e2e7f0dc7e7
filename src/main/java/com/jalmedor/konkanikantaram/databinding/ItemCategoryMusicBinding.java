/*
 * Abstract binding for the item_category_music row layout. It exposes the category image view and
 * an ItemCategoryVM variable. Every static inflate and bind overload routes through
 * DataBindingUtil with R.layout.item_category_music, and the shorter overloads fill in
 * DataBindingUtil's default DataBindingComponent. A concrete subclass supplies setViewModel and
 * the actual view updates.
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
import com.jalmedor.konkanikantaram.main.home.ItemCategoryVM;

public abstract class ItemCategoryMusicBinding extends ViewDataBinding {
  /**
   * Image view the subclass fills from the model's background string.
   */
  @NonNull
  public final ImageView imgVideoCate;

  /**
   * Last model passed to setViewModel; it stays null until one is set, and getViewModel hands it
   * back unchanged.
   */
  @Bindable
  protected ItemCategoryVM mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass will
   * register.
   */
  protected ItemCategoryMusicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVideoCate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVideoCate = imgVideoCate;
  }

  public abstract void setViewModel(@Nullable ItemCategoryVM viewModel);

  @Nullable
  public ItemCategoryVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into the given parent; with attachToRoot false the parent is only used for layout
   * parameters.
   */
  @NonNull
  public static ItemCategoryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCategoryMusicBinding>inflate(inflater, R.layout.item_category_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemCategoryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCategoryMusicBinding>inflate(inflater, R.layout.item_category_music, null, false, component);
  }

  public static ItemCategoryMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_category_music, because the base result is cast to this
   * type.
   */
  public static ItemCategoryMusicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemCategoryMusicBinding)bind(component, view, R.layout.item_category_music);
  }
}
