/*
 * Checks FlashActivity: the image path it fetches is kept in preferences under "flashImg" and
 * shown on the next start. A three-second countdown, or a tap on it, starts MainActivity exactly
 * once and finishes the splash. The main looper is idled by hand so that the countdown runs inside
 * the test.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.PreferencesUtils;

import static org.junit.Assert.*;

public class SplashTest extends AppTest {

    /** The splash stores the backend's image path; the next start shows that image; the countdown opens MainActivity. */
    @Test
    public void storesSplashImageAndShowsItOnNextStart() {
        // Clearing "flashImg" first leaves the first splash no image to show, so its ImageView
        // starts without a drawable.
        PreferencesUtils.putString(app(), "flashImg", "");
        FlashActivity first = open(FlashActivity.class);
        assertNull(((ImageView) first.findViewById(R.id.img)).getDrawable());
        // The stored path only has to end with the img of the images row with status 7, so a
        // prefix in front of it is allowed.
        String img = store(db -> db.find("images", "status", 7).getString("img"));
        waitUntil("splash image path", () -> PreferencesUtils.getString(app(), "flashImg", "").endsWith(img));
        // The countdown text starts as 3 followed by R.string.js. Three seconds of looper time
        // then run it out.
        assertEquals("3" + first.getString(R.string.js), ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(first.isFinishing());

        FlashActivity second = open(FlashActivity.class);
        ImageView shown = second.findViewById(R.id.img);
        waitUntil("splash image", () -> shown.getDrawable() != null);
    }

    /** Tapping the countdown skips straight to MainActivity. */
    @Test
    public void tapOnCountdownOpensMain() {
        FlashActivity flash = open(FlashActivity.class);
        flash.findViewById(R.id.tv_time).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(flash.isFinishing());
        // Idling a full countdown after the tap proves the timer does not start MainActivity a
        // second time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }

    /** A splash closed before its countdown ends opens nothing afterwards. */
    @Test
    public void closedSplashOpensNothingLater() {
        ActivityController<FlashActivity> flash = Robolectric.buildActivity(FlashActivity.class).setup();
        // Destroying the splash before the timer fires must stop it, so idling afterwards starts
        // nothing.
        flash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }
}
