package com.jalmedor.konkanikantaram.base.view;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.jalmedor.konkanikantaram.R;

/**
 * A screen with a toolbar (R.id.toolbar, the action bar) and a left drawer (R.id.drawer, opened by
 * the toolbar's menu button) holding the navigation menu (R.id.nav_view, whose items go to the
 * screen when it is a NavigationView.OnNavigationItemSelectedListener). Its main screens go into
 * R.id.content_main through switchFragment; switchScreen picks the screen, switchMenu the toolbar's
 * menu for it.
 */
public abstract class ToolbarNavActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected DrawerLayout drawer;

    /**
     * Shows the main screen that the activity's state selects, through switchFragment.
     */
    public abstract void switchScreen();

    /**
     * Fills the toolbar's menu for the main screen shown.
     */
    public abstract void switchMenu();

    @Override
    protected ToolbarType getToolbarType() {
        // The layout holds its own toolbar, R.id.toolbar.
        return ToolbarType.NONE;
    }

    /**
     * The layout is set (before initView): the toolbar becomes the action bar, its menu button
     * opens the drawer.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs on every change of content. Once the drawer is found, the setup is
        // not repeated.
        if (drawer != null) {
            return;
        }
        toolbar = findViewById(R.id.toolbar);
        // Works because BaseActivity removes the window's own action bar.
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toggle's icon to whether the drawer is open.
        toggle.syncState();
        // Set after syncState, which puts in the toggle's own icon.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Menu items reach the screen only if it implements the listener.
        if (this instanceof NavigationView.OnNavigationItemSelectedListener) {
            navigationView.setNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener) this);
        }
    }

    /**
     * Puts fragment, under tag, in place of the main screen shown, and its menu in the toolbar.
     */
    protected void switchFragment(String tag, Fragment fragment) {
        if (fragment != null) {
            // Without a back stack entry. A null fragment only updates the menu.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment, tag).commit();
        }
        switchMenu();
    }

    /**
     * Back closes the open drawer, or else takes the last screen off the back stack (when the
     * pending transactions run, so the screen's own bookkeeping still finds it). With neither,
     * the subclass decides (the screen is not finished here).
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }
}
