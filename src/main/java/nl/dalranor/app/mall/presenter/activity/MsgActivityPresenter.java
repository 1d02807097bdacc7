/*
 * Loads and deletes messages: getMsg fetches one page and passes the bean to the view, and celete
 * removes a message by id and confirms with celeteOk. Both start with showHomeProgress, end with
 * hideProgress on either outcome and toast failure messages.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.MsgActivitvyContract;
import nl.dalranor.app.mall.model.bean.MsgBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.MsgRequest;

public class MsgActivityPresenter extends BasePresenter implements MsgActivitvyContract.Presenter {

    private MsgActivitvyContract.View view;

    public MsgActivityPresenter(MsgActivitvyContract.View view) {
        this.view = view;
    }

    @Override
    public void getMsg(String position, String page) {
        view.showHomeProgress();
        // MsgRequest takes the fixed "50" first, then page, then position, the reverse of the
        // order in which getMsg receives position and page.
        new MsgRequest().getCities("50", page, position).compose(view.setToLifecycle()).subscribe(new BaseSubscriber<MsgBean>() {
            @Override
            public void onSucceed(MsgBean msgBean) {
                view.hideProgress();
                if (msgBean != null) {
                    view.showMsg(msgBean);
                }
            }

            @Override
            protected void onFail(String msg) {
                view.hideProgress();
                view.toast(msg);
            }
        });
    }

    @Override
    public void celete(String msgId) {
        view.showHomeProgress();
        new MsgRequest().deleteInfo(msgId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber4() {
            @Override
            public void onSucceed(String s) {
                view.hideProgress();
                // The server's success string is not shown; only celeteOk is signalled, leaving
                // any list update to the view.
                view.celeteOk();
            }

            @Override
            protected void onFail(String msg) {
                view.hideProgress();
                view.toast(msg);
            }
        });
    }
}
