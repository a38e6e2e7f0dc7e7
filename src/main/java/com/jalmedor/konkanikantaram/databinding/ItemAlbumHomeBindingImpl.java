/*
 * Copies an ItemAlbumVM into the item_album_home views: the image, the song count and name texts,
 * and a click handler on the root layout. The height is not set here, and the play icon and
 * song-count container are found but never written. setViewModel observes the view model as local
 * field 0 and sets dirty bit 0x1; invalidateAll sets bit 0x2. Both lead to executeBindings, which
 * takes and clears the bits under the lock and then rewrites every bound view in one pass.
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

public class ItemAlbumHomeBindingImpl extends ItemAlbumHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three id-only views come after the root (slot 0) and the bound image and texts (slots 1
        // to 3): rel_img_song gets 4, img_play_round_black gets 5 and rel_song_count gets 6.
        sViewsWithIds.put(R.id.rel_img_song, 4);
        sViewsWithIds.put(R.id.img_play_round_black, 5);
        sViewsWithIds.put(R.id.rel_song_count, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemAlbumHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must cover the highest slot, 6, that sViewsWithIds gives out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAlbumHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, which is why the
        // play icon comes from slot 5 and the image from slot 1.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the bound views and the root have their tags cleared; the three id-only views keep
        // theirs.
        this.imgVideoCate.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtSongCount.setTag(null);
        this.txtSongDesc.setTag(null);
        setRootTag(root);
        // The first pass runs even without a view model, leaving the texts and image null and the
        // root without a click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both dirty bits fall under the 0x3 mask in executeBindings, so replacing the
                // flags with 0x2 still forces a full rewrite.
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
        // Returns true only for BR.viewModel; for any other id, a caller can tell that this layout
        // has no such variable.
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
        // Registering under local field 0 is what routes the view model's notices into
        // onFieldChange with that id.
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
     * Notices for a single property return false and leave the flags unchanged; only BR._all asks
     * for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock lets a change that arrives while the views are written
            // set new bits for another pass.
            mDirtyFlags = 0;
        }
        ItemAlbumVM viewModel = mViewModel;
        String textSongCount = null;
        String viewModelName = null;
        String viewModelImage = null;
        OnClickListenerImpl viewModelOnItemClickedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, every value keeps its null default, and the null
                // listener removes any earlier click handler.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.songCount
                    textSongCount = viewModel.getSongCount();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();


                    // The listener is allocated on the first non-null pass and reused after that,
                    // repointed at whichever view model is current.
                    if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnItemClickedListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }


                // read String.valueOf(viewModel.songCount)
                textSongCount = String.valueOf(textSongCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
            // A null result makes setOnClickListener drop the handler instead of installing one
            // that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Calls onItemClicked with the clicked view on the view model most recently stored by
            // setValue.
            this.value.onItemClicked(view);        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
