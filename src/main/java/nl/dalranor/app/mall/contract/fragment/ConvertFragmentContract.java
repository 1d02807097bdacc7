/*
 * Declares one commit request taking a code String and a View method, commitState, that also takes
 * a String.
 */
package nl.dalranor.app.mall.contract.fragment;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class ConvertFragmentContract extends BaseContrat {
    public interface Presenter{
        void commit(String code);
    }

    public interface View extends BaseView {
        void commitState(String code);
    }
}
