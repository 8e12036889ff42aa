/*
 * Plain stand-in for the Unity Ads SDK (see UnityAds): the options of show.
 */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
