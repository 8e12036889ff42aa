/*
 * Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt here. It answers as the
 * service does, on the main thread after the call has returned: initialization completes and every
 * placement loads. There is no ad server, so show does nothing.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {}

    /**
     * gameId and testMode are ignored here, while the real SDK sends them to the ad service.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions,
            IUnityAdsShowListener listener) {
    }
}
