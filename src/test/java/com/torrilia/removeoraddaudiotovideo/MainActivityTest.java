/*
 * Checks that the launcher opens MainActivity with its action bar hidden, its two buttons and a
 * banner in each of its seven ad containers. It also checks that the buttons start Add and Remove.
 * AD_VIEWS and assertBannerInEachAdView are shared with ScreensTest, which applies the same banner
 * check to Add.
 */
package com.torrilia.removeoraddaudiotovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every screen checked with these ids must have all seven in its layout; otherwise
     * findViewById gives null and the count check throws.
     */
    static final int[] AD_VIEWS = {R.id.adView1, R.id.adView2, R.id.adView3, R.id.adView4,
            R.id.adView5, R.id.adView6, R.id.adView7};

    private MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The package's launch intent must resolve to MainActivity, and the activity is then built
        // from that very intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void assertBannerInEachAdView(Activity activity) {
        for (int id : AD_VIEWS) {
            ViewGroup container = activity.findViewById(id);
            // Exactly one child is allowed, so a banner added twice to the same container fails
            // here.
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof BannerView);
        }
    }

    @Test
    public void launcherOpensTheMainScreenWithItsBanners() {
        MainActivity main = launch();

        assertFalse(main.getSupportActionBar().isShowing());
        assertEquals("Add audio to video", main.<Button>findViewById(R.id.add).getText().toString());
        assertEquals("Remove audio from video", main.<Button>findViewById(R.id.remove).getText().toString());
        assertBannerInEachAdView(main);
    }

    @Test
    public void buttonsOpenAddAndRemove() {
        MainActivity main = launch();

        main.findViewById(R.id.add).performClick();
        // getNextStartedActivity removes what it returns, so the second check sees only Remove's
        // start.
        assertEquals(Add.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.remove).performClick();
        assertEquals(Remove.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
