/*
 * Keeps an item_song_queue row in step with an ItemSongsVM. Setting the model, a whole-model
 * notification or invalidateAll sets mDirtyFlags bits (0x1 for the model, 0x2 for full
 * invalidation) and requests a rebind. executeBindings then writes three text values and two click
 * handlers from the model into the views. Both bits lead to the same refresh, and the flags are
 * only touched under the binding's lock.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;

public class ItemSongQueueBindingImpl extends ItemSongQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These listeners are allocated lazily once and then re-aimed at the current model on each
     * pass.
     */
    private OnClickListenerImpl mViewModelOnClickActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;

    public ItemSongQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings holds the 5 tagged views by tag index: 0 is the root,
        // 1 to 3 the text views and 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSongQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 gives the binding a single observer slot, which setViewModel fills with the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnMore.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numItem.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view, so a row inflated without a model shows empty
        // text and no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds bits, so the pending flags become exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel. Any other id is ignored and returns false, and a
        // wrongly typed variable throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmedor.konkanikantaram.main.home.ItemSongsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmedor.konkanikantaram.main.home.ItemSongsVM ViewModel) {
        // Re-registers slot 0 from the old model to the new one, so later notifications come only
        // from the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalmedor.konkanikantaram.main.home.ItemSongsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.main.home.ItemSongsVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-model notifications count. A single-property notification returns false
            // and leaves the views as they are until the next rebind.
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
        // Copies and zeroes the flags in one locked step, so bits set during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArtistName = null;
        java.lang.String viewModelNum = null;
        java.lang.String viewModelName = null;
        com.jalmedor.konkanikantaram.main.home.ItemSongsVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickActionAndroidViewView = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewView = null;

        // The mask 0x3 matches either bit. For example, flags of 0x1 after setViewModel pass just
        // as 0x2 after invalidateAll does.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all locals null, which clears the texts and removes both
                // click listeners.
                if (viewModel != null) {
                    // read viewModel::onClickAction
                    viewModelOnClickActionAndroidViewView = (((mViewModelOnClickActionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickActionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.artistName
                    viewModelArtistName = viewModel.getArtistName();
                    // read viewModel.num
                    viewModelNum = viewModel.getNum();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewView = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnMore.setOnClickListener(viewModelOnClickActionAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewModelArtistName);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numItem, viewModelNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalmedor.konkanikantaram.main.home.ItemSongsVM value;
        public OnClickListenerImpl setValue(com.jalmedor.konkanikantaram.main.home.ItemSongsVM value) {
            this.value = value;
            // Handing back null for a null model means no listener is installed that would call
            // into a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAction(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jalmedor.konkanikantaram.main.home.ItemSongsVM value;
        public OnClickListenerImpl1 setValue(com.jalmedor.konkanikantaram.main.home.ItemSongsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
