package nl.dalranor.app.mall;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class H23ScratchTest extends AppTest {
    @Test
    public void scratch() throws Exception {
        PackageInfo pi = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        if (pi.applicationInfo.metaData == null) pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putInt("com.google.android.gms.version", app().getResources().getInteger(nl.dalranor.app.mall.R.integer.google_play_services_version));
        TextActivity t = open(TextActivity.class);
        System.out.println("SCRATCH toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + ShadowDialog.getLatestDialog());
    }
}
