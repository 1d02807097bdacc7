/*
 * Pairs three void requests, taking an order id, a local file path and a String-to-String map,
 * with View callbacks for an OrderDetailsBean, an uploaded URL string and a boolean. The file path
 * and the returned URL are separate strings, so the caller links them.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.OrderDetailsBean;

public class OrderEvaluateActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getData(String orderId);

        void uploadImg(String filePath);

        void comment(Map<String, String> map);
    }

    public interface View extends BaseView {
        void showData(OrderDetailsBean data);
        void upload(String url);
        void shwoComment(boolean isSucceed);
    }

}
