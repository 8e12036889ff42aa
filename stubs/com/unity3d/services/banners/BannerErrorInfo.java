/*
 * Plain stand-in for the Unity Ads banner (see BannerView): why a banner failed to load.
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
}
