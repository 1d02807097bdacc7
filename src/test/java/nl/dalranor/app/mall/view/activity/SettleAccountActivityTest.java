/*
 * Robolectric tests of the checkout screen, SettleAccountActivity, against the test backend: each
 * test fills a user's cart, opens the checkout as the cart would, chooses a delivery method and
 * its extras (day, pickup point, address, line, coupon, voucher or redeem code), checks the shown
 * total and submits. A submitted order is checked in the store through the gather whose id the
 * payment screen's Intent carries. The static helpers are the shared steps: openCheckout builds
 * the shop-to-cart-ids extra, chooseDelivery, choosePickupPoint and chooseFirstDate drive the
 * pickers and sheets, pay reads the total and submitted waits for the payment screen. A test that
 * adds an agency to the store removes it again in finally.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrderListBean;

import static org.junit.Assert.*;

public class SettleAccountActivityTest extends CartTestBase {

    /** The checkout as the cart opens it: shop id to its chosen cart ids ("11,12"). */
    static SettleAccountActivity openCheckout() {
        // A TreeMap keeps shops in key order and merge joins the car_ids of one shop with commas
        // in cart() order, e.g. lines (shop 1, car 11), (shop 2, car 13), (shop 1, car 12) give
        // {1="11,12", 2="13"}.
        Map<String, String> m = new TreeMap<>();
        for (JSONObject c : cart()) m.merge(c.getString("shop_id"), c.getString("car_id"), (a, b) -> a + "," + b);
        OrderListBean chosen = new OrderListBean();
        // The map travels inside an OrderListBean as the "params_carid" extra, the form the
        // checkout reads.
        chosen.setMmp(m);
        SettleAccountActivity a = open(SettleAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SettleAccountActivity.class).putExtra("params_carid", chosen));
        // The preview counts as loaded once its list has an adapter; pay is meaningful only after
        // this wait.
        waitUntil("preview", () -> ((RecyclerView) a.findViewById(R.id.recyc)).getAdapter() != null);
        return a;
    }

    static String pay(SettleAccountActivity a) {
        // The total as displayed, with the euro sign and two decimals, e.g. "€10.39".
        return ((TextView) a.findViewById(R.id.tv_price)).getText().toString();
    }

    /** Chooses the delivery method through SendSelectActivity. */
    static void chooseDelivery(SettleAccountActivity a, String method) {
        a.findViewById(R.id.rl_way).performClick();
        // The method is matched by its shown text inside the add list of the selection screen, and
        // settle lets the checkout take in the choice.
        pick(a, SendSelectActivity.class, s -> tapText(s.findViewById(R.id.add), method));
        settle();
    }

    /** Chooses the pickup point in the agency sheet, then, unless street is null, its address in the address sheet. */
    static void choosePickupPoint(SettleAccountActivity a, String agency, String street) {
        a.findViewById(R.id.rl_shd).performClick();
        // Each sheet is found as the latest dialog when it is searched, so the agency must be
        // chosen before the address sheet is opened.
        tapText(ShadowDialog.getLatestDialog().findViewById(R.id.all_freight), agency);
        if (street != null) {
            a.findViewById(R.id.rl_address).performClick();
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), street);
        }
    }

    /** Taps the first bookable day in the date sheet now shown, then its confirm button; returns the date. */
    static String chooseFirstDate() {
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView days = list(d.findViewById(R.id.recyc), R.id.recyc);
        String bookable = RuntimeEnvironment.getApplication().getString(R.string.kyy);
        // Only rows the RecyclerView has attached are checked; a day counts as bookable when its
        // yue label is visible and reads the kyy string.
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            TextView label = cell.findViewById(R.id.yue);
            if (label.getVisibility() == View.VISIBLE && bookable.equals(label.getText().toString())) {
                cell.findViewById(R.id.item).performClick();
                // The date is read after the cell tap and before the confirm, so it is the day the
                // sheet hands back.
                String date = ((TextView) d.findViewById(R.id.tv_date)).getText().toString();
                d.findViewById(R.id.select).performClick();
                return date;
            }
        }
        // fail throws, so the return below is never reached.
        fail("no bookable day");
        return null;
    }

    @Test
    public void homeDeliveryOnAChosenDaySubmitsTheOrderAndOpensPayment() {
        shopper("settle-home@example.nl", "10101", "2", "10201", "1");
        SettleAccountActivity a = openCheckout();
        // Before a delivery method is chosen, the total holds the goods only.
        assertEquals("€10.39", pay(a));
        chooseDelivery(a, "Home delivery");
        // Home delivery adds 4.95 to the total: 10.39 + 4.95 = 15.34.
        waitUntil("freight in the total", () -> pay(a).equals("€15.34"));
        // Both the delivery and the invoice address are prefilled from the user's saved data.
        assertTrue(shows(a, "Home Person"));
        assertTrue(shows(a, "Invoice Person"));

        a.findViewById(R.id.tv_submit).performClick();
        // For home delivery the day is asked after submit; the sheet is recognised by its select
        // button.
        waitUntil("date sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.select) != null);
        String day = chooseFirstDate();

        Intent[] next = new Intent[1];
        waitUntil("payment opened", () -> (next[0] = nextStarted()) != null);
        assertEquals(OrderPreviewActivity.class.getName(), next[0].getComponent().getClassName());
        JSONObject g = store(db -> db.find("gathers", "gather_id", next[0].getStringExtra("params_orderid")));
        assertEquals(g.getString("gather_sn"), next[0].getStringExtra("params_ordersn"));
        // The price extra is the bare number, without the euro sign the screen shows.
        assertEquals("15.34", next[0].getStringExtra("price"));
        assertEquals("2", g.getString("status"));
        assertEquals(15.34, g.getDoubleValue("payment_fee"), 0.001);
        assertEquals(day, g.getString("plan_send_time"));
        // After the order the cart is empty and the checkout finishes, so Back does not return to
        // it.
        assertTrue(cart().isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void submitWithoutDeliveryMethodAsksForOne() {
        shopper("settle-nomethod@example.nl", "10101", "1");
        SettleAccountActivity a = openCheckout();
        a.findViewById(R.id.tv_submit).performClick();
        // Without a method the submit stops at this toast and nothing else follows: no screen is
        // started and no gather exists for the user.
        assertEquals(a.getString(R.string.qxzpsfs2), ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(nextStarted());
        assertTrue(store(db -> db.findAll("gathers", "user_id", me().get("id")).isEmpty()));
    }

    @Test
    public void couponAndVoucherPickersLowerThePreviewAndAreUsedByTheOrder() {
        shopper("settle-coupon@example.nl", "10110", "2");
        // Redeeming one coupon code and one cash code puts both into the user's card package
        // before checkout.
        call("POST", "v1/coupon/cancellationCouponUser", "coupon", CardPackageActivityTest.redeemCode("coupon", 1));
        call("POST", "v1/coupon/cancellationCouponUser", "coupon", CardPackageActivityTest.redeemCode("cash", 1));
        SettleAccountActivity a = openCheckout();
        // The goods cost 31.00; the later totals show that warehouse pickup adds nothing.
        assertEquals("€31.00", pay(a));
        chooseDelivery(a, "Pick up at the warehouse");

        // The coupon is chosen per shop, from the rl_sale row of the "Mall Own Shop" entry in the
        // preview list.
        row(a.getWindow().getDecorView(), R.id.recyc, "Mall Own Shop").findViewById(R.id.rl_sale).performClick();
        pick(a, CardPackageActivity.class, c -> {
            // The coupon list is reached through the activity's meDiscountsFragment field, the
            // voucher list below through the first fragment in its manager.
            View mine = c.meDiscountsFragment.getView();
            waitUntil("usable coupons", () -> listShows(mine, R.id.recyc, "€5 off orders over €30"));
            tapInRow(mine, R.id.recyc, "€5 off orders over €30", R.id.ll_all);
        });
        // €5 off an order over €30: 31.00 − 5.00 = 26.00.
        waitUntil("coupon in the total", () -> pay(a).equals("€26.00"));

        a.findViewById(R.id.rl_cash).performClick();
        pick(a, CardPackageActivity.class, c -> {
            View cash = c.getSupportFragmentManager().getFragments().get(0).getView();
            waitUntil("vouchers", () -> listShows(cash, R.id.recyc, "10 euro voucher"));
            row(cash, R.id.recyc, "10 euro voucher").performClick();
        });
        // The voucher takes 10 more: 26.00 − 10.00 = 16.00.
        waitUntil("voucher in the total", () -> pay(a).equals("€16.00"));

        // With this method the day is picked from tv_date before submitting, not after it as with
        // home delivery.
        a.findViewById(R.id.tv_date).performClick();
        String day = chooseFirstDate();
        assertEquals(day, ((TextView) a.findViewById(R.id.tv_date)).getText().toString());

        a.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        waitUntil("payment opened", () -> (next[0] = nextStarted()) != null);
        JSONObject g = store(db -> db.find("gathers", "gather_id", next[0].getStringExtra("params_orderid")));
        assertEquals(16.0, g.getDoubleValue("payment_fee"), 0.001);
        assertEquals(day, g.getString("plan_send_time"));
        // Placing the order marks both the coupon and the cash voucher as used.
        assertEquals(1, CardPackageActivityTest.coupons().get(0).getIntValue("used"));
        assertEquals(1, (int) store(db -> db.findAll("user_cash", "user_id", me().get("id")).get(0).getIntValue("used")));
    }

    @Test
    public void redeemCodeTypedAtCheckoutAppliesItsCoupon() {
        shopper("settle-redeem@example.nl", "10110", "2");
        SettleAccountActivity a = openCheckout();
        ((EditText) a.findViewById(R.id.et_dui)).setText(CardPackageActivityTest.redeemCode("coupon", 1));
        // Before a delivery method is chosen the redeem is refused with the same toast as a submit
        // without one.
        a.findViewById(R.id.dui).performClick();
        assertEquals(a.getString(R.string.qxzpsfs2), ShadowToast.getTextOfLatestToast());
        chooseDelivery(a, "Pick up at the warehouse");
        a.findViewById(R.id.dui).performClick();
        // The same €5 coupon applies: 31.00 − 5.00 = 26.00.
        waitUntil("coupon in the total", () -> pay(a).equals("€26.00"));
        assertEquals(a.getString(R.string.dhcg), ShadowToast.getTextOfLatestToast());
        // A successful redeem empties the field and leaves exactly one coupon in the package.
        assertEquals("", ((TextView) a.findViewById(R.id.et_dui)).getText().toString());
        assertEquals(1, CardPackageActivityTest.coupons().size());
    }

    @Test
    public void homeDeliveryWithoutAnAddressStillTakesARedeemCode() {
        signUp("settle-noaddress@example.nl");
        call("POST", "api/client/cart", "sku", "10110", "qty", "2");
        // A fresh user with no saved address, so home delivery has nowhere to deliver yet.
        SettleAccountActivity a = openCheckout();
        chooseDelivery(a, "Home delivery");
        ((EditText) a.findViewById(R.id.et_dui)).setText(CardPackageActivityTest.redeemCode("coupon", 1));
        a.findViewById(R.id.dui).performClick();
        // 31.00 − 5.00 + 4.95 home fee = 30.95: the missing address does not block the redeem, and
        // the home fee is still counted.
        waitUntil("coupon in the total", () -> pay(a).equals("€30.95"));
    }

    @Test
    public void pickupPointIsChosenInTheAgencySheets() {
        shopper("settle-agency@example.nl", "10201", "2");
        SettleAccountActivity a = openCheckout();
        chooseDelivery(a, "Pickup point");
        a.findViewById(R.id.tv_submit).performClick();
        // Submit is refused until a pickup point is chosen.
        assertEquals(a.getString(R.string.qxzshd), ShadowToast.getTextOfLatestToast());

        choosePickupPoint(a, "Utrecht pickup point", "Stationsplein");
        assertTrue(shows(a, "Utrecht Stationsplein 3"));
        // The pickup point's fee reaches the total only once a point is chosen.
        waitUntil("pickup fee", () -> pay(a).equals("€7.48"));
        a.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        waitUntil("payment opened", () -> (next[0] = nextStarted()) != null);
        JSONObject g = store(db -> db.find("gathers", "gather_id", next[0].getStringExtra("params_orderid")));
        // freight 4 is the pickup-point method, the same one the next test adds an agency to, and
        // agency 4 is the Utrecht point.
        assertEquals(4, g.getIntValue("freight_id"));
        assertEquals(4, g.getIntValue("agency_id"));
        assertEquals(7.48, g.getDoubleValue("payment_fee"), 0.001);
    }

    /** Another pickup point drops the chosen address; one refused for a shop-1 coupon leaves none chosen. */
    @Test
    public void changedOrRefusedPickupPointDropsTheChosenAddress() {
        // A second agency with one address, id 5 with address 51, gives the sheet another point to
        // switch to.
        JSONObject amsterdam = JSONObject.parseObject("{\"id\": 5, \"cn_name\": \"Amsterdam\", \"en_name\": \"Amsterdam pickup point\","
                + " \"rate\": \"100.00\", \"address\": [{\"id\": 51, \"agency_id\": 5, \"country\": \"NL\","
                + " \"city\": \"Amsterdam\", \"street\": \"Damrak\", \"door_no\": \"1\"}]}");
        // Appended to freight 4's agency list so the sheet offers it; the finally removes the same
        // object again.
        store(db -> db.find("freights", "freight_id", 4).getJSONArray("agency").add(amsterdam));
        try {
            shopper("settle-agencies@example.nl", "10110", "2");
            SettleAccountActivity a = openCheckout();
            chooseDelivery(a, "Pickup point");
            choosePickupPoint(a, "Amsterdam pickup point", "Damrak");
            settle();
            // Switching points without picking a street leaves no address chosen, so the submit
            // warns with dlshdz.
            choosePickupPoint(a, "Utrecht pickup point", null);
            a.findViewById(R.id.tv_submit).performClick();
            assertEquals(a.getString(R.string.dlshdz), ShadowToast.getTextOfLatestToast());

            choosePickupPoint(a, "Amsterdam pickup point", "Damrak");
            ((EditText) a.findViewById(R.id.et_dui)).setText(CardPackageActivityTest.redeemCode("coupon", 1));
            a.findViewById(R.id.dui).performClick();
            // Waits until the activity's isCu reports true, so the coupon is in force before the
            // switch.
            waitUntil("coupon applied", a::isCu);
            choosePickupPoint(a, "Utrecht pickup point", null);
            // With the coupon in force the switch to Utrecht is refused with tssy, and both the
            // address row and submit then report that no pickup point is chosen.
            assertEquals(a.getString(R.string.tssy), ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.rl_address).performClick();
            assertEquals(a.getString(R.string.qxzshd), ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.tv_submit).performClick();
            assertEquals(a.getString(R.string.qxzshd), ShadowToast.getTextOfLatestToast());
        } finally {
            store(db -> db.find("freights", "freight_id", 4).getJSONArray("agency").remove(amsterdam));
        }
    }

    /** The gather of the order whose payment screen the checkout opened. */
    static JSONObject submitted() {
        // A one-element array lets the lambda keep the Intent it took from the queue.
        Intent[] next = new Intent[1];
        waitUntil("payment opened", () -> (next[0] = nextStarted()) != null);
        assertEquals(OrderPreviewActivity.class.getName(), next[0].getComponent().getClassName());
        return store(db -> db.find("gathers", "gather_id", next[0].getStringExtra("params_orderid")));
    }

    @Test
    public void parcelPostToAnotherAddressOnAPickedDate() {
        shopper("settle-parcel@example.nl", "10601", "1");
        address("1", "Other Person", "3011AA");
        JSONObject other = store(db -> db.findAll("addresses", "user_id", me().get("id")).stream()
                .filter(x -> "Other Person".equals(x.getJSONObject("info").getString("name"))).findFirst().get());
        // The defaults are set so checkout starts on the first address, making the later pick of
        // Other Person a change the gather must show.
        other.put("default", 0);
        store(db -> db.findAll("addresses", "user_id", me().get("id")).get(0).put("default", 1));
        SettleAccountActivity a = openCheckout();
        chooseDelivery(a, "Parcel post");
        waitUntil("parcel fee", () -> pay(a).equals("€17.85"));

        a.findViewById(R.id.rl_address).performClick();
        pick(a, AddressActivity.class, p -> {
            waitUntil("addresses", () -> listShows(p.getWindow().getDecorView(), R.id.recyc, "Other Person"));
            row(p.getWindow().getDecorView(), R.id.recyc, "Other Person").performClick();
        });
        assertTrue(shows(a, "Other Person"));

        a.findViewById(R.id.post_date).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup grid = d.findViewById(R.id.ll_date);
        // If this month's grid has days but none can be picked, the right arrow moves to the next
        // month; an empty grid is left as it is.
        if (!texts(grid).isEmpty() && enabledDay(grid) == null) d.findViewById(R.id.iv_month_right).performClick();
        TextView day = enabledDay(grid);
        String month = ((TextView) d.findViewById(R.id.tv_month)).getText().toString();
        day.performClick();
        String picked = ((TextView) a.findViewById(R.id.post_time)).getText().toString();
        // The post time must end in "-<month>-<day>" as the sheet showed them, e.g. month "06" and
        // day "14" give "…-06-14"; the message shows the full text on failure.
        assertTrue(picked, picked.endsWith("-" + month + "-" + day.getText()));
        // Tapping a day closes the sheet without a confirm button.
        assertFalse(d.isShowing());

        a.findViewById(R.id.tv_submit).performClick();
        JSONObject g = submitted();
        assertEquals(3, g.getIntValue("freight_id"));
        assertEquals(picked, g.getString("plan_send_time"));
        assertEquals("Other Person", g.getJSONObject("addresses").getJSONObject("address").getJSONObject("info").getString("name"));
    }

    /** The first day of the date grid that can be picked, or null. */
    private static TextView enabledDay(View v) {
        // A disabled TextView or any other leaf gives null, and a group returns the first hit
        // among its children in order, so the search is depth-first in layout order.
        if (v instanceof TextView && v.isEnabled()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = enabledDay(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void preSaleGoodsAskToAgreeToADeliveryDateInTheirWindow() {
        shopper("settle-presale@example.nl", "10701", "1");
        SettleAccountActivity a = openCheckout();
        chooseDelivery(a, "Home delivery");
        a.findViewById(R.id.tv_submit).performClick();
        waitUntil("agreement sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Pre-sale items are delivered")));
        Spinner spinner = d.findViewById(R.id.spinner);
        // Picks the third entry, so the spinner must offer at least three dates.
        spinner.setSelection(2);
        View decor = d.getWindow().getDecorView();
        // The decor is measured at 1080 px wide, up to 1920 px high, and laid out so the spinner
        // goes through a layout pass after setSelection, before the date is read and confirmed.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        String date = (String) spinner.getSelectedItem();
        d.findViewById(R.id.commit).performClick();

        JSONObject g = submitted();
        assertEquals(date, g.getString("plan_send_time"));
        JSONObject goods = store(db -> db.find("products", "product_id", "107").getJSONArray("goods").getJSONObject(0));
        // Plain string comparison follows date order only for same-length, year-first, zero-padded
        // dates (yyyy-MM-dd); both window bounds are inclusive.
        assertTrue(date.compareTo(goods.getJSONObject("advance_info").getString("send_start_date")) >= 0);
        assertTrue(date.compareTo(goods.getJSONObject("advance_info").getString("send_end_date")) <= 0);
    }

    @Test
    public void pickupLineNeedsItsAddressesAndALine() {
        shopper("settle-line@example.nl", "10201", "1");
        // A type-3 NL address marked default, which ends up as the sending side of the order.
        JSONObject r = call("POST", "api/client/address", "type", "3", "country", "NL", "default", "1",
                "info[name]", "Sender Person", "info[mobile]", "0612345678", "info[postcode]", "1011AB", "info[door_no]", "1");
        // The reply text is the assertion message, so a refused save shows what the backend
        // answered.
        assertEquals(r.toJSONString(), 1, r.getIntValue("ret"));
        // A type-4 CN address with ID card images served by the test host, which ends up as the
        // receiving side.
        r = call("POST", "api/client/address", "type", "4", "country", "CN", "default", "0",
                "info[name]", "Receiver Person", "info[mobile]", "8613800000000", "info[provinces]", "Zhejiang Hangzhou",
                "info[address]", "West Lake Road 1", "info[id_card]", "330100199001011234",
                "info[front_card]", host() + "files/avatar.png", "info[back_card]", host() + "files/avatar.png");
        assertEquals(r.toJSONString(), 1, r.getIntValue("ret"));
        SettleAccountActivity a = openCheckout();
        chooseDelivery(a, "Pickup line");

        a.findViewById(R.id.tv_submit).performClick();
        // Submit is refused until a line is chosen.
        assertEquals(a.getString(R.string.qxzxl), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.xlxz).performClick();
        pick(a, LineActivity.class, l -> {
            waitUntil("lines", () -> listShows(l.findViewById(R.id.recyc), R.id.recyc, "Standard line"));
            row(l.findViewById(R.id.recyc), R.id.recyc, "Standard line").performClick();
        });
        // The line's cost reaches the total only once a line is chosen.
        waitUntil("line cost in the total", () -> pay(a).equals("€14.99"));
        assertTrue(shows(a, "Standard line"));

        a.findViewById(R.id.tv_submit).performClick();
        JSONObject g = submitted();
        assertEquals(7, g.getIntValue("freight_id"));
        assertEquals(1, g.getIntValue("line_id"));
        // The gather keeps the two sides under addresses.home_push and addresses.home_received.
        assertEquals("Sender Person", g.getJSONObject("addresses").getJSONObject("home_push").getJSONObject("info").getString("name"));
        assertEquals("Receiver Person", g.getJSONObject("addresses").getJSONObject("home_received").getJSONObject("info").getString("name"));
    }

    @Test
    public void districtDeliveryTakesOnlyAddressesInsideItsDistricts() {
        shopper("settle-district@example.nl", "10201", "1");
        // A second address whose postcode the district method refuses below.
        address("1", "Far Person", "3511AA");
        SettleAccountActivity a = openCheckout();
        chooseDelivery(a, "District delivery");
        a.findViewById(R.id.tv_submit).performClick();
        // Submit is refused before any address is chosen.
        assertEquals(a.getString(R.string.qxzshdz), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_address).performClick();
        pick(a, AddressActivity.class, p -> {
            waitUntil("addresses", () -> listShows(p.getWindow().getDecorView(), R.id.recyc, "Far Person"));
            row(p.getWindow().getDecorView(), R.id.recyc, "Far Person").performClick();
        });
        // An address outside the districts is refused with a toast and is not shown on the
        // checkout.
        assertEquals(a.getString(R.string.bzfwn), ShadowToast.getTextOfLatestToast());
        assertFalse(shows(a, "Far Person"));

        a.findViewById(R.id.rl_address).performClick();
        pick(a, AddressActivity.class, p -> {
            waitUntil("addresses", () -> listShows(p.getWindow().getDecorView(), R.id.recyc, "Home Person"));
            row(p.getWindow().getDecorView(), R.id.recyc, "Home Person").performClick();
        });
        waitUntil("district fee", () -> pay(a).equals("€5.99"));
        a.findViewById(R.id.tv_submit).performClick();
        JSONObject g = submitted();
        // freight 5 is the district method, and the chosen Home Person is the stored delivery
        // address.
        assertEquals(5, g.getIntValue("freight_id"));
        assertEquals("Home Person", g.getJSONObject("addresses").getJSONObject("address").getJSONObject("info").getString("name"));
    }
}
