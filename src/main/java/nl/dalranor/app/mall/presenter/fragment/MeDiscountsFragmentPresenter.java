/*
 * Lists, deletes and filters coupons for a coupon fragment that uses the view given to the
 * constructor. Each method shows progress, sends one lifecycle-bound request and hides progress in
 * both callbacks. Failure messages are shown as toasts only when they are non-empty, so a blank
 * message just removes the spinner.
 */
package nl.dalranor.app.mall.presenter.fragment;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.fragment.MeDiscountsFragmentContract;
import nl.dalranor.app.mall.model.bean.CanUserCoupon;
import nl.dalranor.app.mall.model.bean.CouponListBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.CouponListRequest;
import nl.dalranor.app.mall.model.request.CouponListRequest2;
import nl.dalranor.app.mall.model.request.DeleteCouponRequest;

public class MeDiscountsFragmentPresenter extends BasePresenter implements MeDiscountsFragmentContract.Presenter {
    private MeDiscountsFragmentContract.View view;

    public MeDiscountsFragmentPresenter(MeDiscountsFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getList() {
        view.showProgress();
        new CouponListRequest().getData()
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<CouponListBean>() {

                    @Override
                    public void onSucceed(CouponListBean bean) {
                        view.hideProgress();
                        view.show(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        // The message must be non-null because length() is called on it. An empty
                        // message skips the toast.
                        if (message.length() > 0) {
                            view.toast(message);
                        }
                    }
                });

    }

    @Override
    public void delete(String couId) {
        view.showProgress();
        new DeleteCouponRequest().getData(couId)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String bean) {
                        view.hideProgress();
                        // The response string is ignored. Any success is reported as a completed
                        // delete.
                        view.initDelete(true);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        if (message.length() > 0) {
                            view.toast(message);
                        }
                    }
                });
    }

    @Override
    public void getUserList(String shopId, String goodsId, String price, String type) {
        view.showProgress();
        // Fetches the coupons that apply to this shop, goods, price and type, passing all four
        // strings through unchanged.
        new CouponListRequest2().getData(shopId, goodsId, price, type)
                .compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<CanUserCoupon>() {
                    @Override
                    public void onSucceed(CanUserCoupon bean) {
                        view.hideProgress();
                        view.showList(bean);
                    }

                    @Override
                    protected void onFail(String message) {
                        view.hideProgress();
                        if (message.length() > 0) {
                            view.toast(message);
                        }
                        // After a failure the view still gets showList(null), so every outcome
                        // ends in a showList call.
                        view.showList(null);
                    }
                });
    }
}
