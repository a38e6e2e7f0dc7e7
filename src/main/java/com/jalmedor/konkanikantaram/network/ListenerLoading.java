package com.jalmedor.konkanikantaram.network;

/**
 * Told when a request that shows loading starts and ends.
 */
public interface ListenerLoading {
    /**
     * Called on the thread that called BaseRequest.get, before the fetch.
     */
    void onLoadingIsProcessing();

    /**
     * Always called on the main thread.
     */
    void onLoadingIsCompleted();
}
