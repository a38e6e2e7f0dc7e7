/*
 * Gives typed access to the views of the R.layout._base_list tree, the RecyclerView rcvData and
 * the TextViewRegular tvNoData, and holds the BaseViewModelList that the layout reads. Each
 * inflate and bind overload ends in DataBindingUtil with R.layout._base_list, and uses the default
 * DataBindingComponent when none is passed. A subclass such as BaseListBindingImpl supplies
 * setViewModel and the rebinding work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

public abstract class BaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  @Bindable
  protected BaseViewModelList mViewModel;

  protected BaseListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  /**
   * The implementation stores the model, watches it and requests a rebind; null is accepted and
   * leaves the layout with no model to read.
   */
  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent itself.
    return DataBindingUtil.<BaseListBinding>inflate(inflater, R.layout._base_list, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no parent layout params until it is added to one.
    return DataBindingUtil.<BaseListBinding>inflate(inflater, R.layout._base_list, null, false, component);
  }

  public static BaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of an inflated _base_list tree, and the cast assumes the
    // binding for that layout is a BaseListBinding.
    return (BaseListBinding)bind(component, view, R.layout._base_list);
  }
}
