/*
 * Pairs an empty Presenter with a View that adds nothing to BaseView; it fixes the types but
 * requires no methods.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class CollectActivitvyContract extends BaseContrat {

    public interface Presenter {

    }

    public interface View extends BaseView {

    }

}
