// Stand-in for MultiImageSelector of the MultiImageSelector library (not served by Maven Central):
// starts MultiImageSelectorActivity, which returns the chosen image paths as the "select_result"
// string-array-list extra.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {

    private int count = 9;
    private boolean multi;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** The picker here has no camera entry: it only lists the device's stored pictures. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    /** The most images the user may choose in multi mode. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** Lets the user choose up to count images instead of one. */
    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, multi ? count : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
