/*
 * Declares twelve void Presenter requests and ten View methods for the home page data sets, an
 * update check and a download. Only expressApk receives a raw network response; every other View
 * method takes model beans or lists.
 */
package nl.dalranor.app.mall.contract.fragment;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.ShopItemBean;
import nl.dalranor.app.mall.model.bean.AppUpdateBean;
import nl.dalranor.app.mall.model.fastBean.HotBean;
import nl.dalranor.app.mall.model.fastBean.ImageBean;
import nl.dalranor.app.mall.model.fastBean.IndexBean;
import nl.dalranor.app.mall.model.fastBean.ProductBeanX;
import nl.dalranor.app.mall.model.fastBean.RecommendBean;

import okhttp3.ResponseBody;

public class HomeFragmentContract extends BaseContrat {
    public interface Presenter {
        void getIndexList(boolean refresh);
        void getCarouselData();
        void getNewPing();
        void getDiscount();
        void getShopList();
        void getRecommend();
        /**
         * getGoodesData and getNewGoodData take the page as an int, unlike the String page
         * parameters used by other contracts here.
         */
        void getGoodesData(int page);
        void getNewGoodData(int page);
        void addCar(String userId, String goodsId);
        void checkUpdate();
        void downApk(String s);

        void getIndexImage();
    }
    public interface View extends BaseView {
        void setIndexDiscount(List<ProductBeanX> products);
        void setNewGoodsData(List<GoodDataBean> goodDataBeans);
        void setShopList(List<ShopItemBean> s);
        void setRecommend(List<RecommendBean> data);
        void setMoreHot(List<HotBean> data);
        void setIndexImage(ImageBean body);
        void initIndex(IndexBean body);
        void update(AppUpdateBean body);

        /**
         * expressApk receives an OkHttp ResponseBody, a one-shot stream over an open connection,
         * so the implementer must read it once and close it.
         */
        void expressApk(ResponseBody body);

        void addCarSucceed();
    }
}
