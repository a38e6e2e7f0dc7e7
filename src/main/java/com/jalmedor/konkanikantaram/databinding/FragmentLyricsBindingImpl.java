/*
 * Binds the lyrics layout to a LyricsVM. A model set through setViewModel or setVariable is
 * registered for change notices, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * later copies its content string into the lyrics text view. The dirty flags are shared by these
 * methods under the instance lock: invalidateAll sets bit 0x2, and each executeBindings pass takes
 * and clears all bits at once. The LrcView and FrameLayout are only handed to the superclass and
 * get no values from the model here.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.library.LrcView;
import com.jalmedor.konkanikantaram.main.player.LyricsVM;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

public class FragmentLyricsBindingImpl extends FragmentLyricsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression go to the fixed slots given here, and
        // slots 0 and 1 hold the root layout and the bound text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_lyrics, 2);
        sViewsWithIds.put(R.id.lyrics, 3);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextViewRegular lyricsText;

    public FragmentLyricsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3: the root layout, the lyrics text view and the two
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLyricsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable, the view model, which
        // setViewModel registers as field 0.
        super(bindingComponent, root, 1
            , (LrcView) bindings[3]
            , (FrameLayout) bindings[2]
            );
        this.contentLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        this.lyricsText = (TextViewRegular) bindings[1];
        this.lyricsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Overwriting a pending 0x1 bit does no harm because
                // executeBindings treats either bit the same way.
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
        if (BR.viewModel == variableId) {
            setViewModel((LyricsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LyricsVM ViewModel) {
        // Registers the model as local field 0, so its notifications reach onFieldChange case 0. A
        // null model drops the registration.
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
                return onChangeViewModel((LyricsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LyricsVM ViewModel, int fieldId) {
        // Only a whole-object notification marks the binding dirty. A change reported for a single
        // property id returns false and starts no rebind.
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
            // The flags are read and cleared under the lock, so a change that arrives while the
            // views are updating sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContent = null;
        LyricsVM viewModel = mViewModel;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so this block
        // runs before any model is set. With a null model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.lyricsText, viewModelContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
