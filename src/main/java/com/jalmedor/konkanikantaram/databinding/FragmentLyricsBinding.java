/*
 * Holds the lyrics layout's LrcView and its surrounding frame as typed fields, plus a LyricsVM
 * slot that a concrete subclass observes and binds. The static inflate and bind factories go
 * through DataBindingUtil or ViewDataBinding with R.layout.fragment_lyrics. The overloads without
 * a component pass the default component, so the data-binding mapper decides which concrete
 * binding class is created.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.library.LrcView;
import com.jalmedor.konkanikantaram.main.player.LyricsVM;

/**
 * Base binding for fragment_lyrics: the LrcView (lyrics) and its frame (viewLyrics), and the
 * LyricsVM; the subclass binds the plain text.
 */
public abstract class FragmentLyricsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LrcView lyrics;
    /**
     * The frame that holds the lyrics view.
     */
    @NonNull
    public final FrameLayout viewLyrics;
    // variables
    @Bindable
    protected LyricsVM mViewModel;

    /**
     * Called by the concrete binding with the views it mapped. _localFieldCount is the number of
     * observable slots that subclass uses.
     */
    protected FragmentLyricsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LrcView lyrics
        , FrameLayout viewLyrics
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyrics = lyrics;
        this.viewLyrics = viewLyrics;
    }
    /**
     * The subclass stores the model, updates its change tracking and schedules a rebind. Null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable LyricsVM ViewModel);

    @Nullable
    public LyricsVM getViewModel() {
        // Whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }

    @NonNull
    public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_lyrics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent: the view is detached and its XML layout params are not resolved
        // against a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_lyrics, null, false, bindingComponent);
    }

    public static FragmentLyricsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLyricsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated. It must be the root of a fragment_lyrics layout
        // for the cast to match.
        return (FragmentLyricsBinding)bind(bindingComponent, view, R.layout.fragment_lyrics);
    }
}
