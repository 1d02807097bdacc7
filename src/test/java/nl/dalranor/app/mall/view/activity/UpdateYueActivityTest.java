/*
 * Walks UpdateYueActivity through home delivery, pickup point and warehouse pickup, plus a refusal
 * when no address is chosen, checking the order's gather row after each booking and cancellation.
 * Orders are placed and paid with OrderTestBase helpers, and a list or detail screen starts the
 * appointment screen. The helpers then drive the address picker, the time dialog and the booking
 * button in a fixed order. A started screen's result is handed back by hand with receiveResult.
 * The assertions read g again without refetching it, so g must be the stored row itself.
 * withAppointments turns on appointments for a freight and restores the old flag even if the body
 * fails.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UpdateYueActivityTest extends OrderTestBase {

    /** Opens the orders to receive and waits for the order's row. */
    private static OrderStatActivity toReceive(JSONObject g) {
        // PAGE 2 selects the tab reached through the waitTakeFragment field, and the row is
        // matched by the gather's gather_sn.
        OrderStatActivity orders = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 2));
        waitUntil("the order row", () -> texts(orders.waitTakeFragment.getView()).contains(g.getString("gather_sn")));
        return orders;
    }

    /** Picks the user's first receiving address in the AddressActivity the screen started. */
    private static void pickAddress(UpdateYueActivity yue) {
        // The address screen must be started with STATE "1". It is opened with that same intent,
        // its first address is tapped, which finishes it, and its result code and intent go back
        // to yue as the reply to that request.
        Intent pick = nextStarted();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("STATE"));
        AddressActivity addresses = open(AddressActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.recyc);
        waitUntil("the addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, 0);
        assertTrue(addresses.isFinishing());
        shadowOf(yue).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** Taps the first time of the TimeDialog and returns it. */
    private static String pickFirstTime() {
        // The dialog and its R.id.add container can exist before any times are filled in, so the
        // wait requires at least one child. The first child's first text is what the booking must
        // store.
        waitUntil("the times", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.add) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.add)).getChildCount() > 0);
        ViewGroup times = ShadowDialog.getLatestDialog().findViewById(R.id.add);
        String first = texts(times.getChildAt(0)).get(0);
        times.getChildAt(0).performClick();
        return first;
    }

    /** Books the appointment the starter opened: the address picked, the first time offered, then "book now". */
    private static String bookToHomeAddress(Intent next) {
        // The order is fixed: the address must come before R.id.rl_time, because the time step is
        // refused without one. R.id.ljyy then books and finishes the screen.
        UpdateYueActivity yue = open(UpdateYueActivity.class, next);
        yue.findViewById(R.id.nle_rl).performClick();
        pickAddress(yue);
        yue.findViewById(R.id.rl_time).performClick();
        String day = pickFirstTime();
        yue.findViewById(R.id.ljyy).performClick();
        waitUntil("the booking", yue::isFinishing);
        return day;
    }

    @Test
    public void homeDeliveryIsBookedThenCancelledFromTheList() {
        JSONObject g = pay(placeOrder("yue1@example.com", "10101", 1));
        OrderStatActivity orders = toReceive(g);
        orders.waitTakeFragment.getView().findViewById(R.id.yuyue).performClick();
        Intent next = nextStarted();
        assertEquals(UpdateYueActivity.class.getName(), next.getComponent().getClassName());

        String day = bookToHomeAddress(next);
        // Booking moves the gather to status 13 and stores the picked time text unchanged as
        // plan_send_time.
        assertEquals("13", g.getString("status"));
        assertEquals(day, g.getString("plan_send_time"));

        // On a booked order the same R.id.yuyue button cancels, after R.id.tv_quedin confirms.
        // Status returns to 12 and plan_send_time becomes empty.
        OrderStatActivity again = toReceive(g);
        again.waitTakeFragment.getView().findViewById(R.id.yuyue).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_quedin).performClick();
        waitUntil("the cancellation", () -> "12".equals(g.getString("status")));
        assertEquals("", g.getString("plan_send_time"));
    }

    @Test
    public void parcelPickupIsBookedThenCancelledFromTheList() {
        // placeOrder runs first with the email, then lineOrder, which takes no email, orders SKU
        // 10602. Once paid, that gather is at status 6.
        placeOrder("yue2@example.com", "10601", 1);
        JSONObject g = pay(lineOrder("10602", 1));
        assertEquals("6", g.getString("status"));
        // PAGE 0 selects the tab reached through allOrderFragment. Its R.id.bt_center reads "Book
        // pickup" before booking and "Cancel pickup" after.
        OrderStatActivity orders = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 0));
        waitUntil("the order row", () -> texts(orders.allOrderFragment.getView()).contains("Book pickup"));
        orders.allOrderFragment.getView().findViewById(R.id.bt_center).performClick();
        Intent next = nextStarted();
        assertEquals(UpdateYueActivity.class.getName(), next.getComponent().getClassName());

        String day = bookToHomeAddress(next);
        // Pickup booking sets status 21 rather than 13, and cancelling returns it to 6.
        assertEquals("21", g.getString("status"));
        assertEquals(day, g.getString("plan_send_time"));

        OrderStatActivity again = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 0));
        waitUntil("the booked row", () -> texts(again.allOrderFragment.getView()).contains("Cancel pickup"));
        again.allOrderFragment.getView().findViewById(R.id.bt_center).performClick();
        waitUntil("the pickup cancellation", () -> "6".equals(g.getString("status")));
        waitUntil("the list again", () -> texts(again.allOrderFragment.getView()).contains("Book pickup"));
    }

    /** Orders sku for the logged-in user by freight 4 (pickup point: agency 4, its address 41) or 2 (warehouse), and pays it. */
    private static JSONObject pickupOrder(String sku, int freight) {
        // me() needs a logged-in user, so a placeOrder call must already have run.
        JSONObject u = me();
        call("POST", "api/client/cart", "sku", sku, "qty", "1");
        JSONObject line = store(db -> db.findAll("cart", "u_id", u.get("id")).get(0));
        // These are the form fields for a one-shop order of the single cart line; coupon and
        // remark go empty, and source is always ANDROID.
        String[] common = {"order[0][shop_id]", line.getString("shop_id"), "order[0][cart][0]", line.getString("car_id"),
                "order[0][coupon]", "", "freight_id", String.valueOf(freight), "remark", "", "source", "ANDROID"};
        // Only freight 4 adds the pickup-point fields. Any other freight sends the common fields
        // alone.
        JSONObject sn = freight == 4 ? call("POST", "api/client/order", concat(common, "agency_id", "41", "address[received]", "4"))
                : call("POST", "api/client/order", common);
        // ret must be 1, and the response JSON becomes the failure message. The gather is then
        // found by the gather_id in data and paid before it is returned.
        assertEquals(sn.toJSONString(), 1, sn.getIntValue("ret"));
        return pay(store(db -> db.find("gathers", "gather_id", sn.getJSONObject("data").get("gather_id"))));
    }

    private static String[] concat(String[] a, String... b) {
        // copyOf pads a with nulls to the combined length, and arraycopy fills that tail with b,
        // so a's pairs stay in front.
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Runs body while the shop offers appointments for the freight (the seed offers them for 1 and 6 only). */
    private static void withAppointments(int freight, Runnable body) {
        JSONObject f = store(db -> db.find("freights", "freight_id", freight));
        // The old value, possibly null, is kept so that finally can put it back. f is changed in
        // place, with no separate write to the store.
        Object before = f.get("appointment");
        f.put("appointment", 1);
        try {
            body.run();
        } finally {
            f.put("appointment", before);
        }
    }

    @Test
    public void pickupPointDeliveryIsRebookedAtAnAgencyAddress() {
        placeOrder("yue3@example.com", "10201", 1);
        JSONObject g = pickupOrder("10501", 4);
        withAppointments(4, () -> {
            OrderStatActivity orders = toReceive(g);
            orders.waitTakeFragment.getView().findViewById(R.id.yuyue).performClick();
            Intent next = nextStarted();
            // The starter passes the freight id as the string extra "id".
            assertEquals("4", next.getStringExtra("id"));
            UpdateYueActivity yue = open(UpdateYueActivity.class, next);
            // The screen first shows the English name of freight 4's first agency.
            waitUntil("the pickup point", () -> shows(yue, store(db -> db.find("freights", "freight_id", 4)
                    .getJSONArray("agency").getJSONObject(0).getString("en_name"))));
            // R.id.dl_rl opens a dialog listing agencies in R.id.all_freight. Tapping the first
            // row's name puts that agency's address on the screen.
            yue.findViewById(R.id.dl_rl).performClick();
            ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.all_freight);
            rows.getChildAt(0).findViewById(R.id.tv_name).performClick();
            assertTrue(shows(yue, "Stationsplein"));
            // At a pickup point the time dialog opens from R.id.dl instead of R.id.rl_time.
            yue.findViewById(R.id.dl).performClick();
            String day = pickFirstTime();
            yue.findViewById(R.id.ljyy).performClick();
            waitUntil("the booking", yue::isFinishing);
            assertEquals("13", g.getString("status"));
            assertEquals(day, g.getString("plan_send_time"));
            // The booking also sets agency_id on the gather to 4.
            assertEquals(4, g.getIntValue("agency_id"));
        });
    }

    @Test
    public void pickupPointOrderIsRescheduledFromItsDetail() {
        placeOrder("yue6@example.com", "10201", 1);
        JSONObject g = pickupOrder("10501", 4);
        withAppointments(4, () -> {
            DetailActivity detail = open(DetailActivity.class, new Intent(app(), DetailActivity.class)
                    .putExtra("ORDERID", g.getString("gather_id")));
            waitUntil("the detail", () -> shows(detail, g.getString("gather_sn")));
            // The first row of the detail has its own R.id.yuyue button. The started intent is
            // kept so the result can later be delivered against it.
            row(detail.findViewById(R.id.recyc), 0).findViewById(R.id.yuyue).performClick();
            Intent next = nextStarted();
            UpdateYueActivity yue = open(UpdateYueActivity.class, next);
            // R.id.dl_name filling in shows the screen loaded the pickup point; the next assertion
            // then shows it did not finish early.
            waitUntil("the pickup point", () -> ((TextView) yue.findViewById(R.id.dl_name)).length() > 0);
            assertFalse(yue.isFinishing());
            yue.findViewById(R.id.dl_rl).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.all_freight)).getChildAt(0).findViewById(R.id.tv_name).performClick();
            yue.findViewById(R.id.dl).performClick();
            String day = pickFirstTime();
            yue.findViewById(R.id.ljyy).performClick();
            waitUntil("the booking", yue::isFinishing);
            assertEquals(day, g.getString("plan_send_time"));
            // The detail shows the new date only after the result is handed to it with the
            // original request intent.
            shadowOf(detail).receiveResult(next, shadowOf(yue).getResultCode(), shadowOf(yue).getResultIntent());
            waitUntil("the new date on the detail", () -> day.equals(((TextView) detail.findViewById(R.id.tv_yuyue_time)).getText().toString()));
        });
    }

    @Test
    public void warehousePickupDateComesFromTheCalendar() {
        placeOrder("yue4@example.com", "10201", 1);
        JSONObject g = pickupOrder("10502", 2);
        withAppointments(2, () -> {
            OrderStatActivity orders = toReceive(g);
            orders.waitTakeFragment.getView().findViewById(R.id.yuyue).performClick();
            UpdateYueActivity yue = open(UpdateYueActivity.class, nextStarted());
            // Booking before a warehouse date is chosen is refused with the R.string.qxzyysj
            // toast.
            yue.findViewById(R.id.ljyy).performClick();
            assertEquals(yue.getString(R.string.qxzyysj), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            // R.id.rl_ckzt opens a calendar whose R.id.ll_date holds one ViewGroup per week. Every
            // TextView reading 28 is a match, and the last one found wins. No match leaves day28
            // null, so the click throws.
            yue.findViewById(R.id.rl_ckzt).performClick();
            Dialog calendar = ShadowDialog.getLatestDialog();
            ViewGroup weeks = calendar.findViewById(R.id.ll_date);
            android.widget.TextView day28 = null;
            for (int w = 0; w < weeks.getChildCount(); w++) {
                ViewGroup week = (ViewGroup) weeks.getChildAt(w);
                for (int d = 0; d < week.getChildCount(); d++) {
                    if (week.getChildAt(d) instanceof android.widget.TextView
                            && ((android.widget.TextView) week.getChildAt(d)).getText().toString().equals("28")) {
                        day28 = (android.widget.TextView) week.getChildAt(d);
                    }
                }
            }
            day28.performClick();
            yue.findViewById(R.id.ljyy).performClick();
            waitUntil("the booking", yue::isFinishing);
            assertEquals("13", g.getString("status"));
            // The stored date only has to end in -28, whichever month the calendar showed.
            assertTrue(g.getString("plan_send_time"), g.getString("plan_send_time").endsWith("-28"));
        });
    }

    @Test
    public void bookingWithoutAnAddressIsRefused() {
        JSONObject g = pay(placeOrder("yue5@example.com", "10201", 1));
        // The screen is opened directly with freight id "1" and the gather_id, and no address is
        // ever chosen.
        UpdateYueActivity yue = open(UpdateYueActivity.class, new Intent(app(), UpdateYueActivity.class)
                .putExtra("id", "1").putExtra("gather_id", g.getString("gather_id")));
        yue.findViewById(R.id.rl_time).performClick();
        // Both the time step and the booking are refused with R.string.qxzshdz. The screen stays
        // open and the status stays at 12.
        assertEquals(yue.getString(R.string.qxzshdz), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        yue.findViewById(R.id.ljyy).performClick();
        assertEquals(yue.getString(R.string.qxzshdz), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(yue.isFinishing());
        assertEquals("12", g.getString("status"));
    }
}
