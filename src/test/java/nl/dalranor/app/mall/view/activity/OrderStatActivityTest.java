/*
 * Places one unpaid and one paid order, then checks the me tab of MainActivity and the
 * unpaid-orders tab it opens. The tv_daifu and tv_daishou counters must each read 1. Tapping
 * rl_daifu starts OrderStatActivity, whose waitPayFragment must list the unpaid order's number but
 * not the paid one.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import nl.dalranor.app.mall.OrderTestBase;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class OrderStatActivityTest extends OrderTestBase {

    @Test
    public void meCounterOpensTheOrdersToPay() {
        JSONObject unpaid = placeOrder("list1@example.com", "10201", 2);
        JSONObject paid = pay(order("10301", 1));
        MainActivity main = open(MainActivity.class);
        settle();
        main.findViewById(R.id.me).performClick();
        // The counters load asynchronously after the me tab is opened, so the test waits for
        // tv_daifu before reading tv_daishou.
        waitUntil("the counters", () -> ((TextView) main.findViewById(R.id.tv_daifu)).getText().toString().equals("1"));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_daishou)).getText().toString());

        main.findViewById(R.id.rl_daifu).performClick();
        Intent next = nextStarted();
        assertEquals(OrderStatActivity.class.getName(), next.getComponent().getClassName());
        OrderStatActivity orders = open(OrderStatActivity.class, next);
        waitUntil("the unpaid order", () -> texts(orders.waitPayFragment.getView()).contains(unpaid.getString("gather_sn")));
        // Opened from the unpaid counter, the pager must sit on page 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
        assertFalse(texts(orders.waitPayFragment.getView()).contains(paid.getString("gather_sn")));
    }
}
