/*
 * Exposes the list and the empty-state text of activity_subscribe as public final fields and
 * offers inflate and bind factories for that layout. Every inflate overload resolves to
 * DataBindingUtil.inflate with R.layout.activity_subscribe, using the default component when none
 * is passed. The overloads that take no parent inflate detached, passing null and false.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Binding for the activity_subscribe layout: the packages' list and its empty-state text. The
 * layout declares no variables; ListSubscribeActivity fills both.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  /**
   * _localFieldCount is the number of observable slots; ActivitySubscribeBindingImpl passes 0.
   */
  protected ActivitySubscribeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySubscribeBinding>inflate(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the caller must attach the returned root itself.
    return DataBindingUtil.<ActivitySubscribeBinding>inflate(inflater, R.layout.activity_subscribe, null, false, component);
  }

  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_subscribe layout; the returned binding is cast to
    // this type.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }
}
