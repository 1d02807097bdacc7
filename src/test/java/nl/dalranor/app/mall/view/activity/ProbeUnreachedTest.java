package nl.dalranor.app.mall.view.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.TextActivity;

public class ProbeUnreachedTest extends AppTest {
    private void probe(Class<? extends Activity> c, Intent i) {
        System.out.println("=== " + c.getSimpleName());
        try {
            Activity a = open(c, i == null ? new Intent(app(), c) : i.setClass(app(), c));
            settle();
            System.out.println(texts(a.getWindow().getDecorView()) + " toast=" + ShadowToast.getTextOfLatestToast() + " finishing=" + a.isFinishing());
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void probe() {
        ShadowLog.stream = System.out;
        signUp("probe@example.nl");
        probe(AllClassActivity.class, null);
        probe(CashPackageActivity.class, null);
        probe(DepathActivity.class, null);
        probe(LogisticsActivity.class, null);
        probe(ReXiaoActivity.class, null);
        probe(RegisterActivityTwo.class, null);
        probe(RemoveOrderActivity.class, new Intent().putExtra("ORDERID", "5"));
        probe(SaleActivity2.class, new Intent().putExtra("json", "{\"title\":\"T\",\"url\":\"" + host() + "files/sale.html\"}"));
        probe(ServiceCenterActivity.class, null);
        probe(WebActivity.class, new Intent().putExtra("url", host() + "files/sale.html"));
        probe(TextActivity.class, null);
    }
}
