/*
 * Gives typed access to the views of the R.layout._base_list_yt tree, together with the
 * BaseViewModelList that the layout reads. Besides the list RecyclerView and the no-data
 * TextViewRegular, it exposes a header part: a FrameLayout container, a title TextView, an option
 * row with three ImageViews, and a ViewMoreTextView description, each grouped in LinearLayouts.
 * The inflate and bind overloads all resolve through DataBindingUtil with R.layout._base_list_yt,
 * using the default DataBindingComponent when none is given. A subclass such as
 * BaseListYtBindingImpl provides setViewModel and the rebinding.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import it.mike5v.viewmoretextview.ViewMoreTextView;

public abstract class BaseListYtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llYt;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final ViewMoreTextView tvDescription;

  @NonNull
  public final TextViewRegular tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Empty container view that callers fill with content at run time; the layout does not bind it
   * to the model.
   */
  @NonNull
  public final FrameLayout youtubeplayerfragment;

  @Bindable
  protected BaseViewModelList mViewModel;

  /**
   * Receives the eleven views with ids in alphabetical order of field name, not in the order they
   * appear in the layout.
   */
  protected BaseListYtBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavorite, ImageView ivPlaylist, ImageView ivShare, LinearLayout llDescription,
      LinearLayout llOption, LinearLayout llYt, RecyclerView rcvData,
      ViewMoreTextView tvDescription, TextViewRegular tvNoData, TextView tvTitle,
      FrameLayout youtubeplayerfragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavorite = ivFavorite;
    this.ivPlaylist = ivPlaylist;
    this.ivShare = ivShare;
    this.llDescription = llDescription;
    this.llOption = llOption;
    this.llYt = llYt;
    this.rcvData = rcvData;
    this.tvDescription = tvDescription;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.youtubeplayerfragment = youtubeplayerfragment;
  }

  /**
   * The subclass records the model, listens to it and requests a rebind; null leaves nothing for
   * the layout to read.
   */
  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseListYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout params, and the caller attaches the returned
    // root itself.
    return DataBindingUtil.<BaseListYtBinding>inflate(inflater, R.layout._base_list_yt, root, attachToRoot, component);
  }

  @NonNull
  public static BaseListYtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseListYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent, so the root view has no parent layout params until it is added to
    // a container.
    return DataBindingUtil.<BaseListYtBinding>inflate(inflater, R.layout._base_list_yt, null, false, component);
  }

  public static BaseListYtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseListYtBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root view of a _base_list_yt tree and casts the binding found for it to this
    // type.
    return (BaseListYtBinding)bind(component, view, R.layout._base_list_yt);
  }
}
