/*
 * Declares the public binding type for the now-playing screen. It exposes ten views from
 * fragment_now_playing as final fields and holds a bindable NowPlayingVM slot. It also offers
 * static factories that inflate the layout or attach to it through DataBindingUtil. The class is
 * abstract, so a subclass decides how the model drives the views by implementing setViewModel, and
 * this class only stores references and returns the model.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.player.NowPlayingVM;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentNowPlayingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton btnDownload;
    @NonNull
    public final ImageButton btnFavorite;
    @NonNull
    public final ImageButton btnInfor;
    @NonNull
    public final ImageButton btnMore;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final CircleImageView imgVideoCate;
    @NonNull
    public final LinearLayout llRating;
    @NonNull
    public final LinearLayout loCenter;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvNamesong;
    // variables
    @Bindable
    protected NowPlayingVM mViewModel;

    /**
     * The views arrive already found and cast by the subclass. _localFieldCount tells the base
     * class how many observables the subclass will register.
     */
    protected FragmentNowPlayingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnDownload
        , ImageButton btnFavorite
        , ImageButton btnInfor
        , ImageButton btnMore
        , ImageButton btnShare
        , CircleImageView imgVideoCate
        , LinearLayout llRating
        , LinearLayout loCenter
        , RatingBar ratingBar
        , TextView tvNamesong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnFavorite = btnFavorite;
        this.btnInfor = btnInfor;
        this.btnMore = btnMore;
        this.btnShare = btnShare;
        this.imgVideoCate = imgVideoCate;
        this.llRating = llRating;
        this.loCenter = loCenter;
        this.ratingBar = ratingBar;
        this.tvNamesong = tvNamesong;
    }
    /**
     * Implementations decide how the model is observed and stored. getViewModel only returns the
     * mViewModel field.
     */
    public abstract void setViewModel(@Nullable NowPlayingVM ViewModel);

    @Nullable
    public NowPlayingVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, LayoutInflater uses the parent only for layout parameters and
        // does not add the view to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_now_playing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is created detached and without layout
        // parameters from a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_now_playing, null, false, bindingComponent);
    }

    public static FragmentNowPlayingBinding bind(@NonNull View view) {
        // Binds with the default component to a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNowPlayingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing view from fragment_now_playing instead of inflating a new one,
        // and casts the general binding result to this type.
        return (FragmentNowPlayingBinding)bind(bindingComponent, view, R.layout.fragment_now_playing);
    }
}
