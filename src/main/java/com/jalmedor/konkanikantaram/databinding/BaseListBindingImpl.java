/*
 * Binds the base list layout: it takes the views out of the inflated tree, records which inputs
 * changed in the mDirtyFlags bit set, and on rebind copies viewModel.isDataAvailable into the
 * visibility of the inner LinearLayout. setViewModel and the change callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock, re-registers
 * on the current isDataAvailable and applies its value. Any of the three bits leads to the same
 * full refresh.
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

public class BaseListBindingImpl extends BaseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here and hold
        // the root RelativeLayout and the LinearLayout, so the array needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_data, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BaseListBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the tree under _root and fills 4 slots, with rcv_data in slot 2 and
        // tv_no_data in slot 3 as listed in sViewsWithIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private BaseListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for viewModel.isDataAvailable and slot
        // 1 for viewModel, the same cases that onFieldChange handles.
        super(_bindingComponent, _root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view while mapping, so
        // the view keeps no stale binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to _root, so a later bind on the same view can find it.
        setRootTag(_root);
        // Makes the first executeBindings apply the visibility even before any view model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone falls inside the 0x7 mask in executeBindings,
                // so it forces one full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The field starts at all
            // ones, and executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller learns that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmedor.konkanikantaram.base.vm.BaseViewModelList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmedor.konkanikantaram.base.vm.BaseViewModelList ViewModel) {
        // Slot 1 now listens to the new model in place of the old one, so changes on a replaced
        // model stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the new model; the views change only in the rebind that is requested
            // below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the isDataAvailable
        // ObservableInt and 1 for the view model. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalmedor.konkanikantaram.base.vm.BaseViewModelList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(androidx.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableInt.set sends, sets bit 0x1.
        // Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.base.vm.BaseViewModelList ViewModel, int fieldId) {
        // Notifications for single properties of the model are ignored; only BR._all sets bit 0x2
        // and so makes the next pass re-read isDataAvailable.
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
            // Copying and clearing under the lock means a change that arrives during the update
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelIsDataAvailable = null;
        // Stays 0 when the model or its isDataAvailable is null. 0 is View.VISIBLE, so the
        // LinearLayout is then shown.
        int viewModelIsDataAvailableGet = 0;
        com.jalmedor.konkanikantaram.base.vm.BaseViewModelList viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Registers slot 0 on whichever ObservableInt the model holds now, or clears it
                // when that is null, so later set calls raise bit 0x1.
                updateRegistration(0, viewModelIsDataAvailable);


                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so isDataAvailable must hold a View
            // visibility constant such as View.VISIBLE or View.GONE.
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
