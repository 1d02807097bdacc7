/*
 * Tests refunds. A balance-paid order is refunded in full to the balance straight away, and the
 * test then reads the details screen. An iDEAL-paid, confirmed order goes through item selection,
 * the refund form, the refund-type picker and a photo before the request is accepted, and it then
 * appears on ReturnOrderActivity. Each form rule is checked by committing too early and reading
 * the toast: reason first, then refund type, then photo. Results are read from the gather record,
 * the shopper's balance and the refunds table.
 */
package nl.dalranor.app.mall.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;
import stub.backend.PayApi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Refunds: SelectRefundActivity, RefundActivity with RefundTypeActivity, RefundInfoActivity, ReturnOrderActivity. */
public class RefundJobTest extends OrderTestBase {

    private static OrderStatActivity allOrders() {
        // PAGE 0 opens the tab whose allOrderFragment lists every order.
        return open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 0));
    }

    /** Pays by iDEAL: the payment session, then the bank's confirmation, which only a test gives here. */
    private static JSONObject payByIdeal(JSONObject g) {
        // Creates an iDEAL payment session with pay_id 5. The last path segment of the returned
        // URL is the id that PayApi.idealConfirmed needs to mark the order paid.
        String url = call("POST", "api/client/payment", "gather_sn", g.getString("gather_sn"), "pay_id", "5",
                "params[bank_tag]", "PLDRNL2A").getString("data");
        store(db -> PayApi.idealConfirmed(db, url.substring(url.lastIndexOf('/') + 1)));
        assertEquals("5", g.getString("pay_code"));
        return g;
    }

    /**
     * Writes a fixed byte sequence to the app's files directory and returns its path, as the
     * picker's select_result list carries it.
     */
    private static String picture() throws Exception {
        File f = new File(app().getFilesDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
                    0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0x1f, 0x15, (byte) 0xc4, (byte) 0x89});
        }
        return f.getAbsolutePath();
    }

    @Test
    public void paidOrderIsRefundedWholeToTheBalance() {
        JSONObject g = pay(placeOrder("refund1@example.com", "10110", 1));
        // The balance before the refund, compared at the end with balance plus payment_fee.
        double balance = me().getDoubleValue("balance");
        OrderStatActivity orders = allOrders();
        View list = orders.allOrderFragment.getView();
        waitUntil("the paid order", () -> texts(list).contains("Request refund"));
        // bt_center is the paid order's refund button. The started form receives payCode "4", the
        // code for a balance payment.
        list.findViewById(R.id.bt_center).performClick();
        Intent next = nextStarted();
        assertEquals(RefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("payCode"));

        RefundActivity refund = open(RefundActivity.class, next);
        // For a balance payment the refund-type row rl_a is hidden.
        assertEquals(View.GONE, refund.findViewById(R.id.rl_a).getVisibility());
        // A commit with no reason is refused at once with the tksm toast.
        refund.findViewById(R.id.bt_commit).performClick();
        assertEquals(refund.getString(R.string.tksm), ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_evalue)).setText("Ordered the wrong size");
        refund.findViewById(R.id.bt_commit).performClick();
        waitUntil("the refund", refund::isFinishing);
        assertEquals("Refund requested", ShadowToast.getTextOfLatestToast());
        assertEquals("15", g.getString("status"));
        // The whole payment_fee is credited back to the balance immediately, and the status
        // becomes "15".
        assertEquals(balance + g.getDoubleValue("payment_fee"), me().getDoubleValue("balance"), 0.001);

        Intent info = nextStarted();
        assertEquals(RefundInfoActivity.class.getName(), info.getComponent().getClassName());
        RefundInfoActivity details = open(RefundInfoActivity.class, info);
        waitUntil("the refund details", () -> shows(details, "Ordered the wrong size"));
        assertTrue(shows(details, g.getString("gather_sn")));
        // The amount is formatted with Locale.ROOT so the decimal separator is a point, matching
        // the screen.
        assertTrue(shows(details, String.format(java.util.Locale.ROOT, "€%.2f", g.getDoubleValue("payment_fee"))));
        assertTrue(shows(details, "Refunded"));
    }

    @Test
    public void receivedItemIsRefundedToABankAccountWithAPhoto() throws Exception {
        JSONObject g = payByIdeal(placeOrder("refund2@example.com", "10601", 2));
        // Confirming receipt must answer ret 1 before the completed order is listed.
        assertEquals(1, call("POST", "v1/order/confirm", "gather_id", g.getString("gather_id")).getIntValue("ret"));
        OrderStatActivity orders = allOrders();
        View list = orders.allOrderFragment.getView();
        waitUntil("the completed order", () -> texts(list).contains("Request refund"));
        // On a completed order, yuyue opens SelectRefundActivity to choose which items to refund.
        list.findViewById(R.id.yuyue).performClick();
        Intent next = nextStarted();
        assertEquals(SelectRefundActivity.class.getName(), next.getComponent().getClassName());

        SelectRefundActivity select = open(SelectRefundActivity.class, next);
        RecyclerView items = select.findViewById(R.id.recyc);
        ((CheckBox) row(items, 0).findViewById(R.id.check)).setChecked(true);
        select.findViewById(R.id.tv_ok).performClick();
        Intent form = nextStarted();
        assertEquals(RefundActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the checked item's amount as a string with two decimals.
        assertEquals("25.80", form.getStringExtra("price"));

        RefundActivity refund = open(RefundActivity.class, form);
        ((EditText) refund.findViewById(R.id.et_evalue)).setText("One box arrived crushed");
        refund.findViewById(R.id.bt_commit).performClick();
        // With a reason but no refund type, the commit is refused with tkfsxz.
        assertEquals(refund.getString(R.string.tkfsxz), ShadowToast.getTextOfLatestToast());

        refund.findViewById(R.id.rl_a).performClick();
        RefundTypeActivity type = open(RefundTypeActivity.class, nextStarted());
        // Choosing blank, the bank-account option, finishes RefundTypeActivity. After settle the
        // form shows the ll_blank fields for amount, name and account.
        type.findViewById(R.id.blank).performClick();
        assertTrue(type.isFinishing());
        settle();
        assertEquals(View.VISIBLE, refund.findViewById(R.id.ll_blank).getVisibility());
        ((EditText) refund.findViewById(R.id.et_price)).setText("12.90");
        ((EditText) refund.findViewById(R.id.et_name)).setText("T. User");
        ((EditText) refund.findViewById(R.id.et_code)).setText("NL91ABNA0417164300");
        refund.findViewById(R.id.bt_commit).performClick();
        // With the type and bank details filled in, the commit is still refused (qsctp) until a
        // photo is attached.
        assertEquals(refund.getString(R.string.qsctp), ShadowToast.getTextOfLatestToast());

        refund.findViewById(R.id.tv_1).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture());
        shadowOf(refund).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // As with the review photo, the ImageCase list reaches two entries, while the request
        // stores a single image.
        waitUntil("the photo upload", () -> ((nl.dalranor.app.mall.view.view.ImageCase) refund.findViewById(R.id.iv_camera)).getUrlList().size() == 2);
        refund.findViewById(R.id.bt_commit).performClick();
        waitUntil("the refund request", refund::isFinishing);
        // Unlike the balance refund, this request is left pending: status "11". The refunds row
        // holds the entered amount, pay_type 1, the account number, one image and the one checked
        // item.
        assertEquals("11", g.getString("status"));
        JSONObject r = store(db -> db.find("refunds", "gather_id", g.get("gather_id")));
        assertEquals(12.90, r.getDoubleValue("refund_fee"), 0.001);
        assertEquals(1, r.getIntValue("pay_type"));
        assertEquals("NL91ABNA0417164300", r.getString("bank_code"));
        assertEquals(1, r.getJSONArray("refund_img").size());
        assertEquals(1, r.getJSONArray("items").size());

        // The pending request is listed on ReturnOrderActivity as Refunding. Its bt_right opens
        // the details with the reason, the amount and a visible image list.
        ReturnOrderActivity returns = open(ReturnOrderActivity.class);
        RecyclerView rows = returns.findViewById(R.id.recyc);
        waitUntil("the refund list", () -> rowWith(rows, g.getString("gather_sn")) != null);
        assertTrue(texts(rowWith(rows, g.getString("gather_sn"))).contains("Refunding"));
        rowWith(rows, g.getString("gather_sn")).findViewById(R.id.bt_right).performClick();
        RefundInfoActivity details = open(RefundInfoActivity.class, nextStarted());
        assertTrue(shows(details, "One box arrived crushed"));
        assertTrue(shows(details, "€12.90"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.image_list).getVisibility());
    }
}
