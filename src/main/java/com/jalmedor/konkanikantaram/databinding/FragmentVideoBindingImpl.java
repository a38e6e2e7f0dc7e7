/*
 * Keeps one layout's visibility in step with an ObservableInt on VideoPlayVM. Two observations are
 * held. Field 1 is the view model, set in setViewModel. Field 0 is its isDataAvailable, which
 * executeBindings registers again on each pass so that it follows whichever view model is current.
 * A change on either field sets its dirty bit, and any of the three bits makes the next pass read
 * the int and pass it to setVisibility.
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
 * Drives only the visibility of the empty-state LinearLayout from viewModel.isDataAvailable; the
 * list is filled by its owner.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag, at array slots 2 and 3; both
        // are exposed as base-class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_data, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The array has 4 slots: 0 for the root RelativeLayout, 1 for the tagged LinearLayout, and
        // 2 and 3 for the views found by id.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Local field count 2: isDataAvailable is field 0 and the view model is field 1.
        super(_bindingComponent, _root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This LinearLayout is the only view the binding writes to.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the first pass; it lies inside the 0x7 mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmedor.konkanikantaram.main.video2.VideoPlayVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmedor.konkanikantaram.main.video2.VideoPlayVM ViewModel) {
        // The view model is registered as field 1, leaving field 0 for its isDataAvailable, which
        // executeBindings registers once it can read it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each set on an ObservableInt notifies with BR._all, so every change of
                // isDataAvailable reaches onChangeViewModelIsDataAvailable and sets bit 0x1.
                return onChangeViewModelIsDataAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalmedor.konkanikantaram.main.video2.VideoPlayVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(androidx.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.main.video2.VideoPlayVM ViewModel, int fieldId) {
        // Only a change of all properties counts here; isDataAvailable is a public field and not a
        // named property, so it is tracked through field 0 instead.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelIsDataAvailable = null;
        int viewModelIsDataAvailableGet = 0;
        com.jalmedor.konkanikantaram.main.video2.VideoPlayVM viewModel = mViewModel;

        // 0x7 covers a change of isDataAvailable (0x1), a new view model (0x2) and invalidateAll
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the ObservableInt stays null, updateRegistration(0, null)
                // drops the old observation, and the int stays 0.
                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Registering here on every pass moves field 0 to the current ObservableInt. That
                // happens when the view model is replaced, and when it assigns a new ObservableInt
                // and reports all properties changed.
                updateRegistration(0, viewModelIsDataAvailable);


                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed through unchanged, so isDataAvailable must hold View.VISIBLE,
            // INVISIBLE or GONE. For example, 8 (View.GONE) hides the layout, while the default 0
            // (View.VISIBLE) shows it.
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
