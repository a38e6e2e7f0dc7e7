package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmedor.konkanikantaram.R;

/**
 * fragment_library has no variables: the views are only looked up by id, and executeBindings has
 * nothing to write.
 */
public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the tagged root; the entries follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Entries take slots 1 to 6 in layout order. For example, tv_favorite is slot 1 and
        // tv_local_artists is slot 6.
        sViewsWithIds.put(R.id.tv_favorite, 1);
        sViewsWithIds.put(R.id.tv_favorite_video, 2);
        sViewsWithIds.put(R.id.tv_my_list, 3);
        sViewsWithIds.put(R.id.tv_downloaded, 4);
        sViewsWithIds.put(R.id.tv_local_songs, 5);
        sViewsWithIds.put(R.id.tv_local_artists, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: nothing in this layout is bound to data.
        super(bindingComponent, root, 0
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[4]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[1]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[2]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[6]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[5]
            , (com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular) bindings[3]
            );
        // Only the root was found by binding tag, so only its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root to this binding, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit only guarantees one executeBindings pass after
                // construction.
                mDirtyFlags = 0x1L;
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

    /**
     * The layout declares no variables, so no id is taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change event ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. It lets hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
