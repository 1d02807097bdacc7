/*
 * Calls a screen exposes: lifecycle binding, progress dialog control, toasts and toActivity.
 * BaseActivity and both fragment bases supply matching methods for all of them except toActivity.
 */
package nl.dalranor.app.mall.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {
    <T> LifecycleTransformer<T> setToLifecycle();
    void showProgress();

    void showHomeProgress();

    void hideProgress();

    void toast(String data);

    void toast2(int str);

    void toActivity();
}
