/*
 * Gives typed access to the fragment_video layout. The inflate and bind overloads return a binding
 * that exposes the list and the no-data text as final fields. The binding holds the VideoPlayVM
 * for the registered subclass to bind. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent().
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
import com.jalmedor.konkanikantaram.main.video2.VideoPlayVM;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Binding for R.layout.fragment_video: a list of videos whose empty-state view follows
 * VideoPlayVM.isDataAvailable.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Exposed so the owner can give the list its adapter and layout manager; the subclass for this
   * layout writes nothing to it.
   */
  @NonNull
  public final RecyclerView rcvData;

  /**
   * Exposed only; the subclass for this layout changes neither its text nor its visibility.
   */
  @NonNull
  public final TextViewRegular tvNoData;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until a view
   * model is set.
   */
  @Bindable
  protected VideoPlayVM mViewModel;

  /**
   * The subclass passes in views it has already found, so these final fields are set once and
   * never change for a binding.
   */
  protected FragmentVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  /**
   * The implementation accepts null, in which case the visibility value it writes stays 0.
   */
  public abstract void setViewModel(@Nullable VideoPlayVM viewModel);

  @Nullable
  public VideoPlayVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return DataBindingUtil.<FragmentVideoBinding>inflate(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller places the returned root view.
    return DataBindingUtil.<FragmentVideoBinding>inflate(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an inflated fragment_video layout.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
