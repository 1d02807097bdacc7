/*
 * Presenter for the return-order screen: it loads refund data for one order and re-adds goods for
 * purchase, reporting back through the view given to the constructor. Both requests pass through
 * view.setToLifecycle() before subscribing. BaseSubscriber and BaseSubscriber4 split each response
 * into onSucceed or onFail, and those callbacks drive the view.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.base.BasePresenter;
import nl.dalranor.app.mall.contract.acitivity.ReturnOrderActivitvyContract;
import nl.dalranor.app.mall.model.AddressChinaBean.OrdersBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.AgainBuyRequest;
import nl.dalranor.app.mall.model.request.RefundRequest;

public class ReturnOrderActivityPresenter extends BasePresenter implements ReturnOrderActivitvyContract.Presenter {
    public ReturnOrderActivitvyContract.View  view;
    public ReturnOrderActivityPresenter(ReturnOrderActivitvyContract.View view){
        this.view =view;
    }

    @Override
    public void getRufundData(int orderId) {
        // The order id becomes a string by concatenation, so 42 is sent as "42", together with the
        // fixed second argument "15".
        RefundRequest  request =new RefundRequest();
        request.getData2(orderId+"","15").compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<OrdersBean>() {
                    @Override
                    public void onSucceed(OrdersBean result) {
                        // A null result makes no view call at all. A non-null result whose data
                        // list is null or empty goes to showRefun as null, with a fixed message in
                        // place of the bean.
                        if(result!=null){
                            if(result.getData()!=null &&result.getData().size()>0){
                                view.showRefun(result,"");
                            }else{
                                view.showRefun(null,"返回数据为空");
                            }
                        }
                    }
                    @Override
                    protected void onFail(String error) {
                        view.toast(error);
                    }

                });
    }

    @Override
    public void aginBuy(String goodsId) {
     // The home progress indicator shown here is hidden in both onSucceed and onFail, so neither
     // outcome leaves it on screen.
     view.showHomeProgress();
        AgainBuyRequest request =new AgainBuyRequest();
         request.getData(goodsId).compose(view.setToLifecycle()).subscribe(new BaseSubscriber4() {
             @Override
             public void onSucceed(String result) {
                 view.hideProgress();
                 // The server's result string is toasted before showAginBuy(true) tells the view
                 // the goods were re-added.
                 view.toast(result);
                 view.showAginBuy(true);
             }

             @Override
             protected void onFail(String error) {
                view.hideProgress();
                 view.toast(error);
             }
         });
    }

}
