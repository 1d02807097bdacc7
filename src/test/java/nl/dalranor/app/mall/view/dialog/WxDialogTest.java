/*
 * Opens product 105 and checks its share sheet. The chat target ends in the toast saying WeChat is
 * missing and closes the sheet, while cancel closes the sheet without that toast. product() waits
 * for the product name because the screen fills in only after its data has loaded.
 */
package nl.dalranor.app.mall.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nl.dalranor.app.mall.AppTest;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.view.activity.ProductActivity;

import static org.junit.Assert.*;

public class WxDialogTest extends AppTest {

    private static ProductActivity product() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class);
        i.putExtra("productId", "105");
        ProductActivity a = open(ProductActivity.class, i);
        waitUntil("product", () -> "Seaweed crisps".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        return a;
    }

    @Test
    public void sharingToAChatSaysWeChatIsNotInstalled() {
        ProductActivity a = product();
        a.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wechat).performClick();
        // WeChat is not installed under Robolectric, so tapping the chat target ends in this
        // toast. The wait allows the share attempt to run asynchronously.
        waitUntil("share attempt", () -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void cancelClosesTheSheetWithoutSharing() {
        ProductActivity a = product();
        a.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());
        // settle runs pending work first, so a late toast from a share attempt would still be
        // caught here.
        settle();
        assertNotEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
