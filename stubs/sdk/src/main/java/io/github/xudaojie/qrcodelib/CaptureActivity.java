// Stand-in for CaptureActivity of the qrcodelib QR scanner (not served by Maven Central). The
// camera scanner is not rebuilt: it finishes at once without a result, as if cancelled.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
