/*
 * Declares the typed view references and the view-model slot for the all-categories card, plus
 * factory methods that create or attach it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and pass it on. The overloads without a parent inflate
 * detached, with a null root and no attaching. The concrete subclass supplies setViewModel and the
 * actual view updates.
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
import com.jalmedor.konkanikantaram.main.home.ItemCategoryVM;

/**
 * Binding for R.layout.item_category_music2, the category card of the all-categories grid. It
 * exposes the category image and name and holds the ItemCategoryVM that the card shows.
 */
public abstract class ItemCategoryMusic2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setViewModel; getViewModel only reads it back. It is null until a
   * model is set.
   */
  @Bindable
  protected ItemCategoryVM mViewModel;

  protected ItemCategoryMusic2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCategory, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ItemCategoryVM viewModel);

  @Nullable
  public ItemCategoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCategoryMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both three-argument and four-argument callers
    // end up in the same DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCategoryMusic2Binding>inflate(inflater, R.layout.item_category_music2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryMusic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add binding.getRoot() to a
    // container itself.
    return DataBindingUtil.<ItemCategoryMusic2Binding>inflate(inflater, R.layout.item_category_music2, null, false, component);
  }

  public static ItemCategoryMusic2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated item_category_music2 layout.
   */
  public static ItemCategoryMusic2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the layout id matches what the view was inflated from; a view from
    // another layout gives the wrong binding type.
    return (ItemCategoryMusic2Binding)bind(component, view, R.layout.item_category_music2);
  }
}
