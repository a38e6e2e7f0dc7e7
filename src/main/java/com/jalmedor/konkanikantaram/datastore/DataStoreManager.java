package com.jalmedor.konkanikantaram.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalmedor.konkanikantaram.AppController;
import com.jalmedor.konkanikantaram.main.login.UserObj;

/**
 * The signed-in user (with its token), the push token and setting, and the payment state, kept in
 * SharedPreferences.
 */
public class DataStoreManager {

    private static final String PREF_NAME = "data_store";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN_FCM = "token_fcm";
    private static final String KEY_CHECK_PAYMENT = "check_payment";
    private static final String KEY_PUSH = "push";

    private static SharedPreferences prefs() {
        // Every call reaches the preferences through AppController's instance, so the app object
        // must exist before any call.
        return AppController.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveUser(UserObj user) {
        // apply() writes to disk in the background. A getUser right after still sees the new user,
        // because the in-memory values change at once.
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * Null when nobody is signed in.
     */
    public static UserObj getUser() {
        String json = prefs().getString(KEY_USER, null);
        // Gson maps by UserObj's field names, so renaming a field drops its stored value for users
        // already saved.
        return json == null ? null : new Gson().fromJson(json, UserObj.class);
    }

    /**
     * Signs out: the user and the payment state it had go.
     */
    public static void removeUser() {
        // One edit, so both keys are removed together or not at all.
        prefs().edit().remove(KEY_USER).remove(KEY_CHECK_PAYMENT).apply();
    }

    /**
     * Empty until a push token has been stored.
     */
    public static String getTokenFCM() {
        return prefs().getString(KEY_TOKEN_FCM, "");
    }

    public static boolean getCheckPayment() {
        return prefs().getBoolean(KEY_CHECK_PAYMENT, false);
    }

    public static void setCheckPayment(boolean isPaid) {
        prefs().edit().putBoolean(KEY_CHECK_PAYMENT, isPaid).apply();
    }

    /**
     * Whether the user wants push notifications (the account tab's switch); on until turned off.
     */
    public static boolean isPush() {
        return prefs().getBoolean(KEY_PUSH, true);
    }

    public static void setPush(boolean isPush) {
        prefs().edit().putBoolean(KEY_PUSH, isPush).apply();
    }
}
