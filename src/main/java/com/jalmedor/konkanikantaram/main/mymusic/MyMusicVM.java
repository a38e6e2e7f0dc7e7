package com.jalmedor.konkanikantaram.main.mymusic;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalmedor.konkanikantaram.AppController;
import com.jalmedor.konkanikantaram.R;
import com.jalmedor.konkanikantaram.base.vm.BaseViewModel;
import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.main.login.SplashLoginActivity;
import com.jalmedor.konkanikantaram.main.login.UserObj;
import com.jalmedor.konkanikantaram.main.payment.BottomPaymentFragment;
import com.jalmedor.konkanikantaram.main.payment.ListSubscribeActivity;
import com.jalmedor.konkanikantaram.util.AppUtil;
import com.jalmedor.konkanikantaram.util.DialogUtil;

/**
 * The account tab (fragment_mymusic): the stored user's name, email and picture, or a login link
 * when nobody is signed in; the push switch; the policy, term and about pages; logout (confirmed,
 * then back to the sign-in screen); the subscription sheet (BottomPaymentFragment). Read again
 * each time the tab shows.
 */
public class MyMusicVM extends BaseViewModel {

    public MyMusicVM(Context self) {
        super(self);
    }

    @Override
    public void onResume() {
        // The user may have signed in or out while the tab was hidden; notifyChange makes every
        // getter read again.
        notifyChange();
    }

    public String getName() {
        // Each getter reads the stored user afresh and gives null while nobody is signed in.
        UserObj user = DataStoreManager.getUser();
        return user == null ? null : user.name;
    }

    public String getEmail() {
        UserObj user = DataStoreManager.getUser();
        return user == null ? null : user.email;
    }

    public String getImage() {
        UserObj user = DataStoreManager.getUser();
        return user == null ? null : user.image;
    }

    /**
     * The user's name and details: shown while someone is signed in.
     */
    public int isUser() {
        return DataStoreManager.getUser() != null ? View.VISIBLE : View.GONE;
    }

    /**
     * The login link: shown while nobody is signed in.
     */
    public int isUserLogin() {
        return DataStoreManager.getUser() != null ? View.GONE : View.VISIBLE;
    }

    public boolean isPush() {
        return DataStoreManager.isPush();
    }

    public void setPush(boolean push) {
        DataStoreManager.setPush(push);
    }

    public void onClickPolicy(View view) {
        AppUtil.goToWeb(self, self.getString(R.string.url_policy));
    }

    public void onClickTerm(View view) {
        AppUtil.goToWeb(self, self.getString(R.string.url_term));
    }

    public void onClickAbout(View view) {
        AppUtil.goToWeb(self, self.getString(R.string.about_web));
    }

    public void onClickLogin(View view) {
        // self must be an Activity. Finishing it means Back does not return to the signed-out tab.
        AppUtil.startActivity(self, SplashLoginActivity.class);
        ((Activity) self).finish();
    }

    /**
     * As the main screen's drawer does: with a user stored, asks to confirm, then removes the
     * user and goes back to the sign-in screen.
     */
    public void onClickLogout(View view) {
        if (DataStoreManager.getUser() == null) {
            AppUtil.showToast(self, R.string.msg_no_account);
            return;
        }
        DialogUtil.showAlertDialog(self, R.string.log_out, R.string.you_wanto_logout, () -> {
            // The user is removed before the sign-in screen opens. Otherwise SplashLoginActivity
            // would find the stored user and go straight back to the main screen.
            DataStoreManager.removeUser();
            AppController.getInstance().setUserUpdated(true);
            AppUtil.startActivity(self, SplashLoginActivity.class);
            ((Activity) self).finish();
        });
    }

    public void onClickBuy(View view) {
        // The payment type chosen is not used here; either choice opens the package list.
        BottomPaymentFragment paymentFragment = new BottomPaymentFragment(
                type -> AppUtil.startActivity(self, ListSubscribeActivity.class));
        // self must be a FragmentActivity for the sheet to be shown.
        paymentFragment.show(((FragmentActivity) self).getSupportFragmentManager(), paymentFragment.getTag());
    }
}
