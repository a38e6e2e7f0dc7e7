/*
 * Fills one library row from an ItemLibraryVM. setViewModel registers the view model as field 0
 * and sets bit 0x1, and invalidateAll sets bit 0x2. Either bit makes executeBindings read the
 * title, subtitle, image and click target and write all four in one step. One listener object is
 * cached on the binding and repointed at each new view model. A null view model passes null to the
 * image, both texts and the click listener.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.BR;

/**
 * Writes the row's image, title and second line from the view model, and sends a click on the
 * row to its onClick.
 */
public class ItemArtistBindingImpl extends ItemArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null view model and reused after that, so rebinding a
     * row to another item does not allocate a listener.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ItemArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root LinearLayout at 0 and the three child views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the tags in the layout: 1 image, 2 title, 3 second line.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[3]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewBold) bindings[2]
            );
        // super has already assigned these base-class fields, so their tags can be cleared through
        // them.
        this.imgThumb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones starting value and forces the first pass; it lies
                // inside the 0x3 mask.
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
        // Only BR.viewModel is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalmedor.konkanikantaram.main.library.ItemLibraryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalmedor.konkanikantaram.main.library.ItemLibraryVM ViewModel) {
        // Moves the observation on field 0 to the new view model, or drops it for null.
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
                // Field 0 is the only observed source; other ids return false.
                return onChangeViewModel((com.jalmedor.konkanikantaram.main.library.ItemLibraryVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalmedor.konkanikantaram.main.library.ItemLibraryVM ViewModel, int fieldId) {
        // Only "all properties changed" (setData's notifyChange) rebinds the row.
        switch (fieldId) {
            case BR._all:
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
            // Bits set after this snapshot stay in mDirtyFlags and cause a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        com.jalmedor.konkanikantaram.main.library.ItemLibraryVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all four locals stay null, so BindingUtil.setImage gets
                // null, both texts are cleared and the row loses its click listener.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewView = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four writes run together, so a whole-object change rewrites the image even when
            // only a text differs.
            com.jalmedor.konkanikantaram.util.BindingUtil.setImage(this.imgThumb, viewModelImage);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the row's current view model. setValue returns null for null, so the row never carries
     * this listener without a value to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalmedor.konkanikantaram.main.library.ItemLibraryVM value;
        public OnClickListenerImpl setValue(com.jalmedor.konkanikantaram.main.library.ItemLibraryVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped row view to the view model's onClick.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
