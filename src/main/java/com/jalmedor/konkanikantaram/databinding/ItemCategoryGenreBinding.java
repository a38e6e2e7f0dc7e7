/*
 * Static inflate and bind overloads create or attach the binding through DataBindingUtil. Each
 * overload without a component falls back to getDefaultComponent(), and the subclass registered
 * for the layout implements setViewModel.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.home.ItemCategoryVM;

/**
 * Binding for R.layout.item_category_genre, a category shown by its name alone. It exposes the
 * name and holds the ItemCategoryVM that the item shows.
 */
public abstract class ItemCategoryGenreBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the life of the
   * binding.
   */
  @NonNull
  public final TextView tvGenre;

  @Bindable
  protected ItemCategoryVM mViewModel;

  /**
   * The subclass passes the TextView it found and its own count of observed sources.
   */
  protected ItemCategoryGenreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGenre = tvGenre;
  }

  /**
   * Abstract: the subclass decides which parts of the view model it writes to tvGenre.
   */
  public abstract void setViewModel(@Nullable ItemCategoryVM viewModel);

  @Nullable
  public ItemCategoryVM getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return DataBindingUtil.<ItemCategoryGenreBinding>inflate(inflater, R.layout.item_category_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view is placed by the caller.
    return DataBindingUtil.<ItemCategoryGenreBinding>inflate(inflater, R.layout.item_category_genre, null, false, component);
  }

  public static ItemCategoryGenreBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated item_category_genre layout.
   */
  public static ItemCategoryGenreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemCategoryGenreBinding)bind(component, view, R.layout.item_category_genre);
  }
}
