/*
 * Fills one subscription row from an ItemSubscribeVM: a bold name, a regular price text, the
 * description field, and a click on the row. setViewModel or a whole-object change notice sets bit
 * 0, and invalidateAll sets bit 1. A pending rebind later runs executeBindings, which snapshots
 * and clears the bits under the lock. It reads name, price, description and the click target from
 * the model when it is non-null, then writes all four. A null model leaves every local null, so
 * the three texts are cleared and the row's click listener is removed.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;

/**
 * Writes a package's name, price and description from the view model, and sends a click on the
 * row to its onClick.
 */
public class ItemSubscribeBindingImpl extends ItemSubscribeBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id; every
     * bound view is found by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalmedor.konkanikantaram.widgets.textview.TextViewBold mboundView1;
    @NonNull
    private final com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular mboundView2;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ItemSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 name, 2 price, 3 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the tags in the layout: 1 name, 2 price, 3 description.
        super(bindingComponent, root, 1
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[3]
            );
        // Views 0 to 2 are private to this class; only the description is a public field of the
        // parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalmedor.konkanikantaram.widgets.textview.TextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings, since invalidateAll
            // leaves 2 behind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM ViewModel) {
        // Stops listening to the previous model and listens to this one as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other id falls through to
                // false.
                return onChangeViewModel((com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notice dirties the binding; a notice naming one property
            // leaves the flags untouched.
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock is held only for the copy and clear, so the view writes below run without
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelDescription = null;
        com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewView = null;

        // Example: a fresh row with a model set before the first pass has flags 2 | 1 = 3, and 3 &
        // 3 = 3, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewView = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same mask as the read, so a null model writes nulls and the row loses
            // its click.
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * A single instance per binding is created lazily in executeBindings and retargeted on each
     * rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM value;
        public OnClickListenerImpl setValue(com.jalmedor.konkanikantaram.main.payment.ItemSubscribeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because only the non-null return of setValue is ever handed
            // to the row.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
