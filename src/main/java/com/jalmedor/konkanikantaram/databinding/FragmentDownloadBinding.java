/*
 * Declares the download screen layout's views as typed fields and holds a slot for the list view
 * model, leaving the update logic to a concrete subclass. Each static inflate and bind factory
 * ends in DataBindingUtil or ViewDataBinding with R.layout.fragment_download, so the data-binding
 * mapper picks the concrete instance. Overloads without a component pass the default one.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModelList;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewBold;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Binding for the fragment_download layout (used by DownloadedFileFragment and LocalMusicFragment): a back button and title above a list and its
 * empty state. Only the view model is a bindable variable.
 */
public abstract class FragmentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  @NonNull
  public final TextViewBold tvTitle;

  @Bindable
  protected BaseViewModelList mViewModel;

  /**
   * The concrete binding supplies the views it found in the inflated tree. _localFieldCount is the
   * number of observable slots it tracks: 2 in FragmentDownloadBindingImpl.
   */
  protected FragmentDownloadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, RecyclerView rcvData, TextViewRegular tvNoData, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations move change tracking to the new model and schedule a rebind. A null model is
   * accepted.
   */
  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    // Returns what setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil keeps as null unless one was installed
    // through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot follows LayoutInflater rules. With false, root only supplies layout params and
    // the view is not added to it.
    return DataBindingUtil.<FragmentDownloadBinding>inflate(inflater, R.layout.fragment_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the result is detached and its XML layout params are not
    // resolved against a container.
    return DataBindingUtil.<FragmentDownloadBinding>inflate(inflater, R.layout.fragment_download, null, false, component);
  }

  public static FragmentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For a view that is already inflated: it must be the root of a fragment_download layout for
    // the cast to match.
    return (FragmentDownloadBinding)bind(component, view, R.layout.fragment_download);
  }
}
