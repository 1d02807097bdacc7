/*
 * Robolectric tests of MainActivity against the test backend reached through AppTest: the tab
 * chosen by the "page" extra and by the bottom bar, the login that a logged-out "me" tap opens,
 * the single-Back warning, the first-run cookie dialog, the cart badge and the version check with
 * its APK download. The private helpers read the ViewPager's current tab, grant storage
 * permissions on the shadow application, find a showing dialog by a view id in its layout, and run
 * the post-resume delay before letting responses arrive. A test that changes the store's version
 * row puts the old value back in finally, so later tests see it unchanged.
 */
package nl.dalranor.app.mall.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.utils.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTest {

    /**
     * Tab index as the ViewPager reports it, counted from 0, so the extra value 2 in the first
     * test is expected back as 2.
     */
    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.page)).getCurrentItem();
    }

    /**
     * Grants both storage permissions on the shadow application; the update tests call it before
     * opening the activity so the download and install path finds them held.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The dialog now showing that holds a view with this id, or null. */
    private static Dialog shown(int id) {
        // Dismissed dialogs stay in the shown list, so isShowing filters them out; when several
        // showing dialogs hold the id, the first in the list wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Runs the 3 s after resume, then lets the answers arrive. */
    private static void afterResumeDelay() {
        // Idling the main looper for 3 seconds runs callbacks posted with a delay of up to that
        // length, such as the post-resume requests; settle then lets their answers land.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
    }

    /** The page extra picks the tab, at start and on a new Intent; the bottom navigation switches; "me" without a token opens the login; one Back only warns. */
    @Test
    public void pageExtraAndBottomNavigationSwitchTabs() {
        // An empty token makes the "me" tap a logged-out one, which is what sends the login Intent
        // below instead of switching tabs.
        app().setToken("");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup();
        MainActivity main = c.get();
        assertEquals(2, page(main));

        main.findViewById(R.id.fl).performClick();
        assertEquals(1, page(main));
        assertEquals(1, main.getPage());

        main.findViewById(R.id.me).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing "states" extra fails here instead of passing
        // by accident.
        assertEquals(5, login.getIntExtra("states", 0));
        // The pager stays on tab 1 because the login screen opens instead of the "me" page.
        assertEquals(1, page(main));

        // newIntent hands the extra to the running activity, covering the path that does not go
        // through onCreate.
        c.newIntent(new Intent(main, MainActivity.class).putExtra("page", 3));
        assertEquals(3, page(main));

        // Only one Back press is sent: the warning toast appears and the activity keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.zayc), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** The cookie dialog shows on the first start only; agreeing stores the consent. */
    @Test
    public void cookieDialogOnFirstRunOnly() {
        // Clearing the consent flag makes this start count as the first run.
        PreferencesUtils.putBoolean(app(), "cookie", false);
        open(MainActivity.class);
        Dialog cookie = shown(R.id.tv_tittle);
        assertNotNull(cookie);
        assertEquals(app().getString(R.string.la_cookie_title),
                ((TextView) cookie.findViewById(R.id.tv_tittle)).getText().toString());
        cookie.findViewById(R.id.commit).performClick();
        assertFalse(cookie.isShowing());
        assertTrue(PreferencesUtils.getBoolean(app(), "cookie"));

        // Forgetting the recorded dialogs keeps shown from finding the first run's cookie dialog
        // during the second start.
        ShadowDialog.reset();
        open(MainActivity.class);
        assertNull(shown(R.id.tv_tittle));
    }

    /** After the resume delay the cart badge shows the backend's count of the user's cart; an emptied cart hides it. */
    @Test
    public void cartBadgeShowsBackendCount() {
        signUp("badge@example.nl");
        // Quantities 2 and 3 on two SKUs give the expected badge of 5, so the badge counts units,
        // not cart lines.
        call("POST", "api/client/cart", "sku", "10101", "qty", "2");
        call("POST", "api/client/cart", "sku", "10201", "qty", "3");
        MainActivity main = open(MainActivity.class);
        afterResumeDelay();
        waitUntil("badge", () -> main.cartSum.getVisibility() == View.VISIBLE);
        assertEquals("5", main.cartSum.getText().toString());

        Object me = store(db -> db.userByToken(app().getToken()).get("id"));
        StringBuilder lines = new StringBuilder();
        // Every car_id of the user's cart is appended with a trailing comma, e.g. "7,8,", and the
        // whole list goes in one remove call.
        for (JSONObject line : store(db -> db.findAll("cart", "u_id", me))) lines.append(line.getString("car_id")).append(',');
        call("POST", "v1/ShopCar/remove", "car_id", lines.toString());
        // The activity is not resumed again, so the badge refresh is triggered by posting the
        // "cartSum" event directly.
        RxBus.get().post("cartSum", "");
        waitUntil("badge hidden", () -> main.cartSum.getVisibility() == View.GONE);
    }

    /** A newer backend version shows the update dialog; updating downloads the served APK into the app's own files and starts its install. */
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        grantStorage();
        MainActivity main = open(MainActivity.class);
        afterResumeDelay();
        JSONObject row = store(db -> db.find("versions", "versions_id", 1));
        waitUntil("update dialog", () -> shown(R.id.update) != null);
        Dialog update = shown(R.id.update);
        assertEquals(row.getString("versions_remark"), ((TextView) update.findViewById(R.id.tv_info)).getText().toString());

        update.findViewById(R.id.update).performClick();
        Intent[] install = new Intent[1];
        waitUntil("install", () -> {
            Intent i;
            // Each check drains every started Intent and keeps the last ACTION_VIEW one, skipping
            // any other starts queued before the install.
            while ((i = nextStarted()) != null) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(main.getFilesDir(), "Myeushop/mall/myEushop.apk");
        // The file written under the app's files directory must match the served file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(new File((File) store(db -> db.filesDir()), "mall-latest.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        // After the update path the "versionsCode" preference must hold the backend row's version
        // code.
        assertEquals(row.getIntValue("versions_code"), PreferencesUtils.getInt(main, "versionsCode", 0));
    }

    /** A backend version that is not newer than the app's shows no update dialog. */
    @Test
    public void sameVersionShowsNoUpdate() {
        grantStorage();
        JSONObject row = store(db -> db.find("versions", "versions_id", 1));
        String code = row.getString("versions_code");
        // Reporting the app's own version code makes the backend version not newer than the
        // installed one.
        row.put("versions_code", String.valueOf(Utils.getVersionCode()));
        try {
            open(MainActivity.class);
            afterResumeDelay();
            // A second settle gives a late reply the chance to show the dialog before its absence
            // is asserted.
            settle();
            assertNull(shown(R.id.update));
        } finally {
            row.put("versions_code", code);
        }
    }
}
