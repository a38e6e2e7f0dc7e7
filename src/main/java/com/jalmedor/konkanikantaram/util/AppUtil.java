/*
 * Static helpers called from screens. Nothing here keeps state except checkPayment, which writes
 * the backend's answer into DataStoreManager once it replies. goToWeb also backs the store link
 * and falls back to a toast when no app can open the address.
 */
package com.jalmedor.konkanikantaram.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalmedor.konkanikantaram.datastore.DataStoreManager;
import com.jalmedor.konkanikantaram.modelmanager.RequestManager;
import com.jalmedor.konkanikantaram.network.ApiResponse;
import com.jalmedor.konkanikantaram.network.BaseRequest;

/**
 * Small app-wide helpers: toasts, starting screens and pages, the keyboard, sizes, the device id
 * and the payment check.
 */
public class AppUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * Starts the screen with the bundle as its extras, sliding in from the left.
     */
    public static void startActivityLTR(Activity activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
        // Must follow startActivity so that the transition applies to that start.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void goToWeb(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(context, url);
        }
    }

    public static void goToAppOnStore(Context context) {
        goToWeb(context, "market://details?id=" + context.getPackageName());
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int convertDpToPixel(float dp) {
        // Uses the system display density and rounds to the nearest pixel, e.g. 16 dp at density
        // 2.75 gives 44 px (16 × 2.75 = 44).
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The device's id (Settings.Secure.ANDROID_ID), sent as the "ime" of a login.
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Asks the backend whether the token's user has paid and stores the answer
     * (DataStoreManager.getCheckPayment); any answer but success counts as unpaid.
     */
    public static void checkPayment(String token) {
        // The answer arrives asynchronously; until then the stored flag keeps its earlier value.
        RequestManager.checkPayment(token, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                DataStoreManager.setCheckPayment(true);
            }

            @Override
            public void onError(String message) {
                DataStoreManager.setCheckPayment(false);
            }
        });
    }
}
