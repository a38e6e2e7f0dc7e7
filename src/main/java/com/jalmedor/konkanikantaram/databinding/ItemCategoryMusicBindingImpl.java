/*
 * Keeps an item_category_music row in step with an ItemCategoryVM. setViewModel stores the model,
 * sets a dirty bit and requests a rebind, and the base class later runs executeBindings. That pass
 * writes the name into the text view, passes the background to BindingUtil.setImage for the image,
 * and puts a click listener on the root layout. In mDirtyFlags, bit 1 means the model changed and
 * bit 2 means everything must be redrawn; both are read and cleared under the instance lock. A tap
 * on the row calls the model's onItemClicked with the tapped view.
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
import com.jalmedor.konkanikantaram.main.home.ItemCategoryVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

public class ItemCategoryMusicBindingImpl extends ItemCategoryMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener cached across rebinds; it is created at most once and then repointed at whichever
     * model is current.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, until the constructor's invalidateAll replaces the value with
     * 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemCategoryMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, and the private constructor casts them by index: 0 is the root
        // RelativeLayout, 1 the image, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoryMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        // Clears each tag once its view has been mapped, so the tags do not remain on the views.
        this.imgVideoCate.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view, so later lookups on that view can find it.
        this.setRootTag(root);
        // Forces a first full pass even when no model has been set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the redraw-all bit. ORed with bit 1 from setViewModel it gives 3, and
            // either value passes the 0x3 test in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, so the caller can
        // tell the value was not taken.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemCategoryVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ItemCategoryVM ViewModel) {
        // Moves observation from the previous model to this one in slot 0, so the model's
        // notifications reach onFieldChange with local id 0.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one this binding registers; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemCategoryVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ItemCategoryVM ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty. A notification for a single
        // property id returns false and causes no rebind.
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
            // The snapshot is taken and the flags are cleared under the lock, so a change that
            // arrives during the pass sets fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        String viewModelName = null;
        String viewModelBackground = null;
        ItemCategoryVM viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local stays null, so the pass hands null to the image and
            // the text view and removes the row's click listener.
            if (viewModel != null) {
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener;
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    viewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener;
                }

                // setValue repoints the shared listener at the current model and returns that same
                // listener.
                viewModelOnItemClickedAndroidViewViewOnClickListener = viewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);

                viewModelName = viewModel.getName();
                viewModelBackground = viewModel.getBackground();
            }
        }

        // Uses the same mask as above, so any dirty bit rewrites all three views together.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtil.setImage(this.imgVideoCate, viewModelBackground);
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }

    }

    /**
     * Adapts View.OnClickListener to the model's onItemClicked. setValue returns null for a null
     * model, so its result can be passed straight to setOnClickListener to remove the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemCategoryVM value;

        public OnClickListenerImpl setValue(ItemCategoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the tapped view, which is the root layout, to the model.
            this.value.onItemClicked(arg0);
        }
    }
}
