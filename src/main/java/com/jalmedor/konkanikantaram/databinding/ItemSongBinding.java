/*
 * Gives typed access to the views of the item_song layout and to the ItemSongsVM bound to them. An
 * instance comes from an inflate overload, which builds new views from R.layout.item_song, or from
 * bind, which wraps views already inflated from that layout. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its sibling. A concrete subclass
 * implements setViewModel and passes the four view references into the protected constructor.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;

public abstract class ItemSongBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the current model. The subclass's setViewModel writes it, and getViewModel returns it,
   * which is null until a model is set.
   */
  @Bindable
  protected ItemSongsVM mViewModel;

  protected ItemSongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ImageView imgThumb, TextView tvArtist, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgThumb = imgThumb;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model and also schedules the views to be refreshed from it.
   */
  public abstract void setViewModel(@Nullable ItemSongsVM viewModel);

  @Nullable
  public ItemSongsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the returned view is not
   * added to it.
   */
  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.item_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated view has no parent and gets no parent layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.item_song, null, false, component);
  }

  public static ItemSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSongBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, which holds only when the view was inflated from item_song.
    return (ItemSongBinding)bind(component, view, R.layout.item_song);
  }
}
