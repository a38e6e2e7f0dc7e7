/*
 * Binds one playlist row's views to a VideoVM. The view model's name, description and image URL
 * fill the title, description and thumbnail, its isVisible value sets the second image's
 * visibility, and a tap on the row goes to onItemClick. Any change sets a bit in mDirtyFlags:
 * setViewModel, a whole-object change from the view model, or invalidateAll. requestRebind then
 * leads to executeBindings, which takes and clears the bits under the lock and, if either bit is
 * set, reads the view model once and pushes every value to the views.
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

public class ItemVideoPlaylistBindingImpl extends ItemVideoPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_img is found by its id rather than by a binding tag and lands in slot 5 of the array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_img, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Listener object kept across rebinds; it is created on the first bind with a non-null view
     * model and afterwards only repointed through setValue.
     */
    private OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;

    public ItemVideoPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a 6-slot array, indices 0 to 5, which the
        // private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.imgThumb.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass runs even before a view model is set, leaving
        // empty text and no row click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidate bit alone; executeBindings tests with mask
                // 0x3, so this is enough to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, means executeBindings has
            // not yet consumed a change.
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
            setViewModel((VideoVM) variable);
        }
        else {
            // An unknown id returns false, so a caller that sets variables generically learns this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoVM ViewModel) {
        // The new view model becomes observed slot 0, replacing any earlier one, so its later
        // change callbacks reach onFieldChange with localFieldId 0.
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
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a change flagged while the views
        // are being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        String viewModelImage = null;
        int viewModelIsVisible = 0;
        VideoVM viewModel = mViewModel;
        String viewModelDescription = null;
        OnClickListenerImpl viewModelOnItemClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the view-model bit and the invalidate bit; right after construction the
        // flags are 0x2, 0x2 & 0x3 is 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its default: null strings, visibility 0
                // (View.VISIBLE) and a null listener.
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
                    // Reuses the stored listener if there is one and points it at the current view
                    // model; setValue returns the listener itself for a non-null model.
                    viewModelOnItemClickAndroidViewViewOnClickListener = ((viewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : viewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.setImage(this.imgThumb, viewModelImage);
            // A null listener here removes any earlier click handler from the row.
            this.mboundView0.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            // isVisible supplies a View visibility constant directly, not a boolean.
            this.mboundView2.setVisibility(viewModelIsVisible);
            TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private VideoVM value;
        /**
         * Returning null for a null model lets the caller hand the result straight to
         * setOnClickListener and so clear the handler.
         */
        public OnClickListenerImpl setValue(VideoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the view model stored at the last bind; the binding attaches this listener
            // only after setValue received a non-null model.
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
