/*
 * Opens TextActivity on a host without Google Play services. It checks that the map fragment is
 * still in place, that the refusal toast was shown and that a dialog is showing.
 */
package nl.dalranor.app.mall;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/**
 * TextActivity (unreached, scope.md): the map demo. It checks for Google Play services when its map is ready;
 * the host has none, so it offers the services' install dialog and says it cannot run instead of drawing.
 */
public class TextActivityTest extends AppTest {

    @Test
    public void withoutPlayServicesTheMapDemoSaysSo() {
        TextActivity demo = open(TextActivity.class);
        // The fragment is looked up by the layout's map id, so the layout is built even though the
        // services check fails.
        assertTrue(demo.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertEquals("您没有安装谷歌服务无法运行", ShadowToast.getTextOfLatestToast());
        // getLatestDialog must return a dialog here, or isShowing throws a NullPointerException
        // instead of failing the assertion.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
