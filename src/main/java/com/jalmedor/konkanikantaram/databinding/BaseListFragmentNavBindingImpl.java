/*
 * Drives the fragment-nav list layout. The views are looked up once from the inflated tree, and
 * mDirtyFlags collects pending changes as bits. Each rebind writes viewModel.isDataAvailable into
 * the visibility of the inner LinearLayout. Setting the model or hearing a change from it or its
 * ObservableInt only ORs in a bit and asks for a rebind. executeBindings then swaps the bits out
 * under the lock, moves the slot 0 listener to the current ObservableInt and applies the value.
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

public class BaseListFragmentNavBindingImpl extends BaseListFragmentNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed here, under slots 2 and 3; slots 0 and 1 go to the
        // id-less RelativeLayout root and the LinearLayout, which gives 4 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_data, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BaseListFragmentNavBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Collects the tree's bound views into a 4-entry array in one walk. The private
        // constructor below then casts the entries.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private BaseListFragmentNavBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Two observed fields: slot 0 watches isDataAvailable and slot 1 watches the view model,
        // as dispatched in onFieldChange.
        super(_bindingComponent, _root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag left on this view for lookup, so the view keeps no binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on _root, which lets a later bind on that view find it.
        setRootTag(_root);
        // Schedules a first pass so the visibility is applied even while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4 alone, which still matches the 0x7 mask and
                // so causes a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero bits mean a rebind is outstanding. The field begins as all ones and only
            // executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, so callers can tell whether this layout declares the
        // variable.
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
        // Moves the slot 1 listener from the previous model to this one; a model that has been
        // replaced no longer dirties this binding.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; the views update in the requested rebind, not
            // here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots registered with updateRegistration; any other slot is treated as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalmedor.konkanikantaram.base.vm.BaseViewModelList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(androidx.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
        // ObservableInt.set notifies with BR._all, which is the only id that sets bit 0x1 here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.base.vm.BaseViewModelList ViewModel, int fieldId) {
        // A change to a single named property of the model does not count; only BR._all sets bit
        // 0x2.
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
            // The bits are taken and zeroed together under the lock, so a change arriving
            // mid-update triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelIsDataAvailable = null;
        // Defaults to 0, that is View.VISIBLE, when there is no model or no ObservableInt, which
        // leaves the LinearLayout visible.
        int viewModelIsDataAvailableGet = 0;
        com.jalmedor.konkanikantaram.base.vm.BaseViewModelList viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Re-points slot 0 at the current ObservableInt, or unregisters it when that is
                // null, so swapping the field inside the model is picked up on the next pass.
                updateRegistration(0, viewModelIsDataAvailable);


                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The stored int is used directly as a visibility value, so the model has to keep
            // View.VISIBLE, View.INVISIBLE or View.GONE in it.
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
