// Stand-in for OnPhotoTapListener of the PhotoDraweeView library (not served by Maven Central).
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /** x and y are the tap position as fractions of the shown photo's width and height. */
    void onPhotoTap(View view, float x, float y);
}
