package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.ShopActivity;

public class ProbeFragmentsTest extends AppTest {
    @Test
    public void probe() {
        ShadowLog.stream = System.out;
        signUp("probe-frag@example.nl");
        call("POST", "api/client/cart", "sku", backend.store().table("products").get(0).getJSONArray("goods").getJSONObject(0).getString("sku"), "qty", "2");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FindFragment f = new FindFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            settle();
            System.out.println("FIND " + texts(f.getView()));
            RecyclerView r = f.getView().findViewById(R.id.pull_recyc);
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            r.layout(0,0,1080,4000);
            System.out.println("FIND " + texts(f.getView()));
            r.findViewHolderForAdapterPosition(0).itemView.performClick();
            System.out.println("FIND next " + nextStarted());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            ShopActivity host = open(ShopActivity.class);
            TrolleyFragmentTwo f = new TrolleyFragmentTwo();
            host.getSupportFragmentManager().beginTransaction().replace(R.id.fm, f).commitNow();
            settle();
            System.out.println("TWO " + texts(f.getView()));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            ClassProductActivity host = open(ClassProductActivity.class, new Intent(app(), ClassProductActivity.class).putExtra("type", "2").putExtra("name", "X"));
            AllGoodsFragment f = new AllGoodsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            f.setRecyc("2");
            settle();
            System.out.println("ALL " + texts(f.getView()));
            NewGoodsFragment g = new NewGoodsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, g).commitNow();
            g.setRecyc("2");
            settle();
            System.out.println("NEW " + texts(g.getView()));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
