/*
 * Keeps the now-playing panel in step with a NowPlayingVM. The image, song name, rating and
 * favourite state are read through getters, and three reusable listener objects forward the
 * download, favourite and share clicks to the model. One observable slot watches the model itself,
 * so only a whole-object change (BR._all) triggers a refresh, and every refresh rewrites all seven
 * bound values together. setViewModel and the change callback only set dirty bits and request a
 * rebind. executeBindings consumes the bits under the lock and applies the writes.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.player.NowPlayingVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds fragment_now_playing: picture, name, rating and favourite state from the NowPlayingVM,
 * and the favourite, download and share clicks to it. The centre and rating layouts and the
 * info and more buttons are only looked up by id.
 */
public class FragmentNowPlayingBindingImpl extends FragmentNowPlayingBinding {

    /**
     * fragment_now_playing includes no other layouts, so no nested bindings are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 6 hold the root and the bound views (tags binding_1 to binding_6).
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions. They take slots 7 to 10, which the
        // constructor casts back, so the two must change together.
        sViewsWithIds.put(R.id.lo_center, 7);
        sViewsWithIds.put(R.id.ll_rating, 8);
        sViewsWithIds.put(R.id.btn_infor, 9);
        sViewsWithIds.put(R.id.btn_more, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickFavoriteAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first pass that sees a non-null model and is kept
     * afterwards. Only the model it forwards to is swapped.
     */
    private OnClickListenerImpl1 mViewModelOnClickDownloadAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickShareAndroidViewViewOnClickListener;

    public FragmentNowPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, six bound views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNowPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model. The views are passed in the base constructor's
        // parameter order, so the indices are not sequential.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[6]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (RatingBar) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the layout's binding tags from the bound views. The binding itself is stored on
        // the root by setRootTag below.
        this.btnDownload.setTag(null);
        this.btnFavorite.setTag(null);
        this.btnShare.setTag(null);
        this.imgVideoCate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.tvNamesong.setTag(null);
        setRootTag(root);
        // The first pass writes defaults even without a model: null text and image, rating 0,
        // favourite not selected and no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit inside the 0x3 mask tested by executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Other ids return false, and a wrong type
        // throws ClassCastException.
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
        // Moves slot 0's listener from the previous model to this one. From then on, notifyChange
        // on this model sets flag 0x1 again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers about viewModel, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number. Slot 0 is the only one in use.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NowPlayingVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NowPlayingVM ViewModel, int fieldId) {
        // The view model only tells "everything changed" (id 0, notifyChange).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Specific property ids are ignored. For example, notifyPropertyChanged(BR.name) alone
        // leaves the panel unchanged until a whole-object change or a new model.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so that changes during the pass set new
            // bits for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImage = null;
        String viewModelName = null;
        // The defaults are used as-is when the model is null: rating 0 and not favourite.
        float viewModelRate = 0f;
        boolean viewModelFavorite = false;
        View.OnClickListener viewModelOnClickFavoriteAndroidViewView = null;
        View.OnClickListener viewModelOnClickDownloadAndroidViewView = null;
        View.OnClickListener viewModelOnClickShareAndroidViewView = null;
        NowPlayingVM viewModel = mViewModel;

        // Either flag recomputes every value. The expressions are not split per property.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all locals keep their defaults, so the three buttons below get
                // null listeners and stop forwarding clicks.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.rate
                    viewModelRate = viewModel.getRate();
                    // read viewModel.favorite
                    viewModelFavorite = viewModel.isFavorite();
                    // read viewModel::onClickFavorite
                    viewModelOnClickFavoriteAndroidViewView = (((mViewModelOnClickFavoriteAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFavoriteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickFavoriteAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickDownload
                    viewModelOnClickDownloadAndroidViewView = (((mViewModelOnClickDownloadAndroidViewViewOnClickListener == null) ? (mViewModelOnClickDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickDownloadAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickShare
                    viewModelOnClickShareAndroidViewView = (((mViewModelOnClickShareAndroidViewViewOnClickListener == null) ? (mViewModelOnClickShareAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickShareAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes click handling. A non-null one also makes the button
            // clickable, following View.setOnClickListener.
            this.btnDownload.setOnClickListener(viewModelOnClickDownloadAndroidViewView);
            this.btnFavorite.setOnClickListener(viewModelOnClickFavoriteAndroidViewView);
            // The favourite icon is a selector: selected means the song is a favourite.
            this.btnFavorite.setSelected(viewModelFavorite);
            this.btnShare.setOnClickListener(viewModelOnClickShareAndroidViewView);
            // The image string, possibly null, is handed to the project's BindingUtil.setImage
            // adapter.
            BindingUtil.setImage(this.imgVideoCate, viewModelImage);
            // RatingBarBindingAdapter writes only when the value differs from the bar's current
            // rating, so identical rebinds cause no rating callbacks.
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRate);
            // TextViewBindingAdapter skips the write when the text is unchanged, which avoids
            // layout work on refreshes where only other values moved.
            TextViewBindingAdapter.setText(this.tvNamesong, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on every rebind that sees a
         * model.
         */
        private NowPlayingVM value;
        public OnClickListenerImpl setValue(NowPlayingVM value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener instead of one
            // that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The same instance is reused across rebinds, so a click reaches whichever model was
            // set last.
            this.value.onClickFavorite(arg0);
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl, forwarding to onClickDownload.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private NowPlayingVM value;
        public OnClickListenerImpl1 setValue(NowPlayingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickDownload(arg0);
        }
    }
    /**
     * Same reuse pattern again, forwarding clicks to onClickShare.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private NowPlayingVM value;
        public OnClickListenerImpl2 setValue(NowPlayingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickShare(arg0);
        }
    }
}
