/*
 * Drives the profile screen under Robolectric against the data reached through store(). A seeded
 * user's profile is opened from the Me tab via the settings screen. Fields are then edited
 * directly or through child screens, and the saved record is read back. Each child screen
 * (FillActivity, AreaCodeActivity, the image picker) is opened from the Intent that nextStarted
 * captures, and its result is handed back with receiveResult. Loads, lookups and saves are
 * asynchronous, so each one is awaited with waitUntil before it is asserted.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTest {

    /** A user with a full Dutch profile, street left stale so the lookup visibly refills it. */
    private static JSONObject profileUser(String email) {
        // signUp leaves a user named Test User, which both tests wait for. The record found here
        // is changed in place, and later asserts read saved values from this same object, so these
        // puts become the profile the screen loads.
        signUp(email);
        JSONObject u = store(db -> db.find("users", "email", email));
        // The phone is stored with the area code as a prefix. With area_code 0031 the screen shows
        // only 612345678, and after saving area code 0032 the phone becomes 0032612345678.
        u.put("phone", "0031612345678");
        u.put("area_code", "0031");
        u.put("birthday", "1980-01-01");
        u.put("country", "NL");
        u.put("postcode", "1011AB");
        u.put("door_no", "12");
        u.put("city", "Amsterdam");
        u.put("street", "Old street");
        return u;
    }

    /** Me tab header → settings → profile: name, birthday, door (FillActivity), area code, avatar saved and shown again. */
    @Test
    public void editsAreSavedAndShownAgain() throws Exception {
        JSONObject user = profileUser("info-edit@example.nl");
        // Kept as a controller so the Me header can be made to reload later with pause and resume.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.me).performClick();
        TextView headerName = main.findViewById(R.id.tv_name);
        waitUntil("header", () -> "Test User".equals(headerName.getText().toString()));
        // The header's tv_code shows the user's vip_id.
        assertEquals(user.getString("vip_id"), ((TextView) main.findViewById(R.id.tv_code)).getText().toString());

        main.findViewById(R.id.iv_set).performClick();
        SetActivity set = open(SetActivity.class, nextStarted());
        set.findViewById(R.id.rl_info).performClick();
        Intent toInfo = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        UserInfoActivity info = open(UserInfoActivity.class, toInfo);
        EditText name = info.findViewById(R.id.tv_name);
        waitUntil("profile", () -> "Test User".equals(name.getText().toString()));
        assertEquals("612345678", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("0031", ((TextView) info.findViewById(R.id.tv_quhao)).getText().toString());

        name.setText("Tess Tester");

        info.findViewById(R.id.rl_birthday).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(1991, 4, 7);
        date.findViewById(R.id.ok).performClick();
        // DatePicker months count from zero, so month 4 is May and the field reads 1991-05-07.
        assertEquals("1991-05-07", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());

        info.findViewById(R.id.rl_door).performClick();
        Intent toFill = nextStarted();
        assertEquals(FillActivity.class.getName(), toFill.getComponent().getClassName());
        FillActivity fill = open(FillActivity.class, toFill);
        // FillActivity opens prefilled with the current door number.
        assertEquals("12", ((EditText) fill.findViewById(R.id.et)).getText().toString());
        ((EditText) fill.findViewById(R.id.et)).setText("40");
        fill.findViewById(R.id.bt_commit).performClick();
        assertTrue(fill.isFinishing());
        // The result is not delivered back by itself. The test passes FillActivity's result code
        // and intent to the profile screen, as the system would when the screen finishes.
        shadowOf(info).receiveResult(toFill, shadowOf(fill).getResultCode(), shadowOf(fill).getResultIntent());
        assertEquals("40", ((TextView) info.findViewById(R.id.tv_door)).getText().toString());
        // A new door number starts an address lookup for postcode 1011AB, which replaces the stale
        // street. The lookup is asynchronous, hence the wait.
        waitUntil("street", () -> "Kanaalstraat".equals(((TextView) info.findViewById(R.id.tv_street)).getText().toString()));

        info.findViewById(R.id.qvhao).performClick();
        Intent toCode = nextStarted();
        AreaCodeActivity codes = open(AreaCodeActivity.class, toCode);
        RecyclerView list = codes.findViewById(R.id.recyc);
        waitUntil("area codes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list makes it create view holders, so row 0 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        ViewGroup hot = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item);
        hot.getChildAt(1).performClick();   // the second hot code: Belgium
        assertTrue(codes.isFinishing());
        shadowOf(info).receiveResult(toCode, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("0032", ((TextView) info.findViewById(R.id.tv_quhao)).getText().toString());

        info.findViewById(R.id.rl_head).performClick();
        Intent toPicker = nextStarted();
        assertEquals(MultiImageSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        File picture = new File(app().getCacheDir(), "avatar-test.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        // The picker itself never runs. Its result is faked with a select_result list holding the
        // 8x8 PNG written just above.
        shadowOf(info).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Dialog uploading = ShadowDialog.getLatestDialog();
        // The upload runs behind a progress dialog, and its dismissal marks the end. After that
        // the store holds an upload record for the file name.
        waitUntil("upload", () -> !uploading.isShowing());
        assertNotNull(store(db -> db.find("uploads", "filename", "avatar-test.png")));

        info.findViewById(R.id.nav_right_text).performClick();
        // Saving is asynchronous, and the screen finishes only once the save has succeeded.
        waitUntil("saved", info::isFinishing);
        assertEquals("Tess Tester", user.getString("name"));
        assertEquals("1991-05-07", user.getString("birthday"));
        assertEquals("40", user.getString("door_no"));
        assertEquals("Kanaalstraat", user.getString("street"));
        assertEquals("0032", user.getString("area_code"));
        assertEquals("0032612345678", user.getString("phone"));
        String upload = store(db -> db.find("uploads", "filename", "avatar-test.png").getString("name"));
        // The stored upload has a name of its own, which is looked up so the avatar URL can be
        // matched by its suffix.
        assertTrue(user.getString("header_img").endsWith("uploads/" + upload));

        // Pausing and resuming the main screen makes it reload the header, which must now show the
        // saved name.
        mainController.pause().resume();
        waitUntil("header again", () -> "Tess Tester".equals(headerName.getText().toString()));
        // Reopening with the same intent shows the edits come back from the saved profile, not
        // from the first screen's views.
        UserInfoActivity again = open(UserInfoActivity.class, toInfo);
        waitUntil("profile again", () -> "Tess Tester".equals(((EditText) again.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("1991-05-07", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("0032", ((TextView) again.findViewById(R.id.tv_quhao)).getText().toString());
        assertEquals("612345678", ((TextView) again.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** An empty name is refused on the spot; a door number outside the postcode clears city and street, and nothing is saved. */
    @Test
    public void emptyNameAndUnknownAddressAreRefused() {
        JSONObject user = profileUser("info-bad@example.nl");
        UserInfoActivity info = open(UserInfoActivity.class);
        EditText name = info.findViewById(R.id.tv_name);
        waitUntil("profile", () -> "Test User".equals(name.getText().toString()));

        name.setText("");
        // An empty name is refused with the srmz toast at once, before any request is made, so no
        // wait is needed.
        info.findViewById(R.id.nav_right_text).performClick();
        assertEquals(info.getString(R.string.srmz), ShadowToast.getTextOfLatestToast());
        name.setText("Other Name");

        info.findViewById(R.id.rl_door).performClick();
        Intent toFill = nextStarted();
        FillActivity fill = open(FillActivity.class, toFill);
        ((EditText) fill.findViewById(R.id.et)).setText("500");
        fill.findViewById(R.id.bt_commit).performClick();
        // Door 500 is outside postcode 1011AB, so the lookup clears street and city instead of
        // filling them.
        shadowOf(info).receiveResult(toFill, shadowOf(fill).getResultCode(), shadowOf(fill).getResultIntent());
        waitUntil("lookup", () -> ((TextView) info.findViewById(R.id.tv_street)).getText().length() == 0);
        assertEquals("", ((TextView) info.findViewById(R.id.tv_city)).getText().toString());

        info.findViewById(R.id.nav_right_text).performClick();
        // With no street, saving is refused with the csmwk toast. settle lets pending work run
        // first, so the checks that the screen stayed open and the record kept its old name and
        // door are meaningful.
        assertEquals(info.getString(R.string.csmwk), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(info.isFinishing());
        assertEquals("Test User", user.getString("name"));
        assertEquals("12", user.getString("door_no"));
    }
}
