package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;

import static org.junit.Assert.*;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainWithItsFiveTabs() {
        FlashActivity flash = open(FlashActivity.class);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());

        MainActivity main = open(MainActivity.class, next);
        settle();
        System.out.println(texts(main.getWindow().getDecorView()));
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertEquals(5, nav.getMenu().size());
    }
}
