/*
 * Pairs five void Presenter requests with seven View callbacks. downApk takes a URL string while
 * expressApk receives a raw okhttp3 ResponseBody; count results split into showCount and
 * showCountError, and initWaitPay takes an int.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.fastBean.VersionBean;

import okhttp3.ResponseBody;

public class MainActvitvyContract extends BaseContrat {

    public interface Presenter {

        void checkVersion();

        void downApk(String url);

        void getInfoList();

        void waitPay();

        void initShopCart();
    }

    public interface View extends BaseView {

        void setVersion(VersionBean version);

        /**
         * An okhttp3 ResponseBody holds an open stream that must be closed after reading, so the
         * implementor of this callback takes on that duty.
         */
        void expressApk(ResponseBody responseBody);

        void showInfoList(String msg);

        void showCount(String msg);

        void showCountError(String msg);

        void initWaitPay(int msg);

        void initShowCart();

    }

}
