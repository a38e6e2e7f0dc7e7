/*
 * Reports whether the active network is connected, using the application context from
 * AppController.
 */
package com.jalmedor.konkanikantaram.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalmedor.konkanikantaram.AppController;

/**
 * Network state.
 */
public class NetworkUtility {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
