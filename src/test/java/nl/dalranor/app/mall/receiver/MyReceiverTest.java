/*
 * Sends JPush "notification opened" broadcasts to the app and checks which activity the receiver
 * starts for each notification type and which extras it passes on. openNotification broadcasts one
 * payload and returns the single intent it led to. It also checks the extras and flags that every
 * opened screen shares. assertOpens then compares the target class, and the test checks the
 * per-type extras. Unknown types and an empty payload must still open a screen.
 */
package nl.dalranor.app.mall.receiver;

import android.content.Intent;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.OrderEvaluateActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.activity.SaleActivity;
import nl.dalranor.app.mall.view.activity.SecKillActivity;
import nl.dalranor.app.mall.view.activity.SetActivity;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;
import nl.dalranor.app.mall.view.activity.SoActivity;

import static org.junit.Assert.*;

public class MyReceiverTest extends AppTest {

    /** Broadcasts an opened JPush notification with this extra JSON, as the push service does; the screen the app starts. */
    private static Intent openNotification(String extra) {
        // The broadcast carries the app's package name as its category and the raw JSON under
        // EXTRA_EXTRA, in the same shape the push service uses.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.addCategory(app().getPackageName());
        push.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app().sendBroadcast(push);
        settle();
        // Exactly one started activity is expected per broadcast. The raw JSON is passed on
        // unchanged, so the opened screen can read it again.
        Intent started = nextStarted();
        assertNotNull("nothing opened for " + extra, started);
        assertEquals(extra, started.getStringExtra(JPushInterface.EXTRA_EXTRA));
        // NEW_TASK is required because the activity is started from a receiver, not from an
        // activity. CLEAR_TOP is checked too, so the opened screen replaces any copy already on
        // the stack.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return started;
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // Compares by class name, because the started intent names its component rather than
        // holding the class.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** Each notification type opens its screen with the extras that screen reads; an unknown type or no JSON opens the settings. */
    @Test
    public void openedNotificationOpensScreenOfItsType() {
        // Type 4 reads gather_id from data. The number 31 arrives as the string extra "31" under
        // ORDERID.
        Intent i = openNotification("{\"type\":4,\"data\":{\"gather_id\":31}}");
        assertOpens(DetailActivity.class, i);
        assertEquals("31", i.getStringExtra("ORDERID"));

        // Type 5 reads a different key, evaludate_gather_id, and passes it as orderId.
        i = openNotification("{\"type\":5,\"data\":{\"evaludate_gather_id\":32}}");
        assertOpens(OrderEvaluateActivity.class, i);
        assertEquals("32", i.getStringExtra("orderId"));

        i = openNotification("{\"type\":1,\"data\":{\"url\":\"sale/7\"}}");
        assertOpens(SaleActivity.class, i);
        assertEquals("sale/7", i.getStringExtra("url"));

        i = openNotification("{\"type\":2,\"data\":{\"id\":11}}");
        assertOpens(ClassProductActivity.class, i);
        assertEquals("11", i.getStringExtra("type"));
        // The name extra is set to an empty string rather than left out, since type 2 carries no
        // name.
        assertEquals("", i.getStringExtra("name"));

        i = openNotification("{\"type\":3,\"data\":{\"id\":101}}");
        assertOpens(ProductActivity.class, i);
        assertEquals("101", i.getStringExtra("productId"));

        i = openNotification("{\"type\":6,\"data\":{\"id\":2}}");
        assertOpens(ShopIndexActivity.class, i);
        // Unlike the other ids, shopId is passed as an int extra, so getIntExtra is needed to read
        // 2.
        assertEquals(2, i.getIntExtra("shopId", 0));

        i = openNotification("{\"type\":8,\"data\":{}}");
        assertOpens(MainActivity.class, i);
        // Types 8 and 7 both open MainActivity and differ only in page: 0 for type 8 and 2 for
        // type 7. The default of -1 proves the extra was set.
        assertEquals(0, i.getIntExtra("page", -1));

        i = openNotification("{\"type\":7,\"data\":{}}");
        assertOpens(MainActivity.class, i);
        assertEquals(2, i.getIntExtra("page", -1));

        assertOpens(SecKillActivity.class, openNotification("{\"type\":9,\"data\":{}}"));

        i = openNotification("{\"type\":10,\"data\":{\"key_word\":\"tea\"}}");
        assertOpens(SoActivity.class, i);
        assertEquals("tea", i.getStringExtra("name"));

        // An unknown type such as 99 falls back to SetActivity, and so does an empty payload that
        // is not JSON at all.
        assertOpens(SetActivity.class, openNotification("{\"type\":99,\"data\":{}}"));
        assertOpens(SetActivity.class, openNotification(""));
    }
}
