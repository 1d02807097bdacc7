package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals(2, steps.getAdapter().getItemCount());
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        steps.layout(0, 0, 1080, 4000);
        assertTrue(shows(info, "Paid; the shop is preparing your parcel"));
        assertTrue(shows(info, "Order placed"));
        View newest = steps.getChildAt(0);
        ImageView dot = newest.findViewById(newest.findViewById(R.id.iv_log).getVisibility() == View.VISIBLE ? R.id.iv_log : R.id.iv_log2);
        assertEquals(R.drawable.lb_dot_active, shadowOf(dot.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownParcelNumberShowsTheEmptyPage() {
        signUp("express2@example.com");
        ExpressInfoActivity info = open(ExpressInfoActivity.class, new Intent(app(), ExpressInfoActivity.class)
                .putExtra("expressInfo", "PK000"));
        waitUntil("the answer", () -> info.findViewById(R.id.hide).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.findViewById(R.id.show).getVisibility());
        assertEquals("No tracking information for this number", ShadowToast.getTextOfLatestToast());
    }
}
