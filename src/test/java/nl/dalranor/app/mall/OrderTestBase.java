/*
 * Creates orders for order tests through backend calls only: sign up, address, cart line, preview,
 * then submit. Each returns the new unpaid gather row read from the store. pay and received move a
 * gather further. row, rowWith and clickRow reach list rows by adapter position, laying the list
 * out when a row has no holder.
 */
package nl.dalranor.app.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import static org.junit.Assert.assertEquals;

/**
 * Base of the order job tests: places orders through the backend's checkout as the app does
 * (cart, preview, submit, balance payment), and stands in for the shop's steps that have no endpoint.
 */
public abstract class OrderTestBase extends AppTest {

    /** Signs up, adds a home address and orders qty of sku for home delivery (freight 1). */
    protected static JSONObject placeOrder(String email, String sku, int qty) {
        signUp(email);
        // Creates the home address that order reads back as the user's first address.
        call("POST", "api/client/address", "type", "1", "country", "NL", "default", "1",
                "info[name]", "Test User", "info[mobile]", "0612345678", "info[postcode]", "1011AB",
                "info[door_no]", "1", "info[street]", "Damstraat", "info[city]", "Amsterdam");
        return order(sku, qty);
    }

    /** Orders qty of sku for the logged-in user, to the home address, by home delivery (freight 1): an unpaid gather. */
    protected static JSONObject order(String sku, int qty) {
        JSONObject u = me();
        // Takes the first address and the first cart line, so the cart should hold no other line
        // when this is called.
        String address = store(db -> db.findAll("addresses", "user_id", u.get("id")).get(0).getString("id"));
        call("POST", "api/client/cart", "sku", sku, "qty", String.valueOf(qty));
        JSONObject line = store(db -> db.findAll("cart", "u_id", u.get("id")).get(0));
        String shop = line.getString("shop_id");
        String car = line.getString("car_id");
        // The preview must answer ret 1 before the order is sent; its answer is not used
        // otherwise.
        assertEquals(1, call("POST", "api/client/order/preview", "order[0][shop_id]", shop, "order[0][cart][0]", car,
                "freight_id", "1", "address[received]", address).getIntValue("ret"));
        JSONObject sn = call("POST", "api/client/order", "order[0][shop_id]", shop, "order[0][cart][0]", car,
                "order[0][coupon]", "", "freight_id", "1", "address[received]", address, "remark", "", "source", "ANDROID");
        assertEquals(sn.toJSONString(), 1, sn.getIntValue("ret"));
        return store(db -> db.find("gathers", "gather_id", sn.getJSONObject("data").get("gather_id")));
    }

    /**
     * Orders qty of sku for the logged-in user by the home-to-home line (freight 6, line 1): sent from
     * a new sender address to a new China address, the home address as the receiving one.
     */
    protected static JSONObject lineOrder(String sku, int qty) {
        JSONObject u = me();
        // Read before the two new addresses are added, so it is the address the user already had.
        String received = store(db -> db.findAll("addresses", "user_id", u.get("id")).get(0).getString("id"));
        call("POST", "api/client/address", "type", "3", "country", "NL", "info[name]", "Test User", "info[mobile]", "0612345678",
                "info[postcode]", "3511AB", "info[door_no]", "5", "info[street]", "Oudegracht", "info[city]", "Utrecht");
        call("POST", "api/client/address", "type", "4", "country", "CN", "info[name]", "Li Lei", "info[mobile]", "8613800000000",
                "info[provinces]", "Zhejiang Hangzhou", "info[address]", "West Lake Road 1", "info[id_card]", "330100199001011234",
                "info[front_card]", "files/avatar.png", "info[back_card]", "files/avatar.png");
        // The new addresses are found by type (3 for the sender, 4 for the China address), not by
        // the ids in the answers.
        String push = addressOf(u, 3);
        String home = addressOf(u, 4);
        call("POST", "api/client/cart", "sku", sku, "qty", String.valueOf(qty));
        JSONObject line = store(db -> db.findAll("cart", "u_id", u.get("id")).get(0));
        JSONObject sn = call("POST", "api/client/order", "order[0][shop_id]", line.getString("shop_id"),
                "order[0][cart][0]", line.getString("car_id"), "order[0][coupon]", "", "freight_id", "6", "line_id", "1",
                "address[home_push]", push, "address[home_received]", home, "address[received]", received,
                "remark", "", "source", "ANDROID");
        assertEquals(sn.toJSONString(), 1, sn.getIntValue("ret"));
        return store(db -> db.find("gathers", "gather_id", sn.getJSONObject("data").get("gather_id")));
    }

    private static String addressOf(JSONObject u, int type) {
        // Returns the first address of that type in the backend's list; if there is none, an
        // AssertionError fails the test.
        for (JSONObject a : store(db -> db.findAll("addresses", "user_id", u.get("id")))) {
            if (a.getIntValue("type") == type) {
                return a.getString("id");
            }
        }
        throw new AssertionError("no address of type " + type);
    }

    /** Pays the gather by balance after giving the user enough balance. */
    protected static JSONObject pay(JSONObject gather) {
        me().put("balance", 1000.0);
        // The payment must answer ret 1 or the test fails.
        assertEquals(1, call("POST", "api/client/payment", "gather_sn", gather.getString("gather_sn"), "pay_id", "4").getIntValue("ret"));
        return gather;
    }

    /** A paid order whose receipt the user confirmed (status 7). */
    protected static JSONObject received(JSONObject gather) {
        pay(gather);
        // Pays first, then confirms receipt; both calls must answer ret 1.
        assertEquals(1, call("POST", "v1/order/confirm", "gather_id", gather.getString("gather_id")).getIntValue("ret"));
        return gather;
    }

    /** Taps row i of a list, laying the list out first when it has not been yet. */
    protected static void clickRow(RecyclerView list, int i) {
        row(list, i).performClick();
    }

    /** The row of a list that shows text, or null (lists may hold header and footer rows too). */
    protected static View rowWith(RecyclerView list, String text) {
        // Without an adapter there are no rows to search.
        if (list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            // texts(v).contains needs a text equal to the string, not a substring as in shows.
            if (v != null && texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    /** Row i of a list, laid out tall enough to hold every row (the screen shows only the first). */
    protected static View row(RecyclerView list, int i) {
        // The list is laid out at 1080 by 8000 px only when the position has no holder yet. A
        // position below that height still has none and gives null.
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }
}
