/*
 * Binds an item_song_album row to an ItemSongsVM. setViewModel records the model, sets dirty bit 1
 * and requests a rebind. The base class then runs executeBindings, which fills the title, count
 * and second text line and installs two click listeners: the more button calls the model's
 * onClickAction and the root frame calls its onClick. Bit 2 of mDirtyFlags forces a full redraw,
 * and the flags are read and cleared under the instance lock. Each listener is created once and
 * repointed at the current model on every pass that has one.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.main.home.ItemSongsVM;

public class ItemSongAlbumBindingImpl extends ItemSongAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener for the more button; it forwards to onClickAction.
     */
    private OnClickListenerImpl mViewModelOnClickActionAndroidViewViewOnClickListener;
    /**
     * Listener for the whole row; it forwards to onClick.
     */
    private OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * -1 leaves every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ItemSongAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped. The private constructor takes index 0 as the root FrameLayout, 1
        // as numItem, 2 as title, 3 as duration and 4 as btnMore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSongAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so bindings[4] is the button and
        // bindings[1] the count text.
        super(bindingComponent, root, 1, (ImageButton) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Tags are cleared on each view once it has been mapped.
        this.btnMore.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numItem.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // Guarantees a first full pass even before any model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Redraw-all bit. After a setViewModel it becomes 3, and the 0x3 mask in
            // executeBindings accepts either bit.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a dirty bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemSongsVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ItemSongsVM ViewModel) {
        // Moves slot-0 observation to the new model, so its notifications arrive at onFieldChange
        // with local id 0.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; others report no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemSongsVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ItemSongsVM ViewModel, int fieldId) {
        // Only a whole-object notification triggers a rebind; a notification for one property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListenerImpl viewModelOnClickActionAndroidViewViewOnClickListener = null;

        OnClickListenerImpl1 viewModelOnClickAndroidViewViewOnClickListener = null;

        String viewModelName = null;
        ItemSongsVM viewModel = this.mViewModel;
        String viewModelArtistName = null;
        String viewModelNum = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all locals stay null, so the three texts are cleared and both
            // click listeners are removed.
            if (viewModel != null) {
                viewModelOnClickActionAndroidViewViewOnClickListener = mViewModelOnClickActionAndroidViewViewOnClickListener;
                if (mViewModelOnClickActionAndroidViewViewOnClickListener == null) {
                    viewModelOnClickActionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelOnClickActionAndroidViewViewOnClickListener = viewModelOnClickActionAndroidViewViewOnClickListener;
                }

                // setValue repoints the cached button listener at the model and returns that same
                // instance.
                viewModelOnClickActionAndroidViewViewOnClickListener = viewModelOnClickActionAndroidViewViewOnClickListener.setValue(viewModel);

                viewModelName = viewModel.getName();
                viewModelArtistName = viewModel.getArtistName();
                viewModelNum = viewModel.getNum();

                // The row listener is cached in the same way as the button listener, but it is a
                // separate class because it calls onClick instead of onClickAction.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                }

                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // Any dirty bit rewrites all five view properties together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnMore.setOnClickListener(viewModelOnClickActionAndroidViewViewOnClickListener);
            // The view named duration receives the artist name.
            TextViewBindingAdapter.setText(this.duration, viewModelArtistName);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.numItem, viewModelNum);
            TextViewBindingAdapter.setText(this.title, viewModelName);
        }

    }

    /**
     * Row-click adapter to the model's onClick. setValue returns null for a null model, and that
     * result removes the listener from the view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ItemSongsVM value;

        public OnClickListenerImpl1 setValue(ItemSongsVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the tapped root frame to the model.
            this.value.onClick(arg0);
        }
    }

    /**
     * Adapter from the more button to the model's onClickAction. A null model makes setValue
     * return null, and that result clears the button's listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemSongsVM value;

        public OnClickListenerImpl setValue(ItemSongsVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the tapped button to the model.
            this.value.onClickAction(arg0);
        }
    }
}
