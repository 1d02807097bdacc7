/*
 * Covers reaching an order's invoice PDF from the Me tab's invoice list and from a completed
 * order's row. Both paths end in InDwonDialog, whose all_freight list names each invoice.
 * pickFirstInvoice clicks the first name and returns the ACTION_VIEW Intent. fetch downloads that
 * URL over HTTP to confirm the served PDF carries the invoice number.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

/** Invoices: MeInvoiceActivity, InDwonDialog and the invoice button of the order lists; the PDF URL opens outside. */
public class InvoiceJobTest extends OrderTestBase {

    /** Taps the first name of the InDwonDialog and returns the Intent that opens its URL. */
    private static Intent pickFirstInvoice(String name) {
        // The dialog appears only after the invoice names arrive. The wait therefore requires the
        // latest dialog to be showing and to hold all_freight before it is read.
        waitUntil("the invoices dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.all_freight) != null);
        ViewGroup names = ShadowDialog.getLatestDialog().findViewById(R.id.all_freight);
        // The first text under the list must be the invoice name given, such as "Invoice "
        // followed by the order_sn.
        assertEquals(name, texts(names).get(0));
        names.getChildAt(0).findViewById(R.id.tv_name).performClick();
        // The click hands the URL to an outside viewer, so the started Intent is the result rather
        // than a new screen.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    /** The document at url, as the browser would get it. */
    private static String fetch(String url) throws Exception {
        // Makes a real HTTP request to the test backend; status 200 and application/pdf are
        // required before the body is read.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("application/pdf", c.getContentType());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF survives and its "%PDF"
        // header and plain text can be matched.
        return out.toString("ISO-8859-1");
    }

    @Test
    public void meCenterInvoicesOpenTheInvoicePdf() throws Exception {
        JSONObject g = pay(placeOrder("invoice1@example.com", "10110", 1));
        // The first sub-order's order_sn names the invoice file, while gather_sn identifies the
        // list row.
        String orderSn = g.getJSONArray("orders").getJSONObject(0).getString("order_sn");
        MainActivity main = open(MainActivity.class);
        settle();
        main.findViewById(R.id.me).performClick();
        settle();
        main.findViewById(R.id.ll_down_fp).performClick();
        Intent next = nextStarted();
        assertEquals(MeInvoiceActivity.class.getName(), next.getComponent().getClassName());

        MeInvoiceActivity invoices = open(MeInvoiceActivity.class, next);
        RecyclerView list = invoices.findViewById(R.id.recyc);
        // rowWith finds the list row holding gather_sn; waiting on it covers the asynchronous
        // load.
        waitUntil("the invoiced order", () -> rowWith(list, g.getString("gather_sn")) != null);
        View row = rowWith(list, g.getString("gather_sn"));
        assertTrue(texts(row).contains(g.getString("invoice_number")));
        row.findViewById(R.id.down).performClick();
        Intent view = pickFirstInvoice("Invoice " + orderSn);
        assertEquals(host() + "documents/invoice-" + orderSn + ".pdf", view.getData().toString());
        String pdf = fetch(view.getData().toString());
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Invoice " + g.getString("invoice_number")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void completedOrderRowOpensItsInvoice() {
        // received takes the order to a completed state, and only then does the row's down button
        // read "Invoice".
        JSONObject g = received(placeOrder("invoice2@example.com", "10201", 3));
        String orderSn = g.getJSONArray("orders").getJSONObject(0).getString("order_sn");
        OrderStatActivity orders = open(OrderStatActivity.class, new Intent(app(), OrderStatActivity.class).putExtra("PAGE", 0));
        View list = orders.allOrderFragment.getView();
        waitUntil("the completed order", () -> texts(list).contains(g.getString("gather_sn")));
        assertEquals("Invoice", ((TextView) list.findViewById(R.id.down)).getText().toString());
        assertTrue(texts(list).contains("Pull up to load more"));
        list.findViewById(R.id.down).performClick();
        Intent view = pickFirstInvoice("Invoice " + orderSn);
        assertEquals(host() + "documents/invoice-" + orderSn + ".pdf", view.getData().toString());
    }
}
