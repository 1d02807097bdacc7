package nl.dalranor.app.mall.view.activity;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.fragment.CollectGoodsFragment;
import nl.dalranor.app.mall.view.fragment.HomeFragmentTest;

public class H20ProbeTest extends AppTest {
    @Test
    public void probe() {
        signUp("probe-h20@example.nl");
        for (int id = 101; id <= 110; id++) {
            call("POST", "api/client/favorite", "fav_type", "1", "fav_content", "" + id);
            try {
                ProductActivity a = open(ProductActivity.class, ProductActivityTest.product("" + id));
                settle();
                System.out.println("PROBE product " + id + " name=" + ((TextView) a.findViewById(R.id.tv_name)).getText() + " price=" + ((TextView) a.findViewById(R.id.tv_price)).getText() + " real=" + ((TextView) a.findViewById(R.id.tv_real_price)).getText() + " fav=" + ((TextView) a.findViewById(R.id.shouchang)).getText());
            } catch (Throwable t) {
                System.out.println("PROBE product " + id + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
        for (int s = 1; s <= 3; s++) {
            try {
                ShopIndexActivity a = open(ShopIndexActivity.class, ShopsTest.shop(s));
                settle();
                android.support.v7.widget.RecyclerView l = a.findViewById(R.id.pull_recyc);
                HomeFragmentTest.tapRow(l, 0);
                System.out.println("PROBE shop " + s + " " + texts(l));
            } catch (Throwable t) {
                System.out.println("PROBE shop " + s + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
        try {
            CollectActivity a = open(CollectActivity.class);
            settle();
            View g = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CollectGoodsFragment).findFirst().get().getView();
            android.support.v7.widget.RecyclerView l = g.findViewById(R.id.recyc);
            HomeFragmentTest.tapRow(l, 0);
            System.out.println("PROBE collect " + texts(l));
        } catch (Throwable t) {
            System.out.println("PROBE collect FAILED " + t);
            t.printStackTrace(System.out);
        }
    }
}
