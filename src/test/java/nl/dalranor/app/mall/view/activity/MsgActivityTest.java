/*
 * Covers the message centre. InfoListActivity shows unread counts per category, and MsgActivity
 * lists one category chosen by its "TYPE" extra. Opening a category marks its messages read in the
 * backend, and the counts reflect this after a pause and resume. Manage mode ticks rows and
 * deletes them, and TYPE "0" lists public notices without a manage button. rows lays out the
 * RecyclerView on each call, so only rows bound so far are counted.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class MsgActivityTest extends AppTest {

    /** Me tab → messages: categories with unread counts, a type's list marks it read, delete removes it. */
    @Test
    public void categoriesReadAndDelete() {
        signUp("msg-all@example.nl");
        // The user's row supplies the id that the backend's messages are filed under.
        JSONObject user = store(db -> db.find("users", "email", "msg-all@example.nl"));
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.me).performClick();
        settle();
        // iv_logout on the Me page starts InfoListActivity, as the next assertion checks.
        main.findViewById(R.id.iv_logout).performClick();
        Intent toList = nextStarted();
        assertEquals(InfoListActivity.class.getName(), toList.getComponent().getClassName());

        // The controller is kept so the list can later be paused and resumed to refetch its
        // counts.
        ActivityController<InfoListActivity> listController = Robolectric.buildActivity(InfoListActivity.class, toList).setup();
        InfoListActivity list = listController.get();
        TextView system = list.findViewById(R.id.tv_system);
        waitUntil("counts", () -> system.getVisibility() == View.VISIBLE);
        // The new user starts with one unread system and one unread shop message; an order count
        // of zero keeps tv_order gone.
        assertEquals("1", system.getText().toString());
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_shop)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.tv_order).getVisibility());

        list.findViewById(R.id.rl_system).performClick();
        Intent toMsg = nextStarted();
        // The system category is opened with TYPE "1".
        assertEquals("1", toMsg.getStringExtra("TYPE"));
        MsgActivity msg = open(MsgActivity.class, toMsg);
        RecyclerView recyc = msg.findViewById(R.id.recyc);
        waitUntil("messages", () -> rows(recyc).size() == 1);
        assertEquals("System", ((TextView) rows(recyc).get(0).findViewById(R.id.tv_type)).getText().toString());
        List<JSONObject> mine = store(db -> db.findAll("messages", "user_id", user.getString("id")));
        // Opening the list must mark every type 1 message of this user as read in the backend.
        assertTrue(mine.stream().filter(m -> m.getIntValue("type_id") == 1).allMatch(m -> m.getIntValue("is_read") == 1));

        // The counts are fetched again on resume, so pause and resume make the list ask anew.
        listController.pause().resume();
        waitUntil("count read", () -> system.getVisibility() == View.GONE);

        // set toggles manage mode, which shows each row's rb box.
        msg.findViewById(R.id.set).performClick();
        layout(recyc);
        ((CheckBox) rows(recyc).get(0).findViewById(R.id.rb)).performClick();
        msg.findViewById(R.id.delete).performClick();
        // Deleting the only row empties the list: is_empt shows, noinfo is toasted and set
        // switches back to gl.
        waitUntil("deleted", () -> msg.findViewById(R.id.is_empt).getVisibility() == View.VISIBLE);
        assertEquals(msg.getString(R.string.noinfo), ShadowToast.getTextOfLatestToast());
        assertEquals(msg.getString(R.string.gl), ((TextView) msg.findViewById(R.id.set)).getText().toString());
        assertTrue(store(db -> db.findAll("messages", "user_id", user.getString("id")).stream()
                .noneMatch(m -> m.getIntValue("type_id") == 1)));
        // The user had three messages; deleting the single system message leaves two.
        assertEquals(2, (int) store(db -> db.findAll("messages", "user_id", user.getString("id")).size()));
    }

    /** Delete with nothing ticked only asks to choose; the notices type lists the public notices without a manage button. */
    @Test
    public void deleteNeedsSelectionAndNoticesHaveNoManage() {
        signUp("msg-none@example.nl");
        JSONObject user = store(db -> db.find("users", "email", "msg-none@example.nl"));
        // TYPE "6" opens a list with one message; with nothing ticked, delete must only toast
        // scxx.
        Intent intent = new Intent(app(), MsgActivity.class).putExtra("TYPE", "6");
        MsgActivity msg = open(MsgActivity.class, intent);
        RecyclerView recyc = msg.findViewById(R.id.recyc);
        waitUntil("messages", () -> rows(recyc).size() == 1);
        msg.findViewById(R.id.set).performClick();
        msg.findViewById(R.id.delete).performClick();
        assertEquals(msg.getString(R.string.scxx), ShadowToast.getTextOfLatestToast());
        // settle lets any pending request finish before checking that all three messages remain.
        settle();
        assertEquals(3, (int) store(db -> db.findAll("messages", "user_id", user.getString("id")).size()));

        MsgActivity notices = open(MsgActivity.class, new Intent(app(), MsgActivity.class).putExtra("TYPE", "0"));
        RecyclerView noticeList = notices.findViewById(R.id.recyc);
        // TYPE "0" must list two notices, with the holiday hours notice first.
        waitUntil("notices", () -> rows(noticeList).size() == 2);
        assertEquals("Opening hours during the holidays",
                ((TextView) rows(noticeList).get(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, notices.findViewById(R.id.set).getVisibility());
    }

    /**
     * Runs pending main-looper work, then measures and lays out at a fixed 1080 by 1920, so the
     * child views exist.
     */
    private static void layout(RecyclerView r) {
        ShadowLooper.idleMainLooper();
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
    }

    /** The message rows the list now shows (rows with a tv_type). */
    private static List<View> rows(RecyclerView r) {
        layout(r);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i);
            // Only children holding tv_type count, which leaves out any other views the list
            // holds.
            if (row.findViewById(R.id.tv_type) != null) out.add(row);
        }
        return out;
    }
}
