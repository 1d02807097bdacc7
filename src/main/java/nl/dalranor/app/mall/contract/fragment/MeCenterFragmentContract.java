/*
 * Declares six void Presenter requests and seven View methods covering login state, profile, order
 * counts, logout and a download delivered as an OkHttp ResponseBody.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.bean.OrderCountBean;

import okhttp3.ResponseBody;

public class MeCenterFragmentContract extends BaseContrat {
    public interface Presenter {
        void loginState();
        void getMeInfo();
        void getOrder();
        void logOut();
        void downApk();

        void getInfoList();
    }

    public interface View extends BaseView {
        void isLogin(boolean b);

        void headImg(MeInfoBean meInfoBean);

        @Override
        void toActivity();

        void initOrderCount(OrderCountBean body);

        void logOutState(boolean b);

        void expressApk(ResponseBody body);

        void showInfoList(String s);
    }
}
