/*
 * Copies an ItemAlbumVM into the item_album views: the image height and image, the song count and
 * name texts, and a click handler on the root layout. setViewModel observes the view model as
 * local field 0, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the bits under the object lock, reads every property once
 * and writes all of them to the views. A whole-object change notice from the view model sets bit
 * 0x1 again, so the row refreshes on the next pass.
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
import com.jalmedor.konkanikantaram.main.home.ItemAlbumVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots after the bound ones: slot 0 is the
        // root, slots 1 to 3 are the image and the two texts, and rel_img_song gets slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_img_song, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, which the private constructor unpacks by index, so
        // each cast must match the slot given to that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Each bound view's plain tag is cleared once mapBindings has used it to find the view;
        // setRootTag then attaches this binding to the root.
        this.imgVideoCate.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtSongCount.setTag(null);
        this.txtSongDesc.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so with no view model the texts and image get null values, the
        // height gets 0 and the root has no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but
                // executeBindings treats both bits alike and the result is still one full rebind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false, and the value is neither cast nor stored.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ItemAlbumVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemAlbumVM ViewModel) {
        // Observes this view model as local field 0, so its change callbacks reach onFieldChange
        // with localFieldId 0.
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
                return onChangeViewModel((ItemAlbumVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks the row dirty; a notice for a single property returns false, and
     * that change is not shown until a whole-object notice or another setViewModel.
     */
    private boolean onChangeViewModel(ItemAlbumVM ViewModel, int fieldId) {
        // 0 means all properties changed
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHeight = 0;
        ItemAlbumVM viewModel = mViewModel;
        String textSongCount = null;
        String viewModelName = null;
        String viewModelImage = null;
        OnClickListenerImpl viewModelOnItemClickedListener = null;

        // Mask 0x3 covers both the view-model bit and the invalidateAll bit, so either one rereads
        // every property.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.height
                    viewModelHeight = viewModel.getHeight();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.songCount
                    textSongCount = viewModel.getSongCount();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();


                    // One listener object is created and reused; each pass only points it at the
                    // current view model.
                    if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnItemClickedListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }


                // read String.valueOf(viewModel.songCount)
                textSongCount = String.valueOf(textSongCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.setLayoutHeight(this.imgVideoCate, viewModelHeight);
            BindingUtil.setImage(this.imgVideoCate, viewModelImage);
            this.rootLayout.setOnClickListener(viewModelOnItemClickedListener);
            TextViewBindingAdapter.setText(this.txtSongCount, textSongCount);
            TextViewBindingAdapter.setText(this.txtSongDesc, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ItemAlbumVM value;
        public OnClickListenerImpl setValue(ItemAlbumVM value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which removes the root's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Sends the click and its view to the view model last given to setValue.
            this.value.onItemClicked(view);        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
