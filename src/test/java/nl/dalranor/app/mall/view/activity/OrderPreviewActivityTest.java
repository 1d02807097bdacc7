/*
 * Tests the payment screen, opened with the same extras the checkout sends: gather id, order
 * number and price. Each test picks a method by tapping the select control next to its label,
 * presses tv_back to pay, and follows whatever is started next. Balance pays at once and returns
 * to MainActivity. iDEAL goes through BankActivity to a browser intent, and the app-based methods
 * hand over to their SDKs, so the order stays unpaid. Status is read from the gather record: "2"
 * while unpaid, "12" once paid, with pay_code naming the method.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.CartTestBase;
import nl.dalranor.app.mall.R;
import stub.backend.PayApi;

import static org.junit.Assert.*;

public class OrderPreviewActivityTest extends CartTestBase {

    /** The payment screen as the checkout opens it for the gather. */
    private static OrderPreviewActivity openPayment(JSONObject g) {
        // The payment methods load asynchronously. Waiting for the iDEAL label ensures the list is
        // filled before any test taps a method.
        OrderPreviewActivity a = open(OrderPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderPreviewActivity.class)
                .putExtra("params_orderid", g.getString("gather_id"))
                .putExtra("params_ordersn", g.getString("gather_sn"))
                .putExtra("price", g.getString("payment_fee")));
        waitUntil("payment methods", () -> shows(a, "iDEAL"));
        return a;
    }

    private static Intent started() {
        // A lambda can only capture effectively final locals, so a one-element array carries the
        // polled intent out of it. The first non-null intent is returned.
        Intent[] next = new Intent[1];
        waitUntil("a screen started", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paysByBalanceAndTheOrderIsPaid() {
        shopper("pay-balance@example.nl", "10101", "2");
        JSONObject g = orderCart();
        // The balance is set before the screen opens so that Balance is offered. 20.00 − 7.90
        // leaves the 12.10 checked at the end.
        me().put("balance", 20.0);
        OrderPreviewActivity a = openPayment(g);
        assertEquals("€7.90", text(a, R.id.tv_price));
        tapNear(a.findViewById(R.id.add), "Balance", R.id.select);
        a.findViewById(R.id.tv_back).performClick();

        Intent next = started();
        assertEquals(PayBalanceActivity.class.getName(), next.getComponent().getClassName());
        PayBalanceActivity b = open(PayBalanceActivity.class, next);
        waitUntil("balance shown", () -> text(b, R.id.tv_balance).contains("€20.00"));
        assertEquals("€7.90", text(b, R.id.tv_price));
        b.findViewById(R.id.tv_submit).performClick();

        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Paying by balance returns to MainActivity with page 4 and finishes both payment screens.
        assertEquals(4, main.getIntExtra("page", 0));
        assertTrue(b.isFinishing());
        assertTrue(a.isFinishing());
        assertEquals("12", g.getString("status"));
        // pay_code "4" marks balance payment; iDEAL below ends with "5".
        assertEquals("4", g.getString("pay_code"));
        assertEquals(12.10, me().getDoubleValue("balance"), 0.001);
    }

    @Test
    public void balanceIsOfferedOnlyWhenItCoversTheOrder() {
        shopper("pay-short@example.nl", "10101", "2");
        JSONObject g = orderCart();
        // 5.00 is less than the 7.90 total, so no Balance row is offered.
        me().put("balance", 5.0);
        OrderPreviewActivity a = openPayment(g);
        assertFalse(shows(a, "Balance"));
    }

    @Test
    public void idealOpensTheBankPageAndTheOrderStaysUnpaid() {
        shopper("pay-ideal@example.nl", "10201", "1");
        JSONObject g = orderCart();
        OrderPreviewActivity a = openPayment(g);
        tapNear(a.findViewById(R.id.add), "iDEAL", R.id.select);
        a.findViewById(R.id.tv_back).performClick();

        Intent next = started();
        assertEquals(BankActivity.class.getName(), next.getComponent().getClassName());
        BankActivity b = open(BankActivity.class, next);
        waitUntil("banks", () -> shows(b, "Polder Bank"));
        tapText(b.getWindow().getDecorView(), "Polder Bank");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(b.isFinishing());
        // The bank intent's URL is cut down to a path relative to host(). Fetching that path says
        // the order stays unpaid, and status stays "2". Only the PayApi.idealConfirmed call, given
        // the id after "pay/ideal/", turns it to paid.
        String path = view.getData().toString().substring(host().length());
        assertTrue(fetch("GET", path).contains("stays unpaid"));
        assertEquals("2", g.getString("status"));
        store(db -> PayApi.idealConfirmed(db, path.substring("pay/ideal/".length())));
        assertEquals("12", g.getString("status"));
        assertEquals("5", g.getString("pay_code"));
    }

    @Test
    public void alipayGoesThroughItsSdkAndTheOrderStaysUnpaid() {
        shopper("pay-alipay@example.nl", "10201", "1");
        JSONObject g = orderCart();
        OrderPreviewActivity a = openPayment(g);
        tapNear(a.findViewById(R.id.add), "Alipay", R.id.select);
        a.findViewById(R.id.tv_back).performClick();
        // In this environment the Alipay SDK answers with a failure. The pay_failed toast appears,
        // no screen is started and the order stays unpaid.
        waitUntil("the SDK's answer", () -> a.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertEquals("2", g.getString("status"));
    }

    @Test
    public void weChatPayGoesThroughItsSdkAndTheOrderStaysUnpaid() {
        shopper("pay-wechat@example.nl", "10201", "1");
        JSONObject g = orderCart();
        OrderPreviewActivity a = openPayment(g);
        tapNear(a.findViewById(R.id.add), "WeChat Pay", R.id.select);
        a.findViewById(R.id.tv_back).performClick();
        // For WeChat Pay the only sign of the hand-over is the SDK's sendReq log entry. No toast
        // is shown and the status is unchanged.
        waitUntil("the request handed to the SDK", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("2", g.getString("status"));
    }
}
