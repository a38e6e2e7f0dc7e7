/*
 * Drives the empty-state container's visibility from a BaseViewModelList's isDataAvailable value.
 * Setting the model or receiving a change signal only sets dirty bits and requests a rebind.
 * executeBindings then consumes the bits under the lock, follows viewModel.isDataAvailable again,
 * moves its slot-0 registration to that ObservableInt, and writes the visibility. Slot 1 watches
 * the model itself, so replacing the model or its field both lead to a fresh read.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.R;

/**
 * Binds only the empty-state LinearLayout's visibility to viewModel.isDataAvailable; the title and
 * the list are filled by the fragment.
 */
public class FragmentFavoriteaddlistBindingImpl extends FragmentFavoriteaddlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Slots 0 and 1 are the tagged root and empty-state layout, so 6 slots are allocated.
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 2 to 5. The constructor casts the same indices, so the
        // table and the casts must stay in step.
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rcv_data, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The empty-state container in slot 1, the only view whose state this class sets.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentFavoriteaddlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the inflated tree fills a 6-slot array from the binding tags and the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteaddlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots. The view arguments follow the base constructor's parameter order,
        // for example bindings[4] is the RecyclerView.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[5]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewBold) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tags from the views. setRootTag then stores this binding on
        // the root so that it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces an initial pass so that the visibility is written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x4, which lies inside the 0x7 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones start value, before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id returns false.
        if (BR.viewModel == variableId) {
            // Passing an object that is not a BaseViewModelList throws ClassCastException.
            setViewModel((com.jalmedor.konkanikantaram.base.vm.BaseViewModelList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmedor.konkanikantaram.base.vm.BaseViewModelList ViewModel) {
        // Unhooks slot 1 from the previous model and hooks it to this one, so the old model's
        // changes no longer cause rebinds.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's own observers about viewModel before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number that updateRegistration used. Other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalmedor.konkanikantaram.base.vm.BaseViewModelList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(androidx.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0x1. Returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.base.vm.BaseViewModelList ViewModel, int fieldId) {
        // Specific property ids from notifyPropertyChanged are ignored. Only notifyChange marks
        // flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps changes made during the pass as
            // new bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelIsDataAvailable = null;
        // Falls back to 0, which is View.VISIBLE, when the model or its field is null.
        int viewModelIsDataAvailableGet = 0;
        com.jalmedor.konkanikantaram.base.vm.BaseViewModelList viewModel = mViewModel;

        // Any of the three flags re-evaluates the one expression.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Runs on every pass, so a swapped isDataAvailable instance is watched in place of
                // the old one. Null removes the registration.
                updateRegistration(0, viewModelIsDataAvailable);

                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the raw int as a View visibility constant. For example, 8 gives GONE and 4
            // gives INVISIBLE.
            this.mboundView1.setVisibility(viewModelIsDataAvailableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDataAvailable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
