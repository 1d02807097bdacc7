/*
 * Declares a Presenter with two void requests taking an email and passwords, and a View with two
 * methods that each take one boolean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class RegisterActvitvyContract extends BaseContrat {
    public interface Presenter {
        void verifyEmail(String email);
        void sendEail(String email, String password, String password1);
    }

    public interface View extends BaseView {
        void sendState(boolean b);
        void initVerifyEmail(boolean b);
    }
}
