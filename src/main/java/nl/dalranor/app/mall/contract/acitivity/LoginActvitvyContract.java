/*
 * Pairs a login request of two strings with View callbacks for success, failure with a message,
 * and finishActivity, which is a separate call from loginSucceed.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class LoginActvitvyContract extends BaseContrat {

    public interface Presenter {
        void login(String n,String p);
    }

    public interface View extends BaseView {
        void loginSucceed();
        void loginFail(String msg);
        void finishActivity();
    }

}
