/*
 * Fixes native graphics and a 360x640 dp xhdpi screen so the rendered PNGs always come out at one
 * size. The single test chains the splash into MainActivity. It then selects each tab in turn,
 * waits until the tab's texts stop changing, checks the home and me tabs against known content,
 * and draws the whole window.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.adapter.HomeAdapter;
import nl.dalranor.app.mall.view.view.NoScrollViewPager;

import static org.junit.Assert.*;

/**
 * The start job, and what the README's start command runs: a returning user (the backend's seeded demo
 * account) starts the app from its launcher; the splash counts down into MainActivity, whose five tabs are
 * chosen one by one from the bottom navigation. Each tab's visible texts are printed and its screen is
 * written as a PNG to target/start (or the folder in -Dstart.out).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainWithItsFiveTabs() throws Exception {
        // The demo login comes first so that the me tab can show that account's name.
        logInAsDemo();
        FlashActivity flash = open(FlashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());

        // MainActivity is opened with the intent the splash started, so it receives the same
        // extras.
        MainActivity main = open(MainActivity.class, next);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        NoScrollViewPager pager = main.findViewById(R.id.page);
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        // tabs and names are parallel arrays. Index i must also be the pager position, which the
        // assertion below checks.
        int[] tabs = {R.id.home_index, R.id.fl, R.id.promotion, R.id.cart, R.id.me};
        String[] names = {"home", "categories", "promotions", "cart", "me"};
        String firstProduct = store(db -> db.table("products").get(0).getString("en_name"));
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            View page = ((HomeAdapter) pager.getAdapter()).getItem(i).getView();
            List<String> texts = null;
            // texts starts as null, so the first round always runs. Texts are re-read after each
            // settle until two reads match or ten rounds pass. The loop itself never fails, so a
            // page still loading after ten rounds is printed as it stands.
            for (int round = 0; round < 10 && !texts(page).equals(texts); round++) { // until the answers are in
                texts = texts(page);
                settle();
            }
            System.out.println("tab " + names[i] + ": " + texts);
            // Only two tabs are checked: home must list the first product's English name, and me
            // must show the demo account's name.
            if (i == 0) assertTrue(String.join(" ", texts).contains(firstProduct));
            if (i == 4) assertTrue(String.join(" ", texts).contains("Demi van Dam"));
            View decor = main.getWindow().getDecorView();
            // Drawing the decor view instead of the page captures the whole window, bottom
            // navigation included, at its laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(out, (i + 1) + "-" + names[i] + ".png");
            try (FileOutputStream o = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("tab " + names[i] + " drawn to " + png.getAbsolutePath());
        }
    }
}
