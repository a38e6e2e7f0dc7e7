/*
 * Writes the NowPlayingVM's picture, name, singer, views and description into five views of
 * activity_song_detail in one block. setViewModel registers the model in observable slot 0 and
 * sets flag 0x1, and a whole-object change notification from the model does the same through
 * onFieldChange. executeBindings then calls all five getters and writes all five views whenever
 * any flag is set, so every refresh rewrites everything.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.main.player.NowPlayingVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

/**
 * Binds activity_song_detail from the NowPlayingVM: picture, title, singer, views and
 * description.
 */
public class ActivitySongDetailBindingImpl extends ActivitySongDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone; every mapped view is found through its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySongDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus the five tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySongDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Layout tag order: 1 picture, 2 title, 3 singer, 4 views, 5 description.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears each view's lookup tag once it is held in a field.
        this.imgSong.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSinger.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViews.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x2, which falls in the 0x3 mask, so the first pass writes all five
        // views even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is taken; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((NowPlayingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NowPlayingVM ViewModel) {
        // Slot 0 now observes the new model; a null argument just drops the old observer.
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
                return onChangeViewModel((NowPlayingVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NowPlayingVM ViewModel, int fieldId) {
        // Only BR._all refreshes; a notification naming one property, such as the name, returns
        // false and leaves the views as they are.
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
            // Taking and clearing the flags under the lock lets changes made during this pass mark
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImage = null;
        String viewModelName = null;
        String viewModelSinger = null;
        String viewModelViews = null;
        String viewModelDescription = null;
        NowPlayingVM viewModel = mViewModel;

        // Either flag triggers the reads: 0x1 from a model change or 0x2 from invalidateAll.
        // Example: setViewModel sets 0x1, and 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all five values stay null and are written as such,
                // emptying the texts and passing null to BindingUtil.setImage.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.singer
                    viewModelSinger = viewModel.getSinger();
                    // read viewModel.views
                    viewModelViews = viewModel.getViews();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.setImage(this.imgSong, viewModelImage);
            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value.
            TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            TextViewBindingAdapter.setText(this.tvSinger, viewModelSinger);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
            TextViewBindingAdapter.setText(this.tvViews, viewModelViews);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
