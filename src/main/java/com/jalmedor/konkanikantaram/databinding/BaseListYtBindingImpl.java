/*
 * Binds the YouTube list layout. It locates thirteen views once, keeps pending changes as bits in
 * mDirtyFlags, and on each rebind sets the inner LinearLayout's visibility from
 * viewModel.isDataAvailable. The header views are only exposed through the superclass fields, and
 * no model value is written to them. setViewModel and the change callbacks OR in bits and request
 * a rebind. executeBindings takes the bits under the lock, re-registers on the current
 * ObservableInt and applies its value.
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

public class BaseListYtBindingImpl extends BaseListYtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 follow the views' layout order; slots 0 and 1 are left for the id-less
        // RelativeLayout root and the LinearLayout, which gives 13 slots.
        sViewsWithIds.put(R.id.ll_yt, 2);
        sViewsWithIds.put(R.id.youtubeplayerfragment, 3);
        sViewsWithIds.put(R.id.ll_description, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_option, 6);
        sViewsWithIds.put(R.id.iv_playlist, 7);
        sViewsWithIds.put(R.id.iv_favorite, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
        sViewsWithIds.put(R.id.rcv_data, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BaseListYtBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // One walk of the tree fills all 13 slots, and the private constructor then casts them to
        // their view types.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, sIncludes, sViewsWithIds));
    }
    private BaseListYtBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example ivFavorite
        // comes from slot 8 and ivPlaylist from slot 7, while youtubeplayerfragment comes from
        // slot 3. 2 is the number of observed fields, for isDataAvailable and viewModel.
        super(_bindingComponent, _root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (it.mike5v.viewmoretextview.ViewMoreTextView) bindings[10]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag on the root so the view carries no leftover binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to _root so a later bind on the same view returns it.
        setRootTag(_root);
        // Queues a first pass so the list container's visibility is set even before a model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any other bits and lies within the 0x7 mask, which forces one
                // complete refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still due. The field starts as all ones and is zeroed
            // only by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is known to this layout; for any other id the method reports false
        // and sets nothing.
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
        // Listens on the new model in slot 1 and stops listening on the old one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 notes the model change; views update in the rebind that is requested below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isDataAvailable ObservableInt and slot 1 the model; any other slot is
        // reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalmedor.konkanikantaram.base.vm.BaseViewModelList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(androidx.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
        // Only the BR._all notice that ObservableInt.set sends sets bit 0x1; other ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.base.vm.BaseViewModelList ViewModel, int fieldId) {
        // Notices for single properties of the model are ignored; BR._all sets bit 0x2 and so
        // makes the next pass re-read isDataAvailable.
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
            // Reading and zeroing under the lock keeps a concurrent change from being lost; it
            // schedules another pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelIsDataAvailable = null;
        // Left at 0, which is View.VISIBLE, when the model or its ObservableInt is null, so the
        // list container stays shown.
        int viewModelIsDataAvailableGet = 0;
        com.jalmedor.konkanikantaram.base.vm.BaseViewModelList viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Follows the ObservableInt the model holds now, or drops slot 0 when there is
                // none, so later set calls on it mark bit 0x1.
                updateRegistration(0, viewModelIsDataAvailable);


                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only mboundView1 is bound. Its visibility takes the raw int, so isDataAvailable has
            // to hold a View visibility constant.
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
