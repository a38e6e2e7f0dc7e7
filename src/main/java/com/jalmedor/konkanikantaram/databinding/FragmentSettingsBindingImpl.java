/*
 * Turns fragment_settings into four click targets. The constructor collects the root and four
 * rows, then invalidateAll sets a dirty bit and schedules the first pass. setViewModel registers
 * the view model as observed field 0, sets bit 0x1 and schedules another pass. executeBindings
 * takes and clears the dirty bits under the lock. When either bit is set, it repoints the cached
 * listeners at the current view model and installs them, or installs null on every row when there
 * is no view model.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.main.settings.SettingsVM;

/**
 * Binds fragment_settings to SettingsVM: the policy, about, terms and log out rows call the view
 * model's click handlers. Each click action keeps one listener instance, repointed through
 * setValue on later binds.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: the layout has no included layouts and no views found only by id, so
     * mapBindings collects only views that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Array slots 1 to 4 hold the policy, about, terms and log out rows, in the order
     * executeBindings wires them.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl policyClickListener;
    /**
     * Each listener field stays null until a non-null view model is first bound, then is reused
     * for the life of the binding.
     */
    private OnClickListenerImpl1 aboutClickListener;
    private OnClickListenerImpl2 termClickListener;
    private OnClickListenerImpl3 logoutClickListener;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the array that mapBindings fills: slot 0 for the root LinearLayout and
        // slots 1 to 4 for the tagged TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the view model is the only observed source.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the tag
        // is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Forces a first pass even if setViewModel is never called, so the rows start with
        // listeners that match a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the field rather than ORing into it, which replaces the all-ones
                // starting value. Bit 0x2 alone is enough, because executeBindings rebinds
                // everything when any bit in 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, whether it comes from invalidateAll,
            // setViewModel or a notification from the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is known. Any other id returns false, so the caller can tell that this
        // layout has no such variable. A value of the wrong type for BR.viewModel fails the cast
        // with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsVM ViewModel) {
        // Moves the observation on field 0 from the old view model to the new one, or drops it for
        // null, so notifications from a replaced view model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so anything watching it learns that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules a pass rather than running one, so several setters in a row lead
        // to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model registered in setViewModel; any other id is not observed here,
        // so it returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsVM ViewModel, int fieldId) {
        // Only a notification that all properties changed marks the binding dirty. A change to a
        // single named property returns false, since the rows use method references and read no
        // property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps any flag set after the
            // snapshot in mDirtyFlags, so it causes a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickPolicyViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickAboutViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnClickTermViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnClickLogoutViewOnClickListener = null;
        // The view model is read once into a local, so one pass uses one view model throughout.
        SettingsVM viewModel = mViewModel;

        // 0x3 covers bit 0x1 (view model set or changed) and bit 0x2 (invalidateAll). For example,
        // after only invalidateAll, 0x2 & 0x3 = 2, so the pass still runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the four locals stay null, and the rows below get null
                // listeners. The cached listener objects keep their old view model but are not
                // attached.
                if (viewModel != null) {
                    // read viewModel::onClickPolicy
                    viewModelOnClickPolicyViewOnClickListener = (((viewModel != null) && (policyClickListener == null)) ? (policyClickListener = new OnClickListenerImpl()) : policyClickListener).setValue(viewModel);
                    // read viewModel::onClickAbout
                    viewModelOnClickAboutViewOnClickListener = (((viewModel != null) && (aboutClickListener == null)) ? (aboutClickListener = new OnClickListenerImpl1()) : aboutClickListener).setValue(viewModel);
                    // read viewModel::onClickTerm
                    viewModelOnClickTermViewOnClickListener = (((viewModel != null) && (termClickListener == null)) ? (termClickListener = new OnClickListenerImpl2()) : termClickListener).setValue(viewModel);
                    // read viewModel::onClickLogout
                    viewModelOnClickLogoutViewOnClickListener = (((viewModel != null) && (logoutClickListener == null)) ? (logoutClickListener = new OnClickListenerImpl3()) : logoutClickListener).setValue(viewModel);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Every row is written on each pass. Because setValue returns the same cached
            // instance, rebinding to a new view model allocates no new listeners.
            this.mboundView1.setOnClickListener(viewModelOnClickPolicyViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnClickAboutViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnClickTermViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnClickLogoutViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SettingsVM value;
        /**
         * Returns null for a null view model, so a row is only ever given this listener while
         * value is set; onClick relies on that.
         */
        public OnClickListenerImpl setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the view model's policy handler.
            this.value.onClickPolicy(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickAbout.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl1 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickAbout(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickTerm.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl2 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickTerm(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickLogout.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl3 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickLogout(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
