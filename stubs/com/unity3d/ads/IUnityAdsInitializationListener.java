/*
 * Plain stand-in for the Unity Ads SDK (see UnityAds): told when initialization ends.
 */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
