/*
 * Gives typed access to the R.layout._base_list_fragment_nav tree, which exposes the list
 * RecyclerView rcvData and the TextViewRegular tvNoData, and keeps the BaseViewModelList that the
 * layout reads. All the inflate and bind overloads pass _base_list_fragment_nav to DataBindingUtil
 * and use the default DataBindingComponent when the caller gives none. A subclass such as
 * BaseListFragmentNavBindingImpl provides setViewModel and the view updates.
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

public abstract class BaseListFragmentNavBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  @Bindable
  protected BaseViewModelList mViewModel;

  protected BaseListFragmentNavBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  /**
   * The subclass stores the model, registers for its change notices and schedules a rebind; null
   * is a valid value.
   */
  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseListFragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListFragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout params, and the returned root view
    // still has to be added to a parent.
    return DataBindingUtil.<BaseListFragmentNavBinding>inflate(inflater, R.layout._base_list_fragment_nav, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListFragmentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListFragmentNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view has no parent layout params until it is attached
    // somewhere.
    return DataBindingUtil.<BaseListFragmentNavBinding>inflate(inflater, R.layout._base_list_fragment_nav, null, false, component);
  }

  public static BaseListFragmentNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseListFragmentNavBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of a _base_list_fragment_nav tree; the result is cast to this
    // type.
    return (BaseListFragmentNavBinding)bind(component, view, R.layout._base_list_fragment_nav);
  }
}
