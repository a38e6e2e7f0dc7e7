/*
 * Declares the typed view references for a video card and the VideoVM slot, plus factories that
 * create or attach the binding. The three-argument inflate, the single-argument inflate and the
 * single-argument bind add DataBindingUtil's default component and pass it on. The overloads
 * without a parent inflate unattached with a null root. The subclass implements setViewModel and
 * the updates of the views.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoVM;

/**
 * Binding for R.layout.item_video: a video card (thumbnail, VIP marker, name) bound to a
 * VideoVM.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView imgVip;

  /**
   * Exposed for callers but not given a bound value; the subclass finds it by id rather than by
   * binding tag.
   */
  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the current model for getViewModel; it is assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected VideoVM mViewModel;

  protected ItemVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb, ImageView imgVip, RelativeLayout rlImg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
    this.imgVip = imgVip;
    this.rlImg = rlImg;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VideoVM viewModel);

  @Nullable
  public VideoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.item_video under the given parent, attaching only when attachToRoot is
    // true.
    return DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attach, so the caller adds the root view to a container later.
    return DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_video layout, or the cast to this type will
    // not hold.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
