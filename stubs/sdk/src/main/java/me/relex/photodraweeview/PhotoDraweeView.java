// Stand-in for PhotoDraweeView of the PhotoDraweeView library (not served by Maven Central): a
// Fresco SimpleDraweeView that shows its photo fitted into the view and reports taps to its
// OnPhotoTapListener, placed on the photo (update gives the photo's size).
package me.relex.photodraweeview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * This stub has no pinch or double-tap zoom, unlike PhotoDraweeView, so taps are always mapped
 * onto the fitted, unzoomed photo.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private int imageWidth;
    private int imageHeight;
    private OnPhotoTapListener photoTapListener;
    private final GestureDetector tapDetector;

    /**
     * Only the Context constructor exists here, so unlike the library this view cannot be inflated
     * from a layout file.
     */
    public PhotoDraweeView(Context context) {
        super(context);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return photoTapListener != null;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Sets the size of the photo shown, in pixels. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        if (photoTapListener == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The photo is fitted centred into the view; before update it fills the view.
        float width = getWidth();
        float height = getHeight();
        if (imageWidth > 0 && imageHeight > 0) {
            float scale = Math.min(width / imageWidth, height / imageHeight);
            width = imageWidth * scale;
            height = imageHeight * scale;
        }
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        photoTapListener.onPhotoTap(this, (x - left) / width, (y - top) / height);
    }
}
