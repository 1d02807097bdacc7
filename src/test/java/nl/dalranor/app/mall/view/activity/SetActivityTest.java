/*
 * Exercises the settings screen, SetActivity, against the test backend with Robolectric. Before
 * the screen opens, the storage permission is granted or denied on the shadow application, and a
 * file is written to the app's cache directory so the cache row has something to size and delete.
 * The log-out dialog is answered through its buttons. The first test reaches the screen from
 * MainActivity's me tab and afterwards checks that MainActivity shows the logged-out state; the
 * second feeds a denied result to the permission callback by hand.
 */
package nl.dalranor.app.mall.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SetActivityTest extends AppTest {

    /** Me tab → settings: cache size shown and cleared, about opens with the version, log out ends the token here and on the backend. */
    @Test
    public void clearCacheAboutAndLogOut() throws Exception {
        // signUp returns the session token, kept to check its backend row later.
        String token = signUp("set-all@example.nl");
        // Granted before SetActivity opens, since the cache row only deletes with this permission,
        // as the second test shows.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(app().getCacheDir(), "set-test.bin");
        // 3 * 1024 * 1024 zero bytes is 3 MB, which the cache row shows as "3.0m".
        try (FileOutputStream out = new FileOutputStream(cached)) { out.write(new byte[3 * 1024 * 1024]); }

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.me).performClick();
        // Lets the me tab's content load before iv_set is tapped.
        settle();
        main.findViewById(R.id.iv_set).performClick();
        Intent intent = nextStarted();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());

        SetActivity set = open(SetActivity.class, intent);
        TextView size = set.findViewById(R.id.tv_caceh);
        assertEquals("3.0m", size.getText().toString());
        set.findViewById(R.id.rl_caceh).performClick();
        // Clearing finishes within the click: the file is gone, and the size text and toast are
        // updated right after it.
        assertFalse(cached.exists());
        assertEquals("0.01m", size.getText().toString());
        assertEquals("清空缓存成功", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.rl_about).performClick();
        Intent about = nextStarted();
        assertEquals(AboutWeActivity.class.getName(), about.getComponent().getClassName());
        AboutWeActivity we = open(AboutWeActivity.class, about);
        // The about screen shows the app version in tv3.
        assertEquals("1.1.01", ((TextView) we.findViewById(R.id.tv3)).getText().toString());

        set.findViewById(R.id.ll_quit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question's text is R.string.qdtc.
        assertEquals(set.getString(R.string.qdtc), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // SetActivity finishes only after the log-out call is answered.
        waitUntil("logged out", set::isFinishing);
        assertFalse(app().getInToken());
        // The token's row is removed on the backend, not just forgotten in the app.
        assertNull(store(db -> db.find("tokens", "token", token)));

        // Pausing and resuming MainActivity makes the me tab show the logged-out state: the login
        // link is visible and the user name hidden.
        mainController.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.to_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_user_name).getVisibility());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Cancelling the log-out question keeps the login; without the storage permission the cache row stays unarmed. */
    @Test
    public void cancelKeepsLoginAndRefusedPermissionLeavesCache() throws Exception {
        String token = signUp("set-cancel@example.nl");
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(app().getCacheDir(), "set-kept.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) { out.write(1); }

        SetActivity set = open(SetActivity.class);
        // Calls the callback directly with request code 3 and a denial, as after a refused system
        // prompt.
        set.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        set.findViewById(R.id.rl_caceh).performClick();
        // With the permission refused, tapping the cache row deletes nothing.
        assertTrue(cached.exists());

        set.findViewById(R.id.ll_quit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the question.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any pending work, so a log-out started by mistake would show up below.
        settle();
        assertFalse(set.isFinishing());
        // The token stays both in the app and on the backend.
        assertEquals(token, app().getToken());
        assertNotNull(store(db -> db.find("tokens", "token", token)));
    }
}
