/*
 * Declares a single hook for reading view attributes from context, attributes and style.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.util.AttributeSet;

public interface IViewAttrDelegate {
    void initAttr(Context context, AttributeSet attrs, int defStyleAttr);
}
