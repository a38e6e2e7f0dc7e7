/*
 * Connects the my-music settings and account screen to a MyMusicVM. Setting the model registers
 * it, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the name, email, image,
 * push setting and two visibility values from the model, and hands the model to six reusable click
 * listeners attached to the rows. Bit 0x2, set by invalidateAll, also attaches an inverse listener
 * that writes the switch's checked state back into the model. The dirty flags, guarded by the
 * instance lock, and the cached listener objects are shared across calls.
 */
package com.jalmedor.konkanikantaram.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmedor.konkanikantaram.BR;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.main.mymusic.MyMusicVM;
import com.jalmedor.konkanikantaram.util.BindingUtil;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewBold;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewLightItalic;
import com.jalmedor.konkanikantaram.widgets.textview.TextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMymusicBindingImpl extends FragmentMymusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the toolbar gets a fixed slot, 15, by id. Slots 0 to 14 hold the views that the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_mymusic, 15);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final Switch pushSwitch;
    @NonNull
    private final LinearLayout policyLayout;
    @NonNull
    private final LinearLayout termLayout;
    @NonNull
    private final LinearLayout aboutLayout;
    @NonNull
    private final LinearLayout logoutLayout;
    @NonNull
    private final CircleImageView profileImage;
    @NonNull
    private final TextViewLightItalic logoutText;
    @NonNull
    private final TextViewBold nameText;
    @NonNull
    private final LinearLayout userLayout;
    @NonNull
    private final TextViewRegular emailText;
    @NonNull
    private final TextView loginText;
    @NonNull
    private final RelativeLayout buyLayout;
    // listeners
    private OnClickListenerImpl5 buyClickListener;
    private OnClickListenerImpl3 termClickListener;
    private OnClickListenerImpl2 policyClickListener;
    private OnClickListenerImpl1 aboutClickListener;
    private OnClickListenerImpl4 loginClickListener;
    private OnClickListenerImpl logoutClickListener;

    public FragmentMymusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15: slot 0 is the scroll view root and slot 15 is the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMymusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lblLogin from slot 8 and the toolbar from slot 15 go to the base class's public fields,
        // and the other views stay private here.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (View) bindings[15]
            );
        this.lblLogin.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.pushSwitch = (Switch) bindings[10];
        this.pushSwitch.setTag(null);
        this.policyLayout = (LinearLayout) bindings[11];
        this.policyLayout.setTag(null);
        this.termLayout = (LinearLayout) bindings[12];
        this.termLayout.setTag(null);
        this.aboutLayout = (LinearLayout) bindings[13];
        this.aboutLayout.setTag(null);
        this.logoutLayout = (LinearLayout) bindings[14];
        this.logoutLayout.setTag(null);
        this.profileImage = (CircleImageView) bindings[2];
        this.profileImage.setTag(null);
        this.logoutText = (TextViewLightItalic) bindings[3];
        this.logoutText.setTag(null);
        this.nameText = (TextViewBold) bindings[4];
        this.nameText.setTag(null);
        this.userLayout = (LinearLayout) bindings[5];
        this.userLayout.setTag(null);
        this.emailText = (TextViewRegular) bindings[6];
        this.emailText.setTag(null);
        this.loginText = (TextView) bindings[7];
        this.loginText.setTag(null);
        this.buyLayout = (RelativeLayout) bindings[9];
        this.buyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests both the model-driven updates and the attachment of the push
                // switch listener in executeBindings.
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
        // Returns true whenever the id is the view model's, even for a null model. Any other id
        // leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MyMusicVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyMusicVM ViewModel) {
        // Registers the model as local field 0, which is the id that onFieldChange routes to
        // onChangeViewModel.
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
                return onChangeViewModel((MyMusicVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MyMusicVM ViewModel, int fieldId) {
        // Single-property notifications are ignored. A new email, for example, appears only after
        // the model reports a whole-object change or is set again.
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
            // The flags are taken and reset atomically, so bits set by another thread during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 viewModelOnClickAboutViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnClickTermViewOnClickListener = null;
        OnClickListenerImpl viewModelOnClickLogoutViewOnClickListener = null;
        String viewModelEmail = null;
        boolean viewModelPush = false;
        OnClickListenerImpl2 viewModelOnClickPolicyViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnClickBuyViewOnClickListener = null;
        String viewModelName = null;
        OnClickListenerImpl4 viewModelOnClickLoginViewOnClickListener = null;
        // All locals start as null, false or 0, and they keep those values when the model is null.
        // The listeners are then removed and the switch is unchecked, and visibility 0, which is
        // View.VISIBLE, shows nameText, userLayout and loginText.
        MyMusicVM viewModel = mViewModel;
        int viewModelUser = 0;
        String viewModelImage = null;
        int viewModelUserLogin = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // The model is non-null inside this branch, so each ternary creates its listener
                // only while the field is still null and reuses it otherwise. setValue then
                // returns the listener itself.
                if (viewModel != null) {
                    // read viewModel::onClickLogout
                    viewModelOnClickLogoutViewOnClickListener = (((viewModel != null) && (logoutClickListener == null)) ? (logoutClickListener = new OnClickListenerImpl()) : logoutClickListener).setValue(viewModel);
                    // read viewModel::onClickAbout
                    viewModelOnClickAboutViewOnClickListener = (((viewModel != null) && (aboutClickListener == null)) ? (aboutClickListener = new OnClickListenerImpl1()) : aboutClickListener).setValue(viewModel);
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel::onClickPolicy
                    viewModelOnClickPolicyViewOnClickListener = (((viewModel != null) && (policyClickListener == null)) ? (policyClickListener = new OnClickListenerImpl2()) : policyClickListener).setValue(viewModel);
                    // read viewModel::onClickTerm
                    viewModelOnClickTermViewOnClickListener = (((viewModel != null) && (termClickListener == null)) ? (termClickListener = new OnClickListenerImpl3()) : termClickListener).setValue(viewModel);
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.push
                    viewModelPush = viewModel.isPush();
                    // read viewModel.user
                    viewModelUser = viewModel.isUser();
                    // read viewModel.userLogin
                    viewModelUserLogin = viewModel.isUserLogin();
                    // read viewModel::onClickLogin
                    viewModelOnClickLoginViewOnClickListener = (((viewModel != null) && (loginClickListener == null)) ? (loginClickListener = new OnClickListenerImpl4()) : loginClickListener).setValue(viewModel);
                    // read viewModel::onClickBuy
                    viewModelOnClickBuyViewOnClickListener = (((viewModel != null) && (buyClickListener == null)) ? (buyClickListener = new OnClickListenerImpl5()) : buyClickListener).setValue(viewModel);
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }

        // isUser and isUserLogin return ints that go straight to setVisibility, so they must be
        // View visibility constants. For example, isUser returning View.GONE (8) hides both
        // nameText and userLayout, while loginText follows isUserLogin on its own. The logout
        // listener serves two views, and so does the buy listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lblLogin.setOnClickListener(viewModelOnClickBuyViewOnClickListener);
            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, viewModelPush);
            this.policyLayout.setOnClickListener(viewModelOnClickPolicyViewOnClickListener);
            this.termLayout.setOnClickListener(viewModelOnClickTermViewOnClickListener);
            this.aboutLayout.setOnClickListener(viewModelOnClickAboutViewOnClickListener);
            this.logoutLayout.setOnClickListener(viewModelOnClickLogoutViewOnClickListener);
            // Receives a null image value when no model is set.
            BindingUtil.setImage(this.profileImage, viewModelImage);
            this.logoutText.setOnClickListener(viewModelOnClickLogoutViewOnClickListener);
            this.nameText.setVisibility(viewModelUser);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            this.userLayout.setVisibility(viewModelUser);
            TextViewBindingAdapter.setText(this.emailText, viewModelEmail);
            this.loginText.setOnClickListener(viewModelOnClickLoginViewOnClickListener);
            this.loginText.setVisibility(viewModelUserLogin);
            this.buyLayout.setOnClickListener(viewModelOnClickBuyViewOnClickListener);
        }
        // Runs only on a full refresh and not on a model change. The inverse listener reads
        // mViewModel when the switch changes, so it does not need rebinding when the model is
        // replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            // The null first argument means that no checked-change listener runs besides the
            // inverse binding listener.
            CompoundButtonBindingAdapter.setListeners(this.pushSwitch, (CompoundButton.OnCheckedChangeListener) null, pushSwitchAndroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MyMusicVM value;
        /**
         * Returns null for a null model, so the caller attaches no listener at all rather than one
         * that holds no model.
         */
        public OnClickListenerImpl setValue(MyMusicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs only after setValue has stored a non-null model, because the binding attaches
            // this object only in that case.
            this.value.onClickLogout(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MyMusicVM value;
        /**
         * Follows the same pattern as the logout listener and forwards clicks to onClickLogin on
         * the held model.
         */
        public OnClickListenerImpl4 setValue(MyMusicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MyMusicVM value;
        /**
         * Forwards to onClickBuy. The same instance is attached to both buyLayout and lblLogin.
         */
        public OnClickListenerImpl5 setValue(MyMusicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickBuy(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MyMusicVM value;
        /**
         * Forwards clicks on the about row to onClickAbout.
         */
        public OnClickListenerImpl1 setValue(MyMusicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickAbout(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MyMusicVM value;
        /**
         * Forwards clicks on the policy row to onClickPolicy.
         */
        public OnClickListenerImpl2 setValue(MyMusicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickPolicy(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MyMusicVM value;
        /**
         * Forwards clicks on the terms row to onClickTerm.
         */
        public OnClickListenerImpl3 setValue(MyMusicVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickTerm(arg0); 
        }
    }
    // writes the switch state back to viewModel.push
    private InverseBindingListener pushSwitchAndroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the model when the switch changes rather than at bind time, so the current model
        // receives the value. With no model the change is dropped.
        @Override
        public void onChange() {
            boolean isChecked = FragmentMymusicBindingImpl.this.pushSwitch.isChecked();
            MyMusicVM viewModel = FragmentMymusicBindingImpl.this.mViewModel;

            if (viewModel != null) {
                viewModel.setPush(isChecked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
