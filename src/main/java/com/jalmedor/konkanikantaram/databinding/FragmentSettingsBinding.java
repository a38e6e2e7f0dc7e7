/*
 * Gives typed access to the fragment_settings layout. The static inflate and bind overloads create
 * or attach a binding through DataBindingUtil, and the subclass registered for the layout receives
 * the SettingsVM through setViewModel. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent(), so each pair ends in the same library call.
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

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.settings.SettingsVM;

/**
 * Base type for fragment_settings bindings. The concrete class supplies setViewModel and all
 * binding logic.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SettingsVM mViewModel;

    /**
     * _localFieldCount is the number of observed sources the subclass tracks; the settings
     * subclass passes 1, for the view model alone.
     */
    protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation accepts null, which leaves all four rows with no click listener after the
     * next pass.
     */
    public abstract void setViewModel(@Nullable SettingsVM ViewModel);

    @Nullable
    public SettingsVM getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself; with true, the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an inflated fragment_settings layout.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
