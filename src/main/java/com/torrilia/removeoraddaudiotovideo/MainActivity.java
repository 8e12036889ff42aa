/*
 * Home screen that inflates its layout through view binding, hides the action bar and starts Unity
 * Ads. Once initialization completes, it loads an interstitial, shown as soon as it arrives, and
 * puts a 300x50 banner into each of seven LinearLayout containers. Two click handlers open the Add
 * and Remove screens.
 */
package com.torrilia.removeoraddaudiotovideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torrilia.removeoraddaudiotovideo.databinding.ActivityMainBinding;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Unlike in Add, no banner listener is attached here, so load results do not change any
        // view.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load("Interstitial_Android", loadListenerInter);
                int[] ids={R.id.adView1,R.id.adView2,R.id.adView3,R.id.adView4,R.id.adView5,R.id.adView6,R.id.adView7};
                for(int id:ids){
                    BannerView bannerView = new BannerView(MainActivity.this, "Banner_Android", new UnityBannerSize(300, 50));
                    bannerView.load();
                    ((LinearLayout)findViewById(id)).addView(bannerView);

                }

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                System.out.println(unityAdsInitializationError.toString() + "  " + s);
            }
        });

    }

    /**
     * Shows the interstitial the moment it loads. A load failure is only logged, and the screen
     * keeps working.
     */
    private final IUnityAdsLoadListener loadListenerInter = new IUnityAdsLoadListener() {

        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Show the interstitial ad instance for the given placement.
            UnityAds.show(MainActivity.this, "Interstitial_Android", new UnityAdsShowOptions(), null);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Unity Ads ad failed to load for the given placement.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }

    };

    /**
     * Has the public void (View) form that XML onClick handlers need, and opens the
     * video-plus-audio merge screen.
     */
    public void add(View view) {

        startActivity(new Intent(this, Add.class));
    }

    /**
     * Same handler form, and opens the Remove screen.
     */
    public void remove(View view) {

        startActivity(new Intent(this, Remove.class));
    }

}
