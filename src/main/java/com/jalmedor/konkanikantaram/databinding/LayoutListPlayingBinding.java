/*
 * Declares the queue page's list and empty-message views and the QueueSongVM they show, with
 * static factories that inflate layout_list_playing or bind an existing view of it. Each overload
 * without a component passes DataBindingUtil's default component. Every path reaches
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout, and those calls decide which
 * concrete binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.player.QueueSongVM;

/**
 * Holds the views of R.layout.layout_list_playing (the player's queue page) and its QueueSongVM.
 * The subclass supplies setViewModel and the rebinding logic.
 */
public abstract class LayoutListPlayingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvNoData;

  @Bindable
  protected QueueSongVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * LayoutListPlayingBindingImpl passes two, the model and its isDataAvailable.
   */
  protected LayoutListPlayingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable QueueSongVM viewModel);

  @Nullable
  public QueueSongVM getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static LayoutListPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root supplies layout params without the page being added to it.
    return DataBindingUtil.<LayoutListPlayingBinding>inflate(inflater, R.layout.layout_list_playing, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent, the page's root gets no layout params until it is placed in one.
    return DataBindingUtil.<LayoutListPlayingBinding>inflate(inflater, R.layout.layout_list_playing, null, false, component);
  }

  public static LayoutListPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutListPlayingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so view must be the root of an inflated
    // layout_list_playing.
    return (LayoutListPlayingBinding)bind(component, view, R.layout.layout_list_playing);
  }
}
