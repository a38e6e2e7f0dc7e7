/*
 * Base for observable view models bound to a Context, offering no-op lifecycle, menu,
 * activity-result and paging hooks for subclasses to override. The class itself only stores the
 * context, optional arguments, a visibility flag and a loading listener, and the host decides when
 * each hook runs.
 */
package com.jalmedor.konkanikantaram.base.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.BaseObservable;

import com.jalmedor.konkanikantaram.network.ListenerLoading;

public abstract class BaseViewModel extends BaseObservable {

    public Context self;
    protected ListenerLoading listenerLoading;
    private boolean isVisibleToUser;
    /**
     * Stays null when the single-argument constructor is used.
     */
    protected Bundle bundle;

    public BaseViewModel(Context self) {
        this.self = self;
    }

    public BaseViewModel(Context context, Bundle bundle) {
        this(context);
        this.bundle = bundle;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDestroyView() {

    }

    /**
     * Together with getMenuLayout returning 0, the defaults mean there is no options menu to
     * inflate unless a subclass overrides both.
     */
    public boolean isHasMenuOption() {
        return false;
    }

    public int getMenuLayout() {
        return 0;
    }

    public void onOptionsItemSelected(MenuItem item) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.isVisibleToUser = visibleToUser;
    }

    public void getData(int page) {
    }

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
    }
}
