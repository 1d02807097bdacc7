/*
 * Pairs getMsg, taking a type and an owner id, and celete, taking a message id, with View
 * callbacks for a MsgBean and a data-free celeteOk; no failure callback is declared.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.MsgBean;

public class MsgActivitvyContract extends BaseContrat {

    public interface Presenter {
        void getMsg(String type,String ownerId);
        void celete(String msgId);
    }

    public interface View extends BaseView {
        void showMsg(MsgBean msg);

        void celeteOk();
    }

}
