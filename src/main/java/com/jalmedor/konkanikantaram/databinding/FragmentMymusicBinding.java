/*
 * Declares the public type of the my-music screen binding. It holds the two views exposed to
 * callers and the bindable view model slot, and it offers static factories that inflate or attach
 * the fragment_mymusic layout through DataBindingUtil. Because the class is abstract, a subclass
 * must supply setViewModel and every view update.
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

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.mymusic.MyMusicVM;

public abstract class FragmentMymusicBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView lblLogin;
    @NonNull
    public final View toolbarMymusic;
    // variables
    @Bindable
    protected MyMusicVM mViewModel;

    /**
     * Subclasses pass the number of observables they track and the views they found in the layout.
     * This base class keeps only these two references.
     */
    protected FragmentMymusicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView lblLogin
        , View toolbarMymusic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lblLogin = lblLogin;
        this.toolbarMymusic = toolbarMymusic;
    }
    /**
     * getViewModel only returns the mViewModel field, so what it reports depends on what an
     * implementation stores there.
     */
    public abstract void setViewModel(@Nullable MyMusicVM ViewModel);

    @Nullable
    public MyMusicVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mymusic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mymusic, null, false, bindingComponent);
    }

    public static FragmentMymusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMymusicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from fragment_mymusic, and casts the general
        // binding result to this type.
        return (FragmentMymusicBinding)bind(bindingComponent, view, R.layout.fragment_mymusic);
    }
}
