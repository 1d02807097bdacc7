/*
 * Presenter for the search screen: it loads two sets of search records (from NearSoRequest and
 * HotSoRequest), clears search records, runs a product search and adds a product to the cart.
 * Every request passes through view.setToLifecycle() and is handled by BaseSubscriber or
 * BaseSubscriber4, whose onSucceed/onFail callbacks call view methods such as showNearRecode,
 * showHotRecode, showClearSo, showSoList and addGwcSucceed. The view is the only state the
 * presenter holds.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.ProductBean;
import nl.dalranor.app.mall.contract.acitivity.SoActivitvyContract;
import nl.dalranor.app.mall.model.bean.NearSoBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.AddRequest2;
import nl.dalranor.app.mall.model.request.ClearSoRequest;
import nl.dalranor.app.mall.model.request.HotSoRequest;
import nl.dalranor.app.mall.model.request.NearSoRequest;
import nl.dalranor.app.mall.model.request.ShopRequest;

public class SoActivityPresenter  implements SoActivitvyContract.Presenter {
    private SoActivitvyContract.View view;
    public  SoActivityPresenter(SoActivitvyContract.View view) {
        this.view =view;
    }
    @Override
    public void getNearData() {
        view.showHomeProgress();
        NearSoRequest request =new NearSoRequest();
        request.getNearData().compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<NearSoBean>() {
                    @Override
                    public void onSucceed(NearSoBean result) {
                        view.hideProgress();
                        // A null bean hides progress but leaves the near records unchanged.
                        if(result!=null){
                            view.showNearRecode(result);
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.toast(error);
                    }
                });

    }

    @Override
    public void getHotData() {
        HotSoRequest  request =new HotSoRequest();
        // HotSoRequest is also called through getNearData(), and its NearSoBean result goes to
        // showHotRecode. This call shows no progress indicator, and its failures are only toasted.
        request.getNearData().compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<NearSoBean>() {
                    @Override
                    public void onSucceed(NearSoBean result) {
                        if(result!=null){
                            view.showHotRecode(result);
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        view.toast(error);

                    }
                });
    }

    @Override
    public void clearSoData() {
        view.showHomeProgress();
        ClearSoRequest request =new ClearSoRequest();
        request.getNearData().compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String result) {
                        view.hideProgress();
                        view.showClearSo(true);
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        // Failure is reported as showClearSo(false) rather than as a toast, so the
                        // view always receives a boolean outcome.
                        view.showClearSo(false);
                    }
                });
    }

    @Override
    public void soListData(String categoryId, String goodsName, String sort, boolean flag) {
        // The indicator is shown only when categoryId equals "1", yet hideProgress runs on both
        // outcomes for every category. A null categoryId would throw NullPointerException here.
        if(categoryId.equals("1")){
            view.showHomeProgress();
        }
        ShopRequest  shopRequest =new ShopRequest();
        // The search sends goodsName, categoryId and the fixed third argument "20".
        shopRequest.soProduct(goodsName,categoryId,"20").compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber<ProductBean>() {
                    @Override
                    public void onSucceed(ProductBean result) {
                        view.hideProgress();
                        // A null bean becomes showSoList(null); otherwise the list from
                        // getGoodDataBeans() is passed on as it is.
                        if(result!=null){
                            view.showSoList(result.getGoodDataBeans());
                        }else{
                            view.showSoList(null);
                        }
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.toast(error);
                    }
                });
    }

    @Override
    public void addPackage(String goodsId, String quantity) {
        view.showHomeProgress();
        AddRequest2 addRequest2 =new AddRequest2();
        addRequest2.getData(goodsId,quantity).compose(view.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String result) {
                        view.hideProgress();
                        view.addGwcSucceed();
                        // After addGwcSucceed, the user sees the fixed string resource
                        // R.string.cgtj rather than the server's result string.
                        view.toast2(R.string.cgtj);
                    }

                    @Override
                    protected void onFail(String error) {
                        view.hideProgress();
                        view.toast(error);

                    }
                });
    }

}
