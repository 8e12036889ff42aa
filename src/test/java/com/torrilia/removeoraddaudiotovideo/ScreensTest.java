/*
 * Checks screen details that the conversion runs leave out: Add's banners and hidden placeholder,
 * and the dialog Remove shows once it is resumed. It also checks that the generated bindings of
 * both layouts point at the right views.
 */
package com.torrilia.removeoraddaudiotovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.torrilia.removeoraddaudiotovideo.databinding.AddBinding;
import com.torrilia.removeoraddaudiotovideo.databinding.RemoveBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void addShowsBannersAndHidesThePlaceholder() {
        Add add = Robolectric.buildActivity(Add.class).setup().get();

        MainActivityTest.assertBannerInEachAdView(add);
        // The placeholder must be hidden and take no space, not merely be empty.
        assertEquals(View.GONE, add.findViewById(R.id.view).getVisibility());
    }

    @Test
    public void resumeDialogOkOpensItsStoreLink() {
        Remove remove = Robolectric.buildActivity(Remove.class).setup().get();
        // Right after setup, the latest dialog is the one shown on resume; its title decides which
        // store link OK opens.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(dialog).getTitle().toString();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(remove).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A title beginning with Enjoy expects the app's own store page; any other title expects
        // the developer page.
        assertEquals(title.startsWith("Enjoy")
                ? "https://play.google.com/store/apps/details?id=com.example.mediaeditor"
                : "https://play.google.com/store/apps/developer?id=Example+Developer", store.getDataString());
        // Pressing OK must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bindingsBindTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        AddBinding add = AddBinding.inflate(inflater);
        // The binding's root is the same object as its addView field.
        assertSame(add.getRoot(), add.addView);
        assertEquals(R.id.warn, add.warn.getId());
        RemoveBinding remove = RemoveBinding.inflate(inflater);
        assertSame(remove.getRoot(), remove.removeView);
        assertEquals("Choose video", remove.choose.getText().toString());
    }
}
