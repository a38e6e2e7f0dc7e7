/*
 * Keeps an item_song row in step with an ItemSongsVM. setViewModel, a model notification or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then copies the
 * title, artist name, image string and two click handlers from the model into the views. Bit 0x1
 * means a new or changed model and bit 0x2 means a full invalidation, and both lead to the same
 * refresh. Every read and write of mDirtyFlags happens under the binding's own lock.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;

public class ItemSongBindingImpl extends ItemSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each listener is created on the first bind and then re-pointed at the current model, so a
     * rebind allocates no new listener.
     */
    private OnClickListenerImpl mViewModelOnClickActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;

    public ItemSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 tagged views into an array indexed by tag, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the model. Index 2 is the button,
        // 1 the thumbnail, 4 the artist text and 3 the title.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnAction.setTag(null);
        this.imgThumb.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArtist.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR, which replaces any pending bits, including
                // the all-ones start value, with 0x2.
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
        // Only BR.viewModel is recognised, and any other id returns false without side effects. A
        // variable that is not an ItemSongsVM fails the cast with a ClassCastException.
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
        // Moves observer slot 0 from the previous model to this one, so notifications from the old
        // model no longer mark this binding dirty.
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
            // Only a notification for all properties marks the model dirty. A notification naming
            // one property returns false and schedules nothing.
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
            // Takes a snapshot of the flags and clears them under the lock, so a bit set by a
            // later call survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelArtistName = null;
        java.lang.String viewModelName = null;
        com.jalmedor.konkanikantaram.main.home.ItemSongsVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickActionAndroidViewView = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewView = null;

        // The mask 0x3 covers both bits. For example, 0x2 from invalidateAll and 0x1 from
        // setViewModel each cause a full read of the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its null default, so the views below get
                // null text, a null image string and no click listeners.
                if (viewModel != null) {
                    // read viewModel::onClickAction
                    viewModelOnClickActionAndroidViewView = (((mViewModelOnClickActionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickActionAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.artistName
                    viewModelArtistName = viewModel.getArtistName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewView = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setOnClickListener(viewModelOnClickActionAndroidViewView);
            com.jalmedor.konkanikantaram.util.BindingUtil.setImage(this.imgThumb, viewModelImage);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, viewModelArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalmedor.konkanikantaram.main.home.ItemSongsVM value;
        public OnClickListenerImpl setValue(com.jalmedor.konkanikantaram.main.home.ItemSongsVM value) {
            this.value = value;
            // Returns null for a null model, so the view receives no listener rather than one
            // bound to a missing model.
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
