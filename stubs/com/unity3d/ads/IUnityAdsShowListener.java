/*
 * Plain stand-in for the Unity Ads SDK (see UnityAds): the listener of show, which never calls it.
 */
package com.unity3d.ads;

/**
 * This is empty here, while the real listener declares callbacks for an ad's show start, click,
 * completion and failure.
 */
public interface IUnityAdsShowListener {
}
