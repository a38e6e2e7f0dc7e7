/*
 * Gives typed access to the item_subscribe layout's description view and to the ItemSubscribeVM
 * bound to it. The inflate overloads create views from R.layout.item_subscribe, and the bind
 * overloads wrap views already inflated from that layout. Each overload lacking a component
 * forwards DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and
 * passes the description view through the protected constructor.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

public abstract class ItemSubscribeBinding extends ViewDataBinding {

  @NonNull
  public final TextViewRegular tvDescription;

  /**
   * Holds the most recent model from setViewModel, which getViewModel returns; it is null before
   * any model is set.
   */
  @Bindable
  protected ItemSubscribeVM mViewModel;

  protected ItemSubscribeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
  }

  public abstract void setViewModel(@Nullable ItemSubscribeVM viewModel);

  @Nullable
  public ItemSubscribeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent supplies only layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.item_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view must be attached by the caller.
    return DataBindingUtil.inflate(inflater, R.layout.item_subscribe, null, false, component);
  }

  public static ItemSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for views inflated from item_subscribe.
    return (ItemSubscribeBinding)bind(component, view, R.layout.item_subscribe);
  }
}
