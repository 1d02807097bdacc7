/*
 * Pairs an empty Presenter with a View that adds nothing to BaseView, so implementors owe no
 * methods of their own.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class AddChinaAddressContract extends BaseContrat {

    public interface Presenter {

    }

    public interface View extends BaseView {

    }

}
