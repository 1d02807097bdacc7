/*
 * Declares one argument-free logOut request and a View method, logOutState, that takes a single
 * boolean.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class SetContract extends BaseContrat {
    public interface View extends BaseView {
        void logOutState(boolean b);
    }

    public interface Presenter{
        void logOut();
    }
}
