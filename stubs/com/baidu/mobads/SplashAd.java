/*
 * Stand-in for the ad SDK's splash ad: with no ad network here, it reports onAdFailed to its
 * listener on the main thread.
 */
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(Context context, ViewGroup adContainer, final SplashAdListener listener, String adPlaceId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad network");
            }
        });
    }
}
