/*
 * Binds one video row of the item_videos_yt layout to an ItemVideosVM. The name fills a text view
 * and the image source goes to the category image, with no height applied. The action button sends
 * taps to onClickAction and the whole row sends them to onItemClicked. setViewModel, a
 * whole-object change from the view model, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and, when either is set, reads the
 * view model once and applies every value.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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
import com.jalmedor.konkanikantaram.main.videos.ItemVideosVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

public class ItemVideosYtBindingImpl extends ItemVideosYtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_img and txt_song_count are found by id into slots 4 and 5; neither receives a bound
        // value.
        sViewsWithIds.put(R.id.rl_img, 4);
        sViewsWithIds.put(R.id.txt_song_count, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Stored listeners, one per target method, each created on the first bind with a non-null view
     * model and afterwards only repointed through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemVideosYtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 3 from the layout's bound views, then the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideosYtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model in slot 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.btnAction.setTag(null);
        this.imgVideoCate.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit, so the first pass clears the views even with no view model
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full refresh, because executeBindings tests mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ItemVideosVM) variable);
        }
        else {
            // An unknown id returns false, so a caller can tell the variable is not declared here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemVideosVM ViewModel) {
        // Observed slot 0 is moved to the new view model before it is stored, so its change
        // callbacks arrive through onFieldChange case 0.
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
                return onChangeViewModel((ItemVideosVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemVideosVM ViewModel, int fieldId) {
        // 0 means any property of the view model changed
        if (fieldId == BR._all) {
            // Only a whole-object change sets the view-model bit; a single-property notification
            // returns false and changes nothing.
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
            // Taking and zeroing the bits in one locked step means a change flagged mid-pass sets
            // a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        String viewModelImage = null;
        ItemVideosVM viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickActionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        // For example, flags 0x3 after both setViewModel and invalidateAll give 0x3 & 0x3 = 3, so
        // one pass serves both requests.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the name, the image and both listeners null, which
                // clears the text and both click handlers.
                if (viewModel != null) {
                    // read (viewModel::onClickAction)::android.view.View.OnClickListener
                    viewModelOnClickActionAndroidViewViewOnClickListener = mViewModelOnClickActionAndroidViewViewOnClickListener;
                    // The stored listener is reused; setValue repoints it and returns it because
                    // the model is non-null here.
                    viewModelOnClickActionAndroidViewViewOnClickListener = ((viewModelOnClickActionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : viewModelOnClickActionAndroidViewViewOnClickListener).setValue(viewModel);
                    // read (viewModel::onItemClicked)::android.view.View.OnClickListener
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener;
                    viewModelOnItemClickedAndroidViewViewOnClickListener = ((viewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : viewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setOnClickListener(viewModelOnClickActionAndroidViewViewOnClickListener);
            // Only the image source is set on imgVideoCate; this layout binds no height.
            BindingUtil.setImage(this.imgVideoCate, viewModelImage);
            // A null listener here drops the row's earlier click handler.
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ItemVideosVM value;
        public OnClickListenerImpl setValue(ItemVideosVM value) {
            // A null model returns null so the caller clears the handler instead of installing a
            // listener with no target.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the view model from the last bind; this listener is attached only when that
            // model was non-null.
            this.value.onClickAction(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ItemVideosVM value;
        public OnClickListenerImpl1 setValue(ItemVideosVM value) {
            // Same null rule: a null model returns null and the row loses its click handler.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls onItemClicked on the view model from the last non-null bind.
            this.value.onItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
