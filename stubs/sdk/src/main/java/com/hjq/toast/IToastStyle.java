// Stand-in for the toast style type of the ToastUtils library (com.hjq:toast, not served by Maven
// Central): how ToastUtils draws its toasts.
package com.hjq.toast;

public interface IToastStyle {

    /** Background colour as ARGB. */
    int getBackgroundColor();

    /** Text colour as ARGB. */
    int getTextColor();

    /** Text size in sp. */
    float getTextSize();
}
