/*
 * Fills fragment_album's title, picture and count from an AlbumVM and mirrors its isDataAvailable
 * int onto a LinearLayout's visibility. Observable slot 1 holds the view model and slot 0 its
 * isDataAvailable field. A change on either arrives in onFieldChange and sets flag 0x2 or 0x1, and
 * invalidateAll sets 0x4. executeBindings splits the work by mask: the texts and image are
 * rewritten only for 0x6, the visibility for any flag, so a change of isDataAvailable alone leaves
 * the texts untouched.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.detail.AlbumVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewBold;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

/**
 * Fills fragment_album from an AlbumVM: name, picture and song count, and the empty view's
 * visibility from viewModel.isDataAvailable. The list is filled by the fragment.
 */
public class FragmentAlbumBindingImpl extends FragmentAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root and binding_1..4 are found by their tags; these by id, in slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.rcv_data, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the root, four views found by tag and four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order: back is slot 6, picture 2,
     * list 7, header 5, count 3, empty text 8, title 1.
     */
    private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is viewModel.isDataAvailable, slot 1 the view model.
        super(bindingComponent, root, 2
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (TextViewRegular) bindings[3]
            , (TextViewRegular) bindings[8]
            , (TextViewBold) bindings[1]
            );
        this.imgAlbum.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView4 is the LinearLayout whose visibility follows isDataAvailable; only
        // executeBindings writes to it.
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, which lies in both the 0x6 and 0x7 masks, so the first pass writes
        // texts, picture and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x4 alone; that single bit already selects every write.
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
        // Only BR.viewModel is accepted; other ids return false, and a value of another class
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AlbumVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumVM ViewModel) {
        // Slot 1 follows the new model, and null drops the old observer; the 0x2 set next selects
        // both the text block and the visibility.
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
        // Case numbers are the slots passed to updateRegistration: 0 for the ObservableInt, 1 for
        // the model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((AlbumVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(ObservableInt ViewModelIsDataAvailable, int fieldId) {
        // Only a whole-object notification (BR._all) counts; any other id returns false and no
        // rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AlbumVM ViewModel, int fieldId) {
        // A notification naming one model property, rather than BR._all, leaves the texts as they
        // are.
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
            // Copied and cleared under the lock so changes arriving mid-pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelIsDataAvailable = null;
        int viewModelIsDataAvailableGet = 0;
        String viewModelName = null;
        String viewModelImage = null;
        String viewModelSongCount = null;
        AlbumVM viewModel = mViewModel;

        // The outer mask 0x7 means any flag re-reads isDataAvailable.
        if ((dirtyFlags & 0x7L) != 0) {


            // The inner mask 0x6 means only a model change (0x2) or invalidateAll (0x4) re-reads
            // the texts. Example: the ObservableInt alone changes, flags = 0x1, 0x1 & 0x6 = 0, so
            // only the visibility is updated.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                        // read viewModel.songCount
                        viewModelSongCount = viewModel.getSongCount();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Re-registering each pass moves slot 0 to the field of the current model, or
                // clears it when there is none.
                updateRegistration(0, viewModelIsDataAvailable);


                // With no model or no field the value stays 0, which is View.VISIBLE, so the
                // layout is shown.
                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model gives null name, image and count here, so the texts are emptied and
            // BindingUtil.setImage receives null.
            BindingUtil.setImage(this.imgAlbum, viewModelImage);
            TextViewBindingAdapter.setText(this.tvCount, viewModelSongCount);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int is passed straight to setVisibility, so isDataAvailable must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.mboundView4.setVisibility(viewModelIsDataAvailableGet);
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
