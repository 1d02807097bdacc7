/*
 * Exercises parcel tracking. ExpressInfoActivity is opened with an "expressInfo" parcel number,
 * either directly or through LogisticsActivity, which takes a typed or scanned number. The screen
 * loads the steps asynchronously, so each test waits for a text to appear. It then lays out the
 * RecyclerView to inspect its first rows, with the newest step first. An unknown number makes hide
 * visible and show gone, and toasts a message.
 */
package nl.dalranor.app.mall.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ExpressInfoActivityTest extends OrderTestBase {

    /** Opened as the order lists' express button does: the order's parcel number as "expressInfo". */
    @Test
    public void parcelNumberShowsTheTrackingSteps() {
        JSONObject g = pay(placeOrder("express1@example.com", "10201", 1));
        ExpressInfoActivity info = open(ExpressInfoActivity.class, new Intent(app(), ExpressInfoActivity.class)
                .putExtra("expressInfo", g.getString("express_num")));
        waitUntil("the tracking", () -> shows(info, g.getString("express_num")));
        RecyclerView steps = info.findViewById(R.id.recyc);
        // A freshly paid order has two steps, placing and paying, whose texts are checked next.
        assertEquals(2, steps.getAdapter().getItemCount());
        // Rows exist as child views only after a layout pass, so getChildAt would return null
        // without it.
        layout(steps);
        assertTrue(shows(info, "Paid; the shop is preparing your parcel"));
        assertTrue(shows(info, "Order placed"));
        View newest = steps.getChildAt(0);
        // A row shows one of two dot views. Whichever of iv_log and iv_log2 is visible is checked
        // for the active dot drawable.
        ImageView dot = newest.findViewById(newest.findViewById(R.id.iv_log).getVisibility() == View.VISIBLE ? R.id.iv_log : R.id.iv_log2);
        assertEquals(R.drawable.lb_dot_active, shadowOf(dot.getDrawable()).getCreatedFromResId());
    }

    /** The Me tab's "Track parcel" row: a typed (or scanned) number opens its tracking, the newest entry in green. */
    @Test
    public void meTabTrackParcelRowLooksUpATypedOrScannedNumber() {
        logInAsDemo();
        MainActivity main = open(MainActivity.class);
        settle();
        main.findViewById(R.id.me).performClick();
        settle();
        main.findViewById(R.id.ll_express).performClick();
        LogisticsActivity logistics = open(LogisticsActivity.class, started(LogisticsActivity.class));
        // it asks for the camera (for the QR scanner) when it opens
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // With et_code still empty, commit only toasts srkddh and starts nothing.
        logistics.findViewById(R.id.commit).performClick();
        assertEquals(logistics.getString(R.string.srkddh), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((EditText) logistics.findViewById(R.id.et_code)).setText("PK202401201 ");
        logistics.findViewById(R.id.commit).performClick();
        ExpressInfoActivity info = open(ExpressInfoActivity.class, started(ExpressInfoActivity.class));
        waitUntil("the tracking", () -> shows(info, "Out for delivery"));
        RecyclerView steps = info.findViewById(R.id.recyc);
        layout(steps);
        assertEquals(2, steps.getAdapter().getItemCount());
        assertTrue(shows(info, "Paid; the shop is preparing your parcel"));
        TextView newest = steps.getChildAt(0).findViewById(R.id.tv_info);
        // The newest step's text is green and older rows use meCenterText; both are compared as
        // resolved colours.
        assertEquals(app().getResources().getColor(R.color.green), newest.getCurrentTextColor());
        TextView older = steps.getChildAt(1).findViewById(R.id.tv_time);
        assertEquals(app().getResources().getColor(R.color.meCenterText), older.getCurrentTextColor());

        // Granting CAMERA first lets the scan icon start CaptureActivity directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        logistics.findViewById(R.id.iv_shao).performClick();
        Intent scan = nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Feeds the scanner's answer back as RESULT_OK with a "result" extra. The activity must
        // pass it on unchanged as expressInfo.
        shadowOf(logistics).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "3SXYZ789"));
        assertEquals("3SXYZ789", nextStarted().getStringExtra("expressInfo"));
    }

    @Test
    public void unknownParcelNumberShowsTheEmptyPage() {
        signUp("express2@example.com");
        ExpressInfoActivity info = open(ExpressInfoActivity.class, new Intent(app(), ExpressInfoActivity.class)
                .putExtra("expressInfo", "PK000"));
        // The hide view becoming visible marks the empty answer, after which show must be gone and
        // the message toasted.
        waitUntil("the answer", () -> info.findViewById(R.id.hide).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.show).getVisibility());
        assertEquals("No tracking information for this number", ShadowToast.getTextOfLatestToast());
    }
}
