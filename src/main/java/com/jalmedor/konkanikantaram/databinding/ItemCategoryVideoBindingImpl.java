/*
 * Binds an item_category_video row to a VideoCateVM. setViewModel stores the model, sets dirty bit
 * 1 and requests a rebind. The base class then calls executeBindings, which reads getName and
 * getImage, fills tvCategory and the image, and attaches a click listener to the root layout. Bit
 * 2 of mDirtyFlags forces a full redraw, and the flags are read and reset under the instance lock.
 * Tapping the row calls the model's onItemClicked with the tapped view.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoCateVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

public class ItemCategoryVideoBindingImpl extends ItemCategoryVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Single listener, created on the first pass that has a model and reused after that.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout; it is kept privately because only the image and the text view are public fields
     * on the base class.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemCategoryVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root RelativeLayout, 1 the image, 2 the category
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoryVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        // Each mapped view has its tag cleared after lookup.
        this.imgVideoCate.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.setRootTag(root);
        // Forces an initial full pass whether or not a model is set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Redraw-all bit; a later setViewModel ORs in 1, which gives 3, and the 0x3 mask
            // accepts either bit.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a dirty bit is waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than viewModel is declined with false.
        if (BR.viewModel == variableId) {
            this.setViewModel((VideoCateVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable VideoCateVM ViewModel) {
        // Observation switches to the new model in slot 0, and the previous model is no longer
        // observed in that slot.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((VideoCateVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(VideoCateVM ViewModel, int fieldId) {
        // Only whole-object notifications cause a rebind; a single-property notification returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change made during the pass sets new bits and
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        String viewModelName = null;
        String viewModelImage = null;

        VideoCateVM viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the name, image and listener null, so the row's text, image and
            // click listener are all cleared.
            if (viewModel != null) {
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener;
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    viewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener;
                }

                // Repoints the cached listener at the current model and returns the same instance.
                viewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);



                viewModelName = viewModel.getName();
                viewModelImage = viewModel.getImage();
            }
        }
        // Any dirty bit rewrites the image, the click listener and the text together.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtil.setImage(this.imgVideoCate,viewModelImage);
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvCategory, viewModelName);
        }

    }

    /**
     * Bridges View.OnClickListener to the model's onItemClicked. setValue returns null for a null
     * model, and that result removes the listener when passed to setOnClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoCateVM value;

        public OnClickListenerImpl setValue(VideoCateVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Passes the tapped root layout through to the model.
            this.value.onItemClicked(arg0);
        }
    }
}
