/*
 * Presenter for changing an order's delivery appointment: it loads the available express times,
 * commits a chosen period and date, and loads freight options. The two ExpressTimeRequest calls
 * subscribe directly with raw Reactive Streams Subscribers and decide success from the response's
 * ret code. getSpand subscribes directly with BaseSubscriber and hands the list to setSpand.
 */
package nl.dalranor.app.mall.presenter.activity;

import java.util.List;

import nl.dalranor.app.mall.contract.acitivity.UpdateYueActivitvyContract;
import nl.dalranor.app.mall.model.bean.ExpressTimeBean;
import nl.dalranor.app.mall.model.bean.FreightBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.HttpResult5;
import nl.dalranor.app.mall.model.request.ExpressTimeRequest;
import nl.dalranor.app.mall.model.request.FreightRequest;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class UpdateYuePresenter implements UpdateYueActivitvyContract.Presenter {
    public UpdateYueActivitvyContract.View view;
    public UpdateYuePresenter(UpdateYueActivitvyContract.View view) {
        this.view =view;
    }

    @Override
    public void getExpressTime(String orderId, String areaCode, String shopId, String goodsType, String amount) {
        ExpressTimeRequest request =new ExpressTimeRequest();
        request.getData(orderId,areaCode,shopId,goodsType,amount).subscribe(new Subscriber<ExpressTimeBean>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Unbounded demand is needed because a Reactive Streams publisher sends nothing to
                // onNext before request is called.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ExpressTimeBean expressTimeBean) {
                view.hideProgress();
                // A ret of 1 is success and the bean goes to setTime. Any other value, for example
                // 0, only toasts the server's message.
                if(expressTimeBean.getRet()==1){
                    view.setTime(expressTimeBean);
                }else {
                    view.toast(expressTimeBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                // A transport error shows the throwable's message and does not call setTime.
                view.toast(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void updateExpressTime(String orderId, String period, String appointData) {
        view.showHomeProgress();
        ExpressTimeRequest request =new ExpressTimeRequest();
        request.getCommit(orderId,period,appointData).subscribe(new Subscriber<HttpResult5>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(HttpResult5 httpResult5) {
                view.hideProgress();
               // On ret 1 the view runs updateExpress and then toasts the server message. Any
               // other ret only toasts it, so the message appears in both branches.
               if(httpResult5.getRet()==1){
                   view.updateExpress();
                   view.toast(httpResult5.getMsg());
               }else{
                   view.toast(httpResult5.getMsg());
               }

            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
               view.toast(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getSpand() {
        view.showHomeProgress();
        FreightRequest  request =new FreightRequest();
        request.getList2().subscribe(new BaseSubscriber<List<FreightBean>>() {
            @Override
            public void onSucceed(List<FreightBean> result) {
                view.hideProgress();
                // The freight list goes to setSpand unchecked, including a null or empty list,
                // whereas the settlement presenter filters empty freight lists out.
                view.setSpand(result);
            }
            @Override
            protected void onFail(String error) {
                view.hideProgress();
                view.toast(error);
            }
        });
    }
}
