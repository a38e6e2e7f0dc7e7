package com.jalmedor.konkanikantaram.base.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.network1.MyProgressDialog;

/**
 * Base of the app's screens: runs the steps of AbstractActivity in onCreate, and offers self, the
 * toolbar title and a progress dialog. The window has no action bar of its own, so a screen may
 * set its own Toolbar as the support action bar.
 */
public abstract class BaseActivity extends AbstractActivity {

    protected BaseActivity self;
    /**
     * Set only for NAVI. setToolbarTitle uses it being null to tell the two cases apart.
     */
    private Toolbar toolbar;
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // A window feature has to be requested before any content is set, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        onPrepareCreateView();
        initBeforeChildView();
        if (getToolbarType() == ToolbarType.NAVI) {
            setContentView(createNaviContent());
        } else {
            setContentView(getLayoutInflate());
        }
        initView();
        onViewCreated();
    }

    /**
     * The layout below a toolbar whose back arrow acts as the back key.
     */
    private View createNaviContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // The dark action bar overlay gives the toolbar's title and arrow light colours on the
        // primary colour.
        toolbar = new Toolbar(new ContextThemeWrapper(this, R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        toolbar.setBackgroundColor(value.data);
        getTheme().resolveAttribute(R.attr.actionBarSize, value, true);
        // actionBarSize is a dimension; this turns it into pixels for the display, e.g. 56dp at
        // density 2.0 gives 112 px.
        int height = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        FrameLayout content = new FrameLayout(this);
        getLayoutInflater().inflate(getLayoutInflate(), content, true);
        // Height 0 with weight 1: the content takes all the height left under the toolbar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The window has no action bar of its own, so getSupportActionBar has one only after this
        // call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow goes through onBackPressed, so a screen that overrides it decides what back
        // does.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        return root;
    }

    /**
     * The title of the screen: in the NAVI toolbar, or the window's title.
     */
    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            getSupportActionBar().setTitle(title);
        } else {
            setTitle(title);
        }
    }

    /**
     * Shows or hides a progress dialog over the screen; nothing is shown once the screen is
     * finishing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            // A dialog is not shown for a screen that is finishing, since its window is going
            // away.
            if (isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog does not outlive the screen's window.
        showProgress(false);
        super.onDestroy();
    }
}
