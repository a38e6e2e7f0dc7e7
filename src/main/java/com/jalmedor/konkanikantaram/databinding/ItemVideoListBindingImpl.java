/*
 * Keeps one row's views in step with its VideoVM through a dirty-flag cycle. setViewModel and
 * change events set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock, reads the model once and writes all five bound properties.
 * Reads and view writes happen outside the lock, so a change arriving during a pass sets a fresh
 * bit and brings another pass. One click listener object is kept across passes and only its target
 * model is swapped.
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
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.video2.vm.VideoVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

/**
 * Binds one video row of item_video_list to a VideoVM: thumbnail, VIP marker, name, description
 * and the row click. Bit 0 is the view model, bit 1 full invalidation.
 */
public class ItemVideoListBindingImpl extends ItemVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_img has no binding expression, so it is located by id into slot 5 rather than through
        // a binding tag.
        sViewsWithIds.put(R.id.rl_img, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;

    public ItemVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the bound views and 5 is the id-only rl_img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model; slots map 1 to imgThumb, 2 to imgVip, 3 to tvTitle and
        // 4 to tvDescription.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The tags only served to find these views in mapBindings and are cleared once the views
        // are held in fields.
        this.imgThumb.setTag(null);
        this.imgVip.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed: 0x2 alone already passes the 0x3 test in
                // executeBindings, so every view is rewritten.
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
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object for this id is not a VideoVM; null
            // passes through and empties the row.
            setViewModel((VideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoVM ViewModel) {
        // Moves the change listener from the previous model to this one as local field 0, so later
        // notifications arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own viewModel property that it changed, then schedules
        // the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the model registered in setViewModel.
                return onChangeViewModel((VideoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(VideoVM ViewModel, int fieldId) {
        // 0 means any property of the view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only a whole-object change marks the row dirty; a notification for a single property
            // id returns false and redraws nothing until something else triggers a pass.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a bit set after this point
            // schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        String viewModelImage = null;
        int viewModelIsVisible = 0;
        VideoVM viewModel = mViewModel;
        String viewModelDescription = null;
        OnClickListenerImpl viewModelOnItemClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the model bit and full invalidation; there is a single flag for the
        // model, so either one redoes every read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: no image, visibility 0
                // (View.VISIBLE), null texts and a null click listener.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.isVisible()
                    viewModelIsVisible = viewModel.isVisible();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read (viewModel::onItemClick)::android.view.View.OnClickListener
                    viewModelOnItemClickAndroidViewViewOnClickListener = mViewModelOnItemClickAndroidViewViewOnClickListener;
                    // The listener is created on first use and reused afterwards; setValue
                    // retargets it to the current model and returns it.
                    viewModelOnItemClickAndroidViewViewOnClickListener = ((viewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : viewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // The writes use the same mask as the reads, so they run exactly when the reads above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.setImage(this.imgThumb, viewModelImage);
            // isVisible returns a visibility constant, not a boolean, and it is applied as is.
            this.imgVip.setVisibility(viewModelIsVisible);
            // The listener goes on the root view, so a tap anywhere in the row calls onItemClick
            // with that root view.
            this.mboundView0.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model the row was last bound to; onClick forwards the tapped view to its
         * onItemClick.
         */
        private VideoVM value;
        public OnClickListenerImpl setValue(VideoVM value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener in the
            // same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
