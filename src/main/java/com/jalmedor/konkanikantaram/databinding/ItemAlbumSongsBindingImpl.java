/*
 * Copies the name and image of an ItemSongsVM into the item_album_songs views. The other four
 * views, song count included, are located but never written, and no click handler is set.
 * setViewModel observes the view model as local field 0 and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings reads the view model's properties and updates the two bound views
 * whenever either bit is set.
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
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

public class ItemAlbumSongsBindingImpl extends ItemAlbumSongsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four id-only views fill slots 3 to 6 after the root (0), the image (1) and the name text
        // (2); txt_song_count is one of them, so it gets no expression here.
        sViewsWithIds.put(R.id.rel_img_song, 3);
        sViewsWithIds.put(R.id.img_play_round_black, 4);
        sViewsWithIds.put(R.id.rel_song_count, 5);
        sViewsWithIds.put(R.id.txt_song_count, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemAlbumSongsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6 from the layout's bound views and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAlbumSongsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's order, so the slot numbers below are not
        // ascending; for example, txtSongCount comes from slot 6 and txtSongDesc from slot 2.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.imgVideoCate.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // txtSongCount keeps its tag because it was found by id, not through a binding tag.
        this.txtSongDesc.setTag(null);
        setRootTag(root);
        // The first pass leaves the image and name null until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough to force a full rewrite, because
                // executeBindings tests both bits together.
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
        // For any id other than BR.viewModel the method returns false without casting, so a wrong
        // variable type does not fail here.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ItemSongsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemSongsVM ViewModel) {
        // Observing under local field 0 makes the view model's notices arrive in onFieldChange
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
                return onChangeViewModel((ItemSongsVM) object, fieldId);
        }
        return false;
    }
    /**
     * A single-property notice returns false and marks nothing dirty, so only BR._all refreshes
     * the name and image.
     */
    private boolean onChangeViewModel(ItemSongsVM ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a notice that arrives during the write sets
            // new bits and causes another pass.
            mDirtyFlags = 0;
        }
        ItemSongsVM viewModel = mViewModel;
        String viewModelName = null;
        String viewModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model both strings stay null and are written as null to the
                // image and the name text.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.setImage(this.imgVideoCate, viewModelImage);
            TextViewBindingAdapter.setText(this.txtSongDesc, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
