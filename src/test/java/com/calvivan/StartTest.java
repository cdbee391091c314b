/*
 * Drives the sticker-pack start-up path under Robolectric. The splash screen loads packs from
 * assets and opens the home screen, the home screen shows a pack passed as an extra, and a load
 * failure shows a toast and starts no screen. Work that finishes off the main thread is awaited by
 * sleeping briefly and idling the main looper until the expected effect appears. The last two
 * tests cover the stored response value and the validator, which rejects packs that lack an
 * identifier, a name, any sticker or an image file.
 */
package com.calvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.calvivan.activities.HomeActivity;
import com.calvivan.activities.SplashActivity;
import com.calvivan.sticker.HomePageOpenHelper;
import com.calvivan.sticker.StickerPack;
import com.calvivan.sticker.StickerPackLoader;
import com.calvivan.sticker.StickerPackValidator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWithFirstPack() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls at most 300 times with 10 ms sleeps, so the splash gets about three seconds;
        // idling the looper runs any posted start-activity call before the shadow is checked.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Starter Pack", ((StickerPack) next.getSerializableExtra("sticker_pack")).name);
        // The default passed here is true, so this passes only when the splash explicitly put
        // false.
        assertFalse(next.getBooleanExtra("show_up_button", true));
    }

    @Test
    public void homeShowsPackAndUpButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco must be initialized before the activity inflates its SimpleDraweeView, so it
        // comes ahead of building the activity.
        Fresco.initialize(app);
        Intent intent = new Intent(app, HomeActivity.class)
                .putExtra("sticker_pack", StickerPackLoader.fetchStickerPacks(app).get(0))
                .putExtra("show_up_button", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals("Starter Pack", ((TextView) home.findViewById(R.id.tv_pack_name)).getText().toString());
        assertNotNull(((SimpleDraweeView) home.findViewById(R.id.sdv_tray_image)).getController());
        // Bitwise test of the display options, since other flags may be set alongside home-as-up.
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void loadFailureShowsMessageAndOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The wrapper fails on asset access, so the loader throws, and that exception's message is
        // what the toast is expected to show.
        HomePageOpenHelper.start(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                throw new IllegalStateException("no assets");
            }
        });
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("no assets", ShadowToast.getTextOfLatestToast());
        // Checked on the application shadow because the helper starts activities through the
        // context it was given.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savedResponseDefaultsToFive() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing has been saved yet in this fresh test application, so the getter returns its
        // default of 5.
        assertEquals(5, HomePageOpenHelper.getResponse(app));
        HomePageOpenHelper.saveResponse(app, 3);
        assertEquals(3, HomePageOpenHelper.getResponse(app));
    }

    @Test
    public void validatorRefusesIncompletePacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The unmodified first pack must pass, so each later rejection comes from its single
        // altered field.
        StickerPackValidator.verifyStickerPackValidity(app, StickerPackLoader.fetchStickerPacks(app).get(0));

        StickerPack noIdentifier = StickerPackLoader.fetchStickerPacks(app).get(0);
        noIdentifier.identifier = "";
        StickerPack noName = StickerPackLoader.fetchStickerPacks(app).get(0);
        noName.name = null;
        StickerPack noSticker = StickerPackLoader.fetchStickerPacks(app).get(0);
        noSticker.stickers = new ArrayList<>();
        StickerPack missingImage = StickerPackLoader.fetchStickerPacks(app).get(0);
        // The list keeps a real image first and adds a name the assets lack, so only the missing
        // file can cause the rejection.
        missingImage.stickers = new ArrayList<>(Arrays.asList("01.png", "missing.png"));
        for (StickerPack pack : Arrays.asList(noIdentifier, noName, noSticker, missingImage)) {
            assertThrows(IllegalStateException.class, () -> StickerPackValidator.verifyStickerPackValidity(app, pack));
        }
    }
}
