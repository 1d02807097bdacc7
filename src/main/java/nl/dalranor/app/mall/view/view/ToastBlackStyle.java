/*
 * Toast style with a black background at alpha 0xCC, so slightly see-through, opaque white text
 * and text size 14.
 */
package nl.dalranor.app.mall.view.view;

import com.hjq.toast.IToastStyle;

/**
 * Toasts in white text on a dark background.
 */
public class ToastBlackStyle implements IToastStyle {

    @Override
    public int getBackgroundColor() {
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }
}
