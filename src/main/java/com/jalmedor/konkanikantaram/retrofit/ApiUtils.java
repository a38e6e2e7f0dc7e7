/*
 * Lazily builds one shared Retrofit client for APIService and hands the same instance to every
 * caller.
 */
package com.jalmedor.konkanikantaram.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.jalmedor.konkanikantaram.configs.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's APIService: Retrofit with Gson on Config.URL_API; enqueued calls answer on the
 * main thread.
 */
public class ApiUtils {

    private static APIService apiService;

    /**
     * Synchronized so that two threads racing on the first call cannot each build a client.
     */
    public static synchronized APIService getAPIService() {
        if (apiService == null) {
            // Retrofit's builder throws if the base URL does not end in a slash.
            apiService = new Retrofit.Builder()
                    .baseUrl(Config.URL_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}
