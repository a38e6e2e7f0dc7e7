package com.jalmedor.konkanikantaram.base.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The steps a screen fills in; BaseActivity runs them in onCreate in this order:
 * onPrepareCreateView, initBeforeChildView, the content (getLayoutInflate under the toolbar of
 * getToolbarType), initView, onViewCreated.
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * NAVI: a toolbar with the title and a back arrow that leaves the screen, above the layout.
     * NONE: the layout alone (it may hold its own toolbar).
     */
    public enum ToolbarType {
        NAVI, NONE
    }

    /**
     * Read once, in BaseActivity.onCreate, to choose how the content is set.
     */
    protected abstract ToolbarType getToolbarType();

    /**
     * A layout resource id. With NAVI it fills the space under the toolbar, with NONE it is the
     * whole content.
     */
    protected abstract int getLayoutInflate();

    /**
     * Before anything else of the screen, e.g. window flags.
     */
    protected abstract void onPrepareCreateView();

    /**
     * Before the layout is set, e.g. reading the intent's extras.
     */
    protected void initBeforeChildView() {
    }

    /**
     * The layout is set: find and set up its views.
     */
    protected abstract void initView();

    /**
     * The views are ready: fill them, start loading.
     */
    protected abstract void onViewCreated();
}
