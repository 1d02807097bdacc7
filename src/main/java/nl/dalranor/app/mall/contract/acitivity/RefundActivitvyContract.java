/*
 * Pairs getCard, two commit variants and uploadImg with View callbacks for an uploaded URL string,
 * a success flag and a BlankCardBean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.Map;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.BlankCardBean;

public class RefundActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getCard();

        void commit(Map<String, String> map, String orderId);

        /**
         * Same parameters as commit; only the name tells the two apart.
         */
        void commit2(Map<String, String> map, String orderId);

        void uploadImg(String filePath);
    }

    public interface View extends BaseView {
        void upload(String url);

        void commit(boolean isSucceed);

        void setCard(BlankCardBean list);
    }

}
