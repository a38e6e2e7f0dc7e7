/*
 * Binds one video category row to an ItemVideosVM. The view model's image and height drive the
 * category image and its name fills a text view. The action button sends taps to onClickAction and
 * the whole row sends them to onItemClicked. setViewModel, a whole-object change from the view
 * model, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits and, if either is set, reads the view model once and applies every
 * value.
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

public class ItemVideosBindingImpl extends ItemVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_song_count is found by its id into slot 4; it is exposed as txtSongCount, but no
        // value here binds to it.
        sViewsWithIds.put(R.id.txt_song_count, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Two separate stored listeners, one per target method, each created on the first bind with a
     * non-null view model and afterwards only repointed.
     */
    private OnClickListenerImpl mViewModelOnClickActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, with indices 0 to 3 from the layout's bound views and
        // 4 from the id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model in slot 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.btnAction.setTag(null);
        this.imgVideoCate.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate bit set, so the first pass pushes defaults even before a
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests both bits with mask 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ItemVideosVM) variable);
        }
        else {
            // Returning false for an unknown id tells a generic caller that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemVideosVM ViewModel) {
        // Observed slot 0 switches to the new view model first, so a later whole-object change
        // from it is routed through onFieldChange case 0.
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
            // The bits are read and reset together under the lock, so a change flagged during
            // binding schedules another pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int height = 0;
        String viewModelName = null;
        String viewModelImage = null;
        ItemVideosVM viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickActionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        // For example, after setViewModel the flags hold 0x1 and 0x1 & 0x3 is 1, so the values are
        // read again; with flags 0 the views are not touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves height at 0, name and image null, and both listeners
                // null, which clears the text and both click handlers.
                if (viewModel != null) {
                    // read (viewModel::onClickAction)::android.view.View.OnClickListener
                    viewModelOnClickActionAndroidViewViewOnClickListener = mViewModelOnClickActionAndroidViewViewOnClickListener;
                    // setValue returns the listener itself for a non-null model, so the same
                    // object serves every rebind.
                    viewModelOnClickActionAndroidViewViewOnClickListener = ((viewModelOnClickActionAndroidViewViewOnClickListener == null) ? (mViewModelOnClickActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : viewModelOnClickActionAndroidViewViewOnClickListener).setValue(viewModel);
                    // read (viewModel::onItemClicked)::android.view.View.OnClickListener
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener;
                    viewModelOnItemClickedAndroidViewViewOnClickListener = ((viewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : viewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.height
                    height = viewModel.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setOnClickListener(viewModelOnClickActionAndroidViewViewOnClickListener);
            // The height is set on the image view before the image source, both through
            // BindingUtil.
            BindingUtil.setLayoutHeight(this.imgVideoCate, height);
            BindingUtil.setImage(this.imgVideoCate, viewModelImage);
            // A null listener here removes the row's earlier click handler.
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ItemVideosVM value;
        public OnClickListenerImpl setValue(ItemVideosVM value) {
            // A null model yields null, which the caller passes straight to setOnClickListener to
            // clear the handler.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the view model stored at the last bind; this listener is attached only when
            // that model was non-null.
            this.value.onClickAction(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ItemVideosVM value;
        public OnClickListenerImpl1 setValue(ItemVideosVM value) {
            this.value = value;
            // Same null rule as the other listener: the caller receives null and the row loses its
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the view model from the last non-null bind.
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
