package com.jalmedor.konkanikantaram.util;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The banner ads (AdMob).
 */
public class AdsUtil {

    /**
     * Asks for an ad in the banner (its size and unit id set in the layout); the banner shows once
     * an ad has arrived, and is hidden when none can be had.
     */
    public static void loadBanner(final AdView adView) {
        // The listener is set before loadAd, so the load's outcome is not missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE, so a banner without an ad takes no space.
                adView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
