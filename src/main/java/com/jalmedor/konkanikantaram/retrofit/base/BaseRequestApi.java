/*
 * Provides a lazily created shared instance and a loading listener that subclasses notify around
 * requests. showProgress and hideProgress forward to the listener only when their flag is true and
 * a listener is set, so a caller passes the same flag to both to keep start and end notifications
 * paired.
 */
package com.jalmedor.konkanikantaram.retrofit.base;

import com.jalmedor.konkanikantaram.retrofit.APIService;

public class BaseRequestApi {
    protected final static String TAG = "BaseRequestApi";

    /**
     * Static, so one service reference is shared by every instance and subclass.
     */
    protected static APIService mAPIService;
    private static BaseRequestApi mInstance;

    private ListenerLoading listenerLoading;

    public interface ListenerLoading {
        void onLoadingIsProcessing();

        void onLoadingIsCompleted();
    }

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BaseRequestApi getInstance() {
        if (mInstance == null) {
            mInstance = new BaseRequestApi();
        }
        return mInstance;
    }


    /**
     * A false flag or an unset listener makes this a no-op, so a request can run without any
     * loading notification.
     */
    protected void showProgress(boolean isLoading) {
        if (isLoading) {
            if (listenerLoading != null) {
                listenerLoading.onLoadingIsProcessing();
            }
        }
    }

    protected void hideProgress(boolean isLoading) {
        if (isLoading) {
            if (listenerLoading != null) {
                listenerLoading.onLoadingIsCompleted();
            }
        }
    }

}
