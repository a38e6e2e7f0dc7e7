/*
 * Each click handler does one action. The three page handlers open a web address taken from string
 * resources through AppUtil.goToWeb. Logout stops with a toast when no user is stored and
 * otherwise asks for confirmation first.
 */
package com.jalmedor.konkanikantaram.main.settings;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.DialogUtil;

/**
 * The settings screen (fragment_settings): the policy, about and terms pages, and logging out
 * (confirmed, the user removed, back to the sign-in screen).
 */
public class SettingsVM extends BaseViewModel {

    public SettingsVM(Context self) {
        super(self);
    }

    public void onClickPolicy(View view) {
        AppUtil.goToWeb(self, self.getString(R.string.url_policy));
    }

    public void onClickAbout(View view) {
        AppUtil.goToWeb(self, self.getString(R.string.about_web));
    }

    public void onClickTerm(View view) {
        AppUtil.goToWeb(self, self.getString(R.string.url_term));
    }

    public void onClickLogout(View view) {
        if (DataStoreManager.getUser() == null) {
            AppUtil.showToast(self, "No Account");
            return;
        }
        // Removing the user before the sign-in screen starts means that screen finds no stored
        // user; finishing afterwards takes this screen off the back stack, and the cast needs self
        // to be an Activity.
        DialogUtil.showAlertDialog(self, R.string.log_out, R.string.you_wanto_logout, () -> {
            DataStoreManager.removeUser();
            AppUtil.startActivity(self, SplashLoginActivity.class);
            ((Activity) self).finish();
        });
    }
}
