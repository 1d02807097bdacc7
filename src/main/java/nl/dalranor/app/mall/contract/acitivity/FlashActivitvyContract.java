/*
 * Pairs three argument-free Presenter methods with a View offering a no-argument startToActvity, a
 * string through showTiem and an image URL string.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;

public class FlashActivitvyContract extends BaseContrat {

    public interface Presenter {
        void initData();

        void stopTime();

        void getImage();
    }

    public interface View extends BaseView {
        void startToActvity();

        void showTiem(String msg);

        void setImageUrl(String urls);

    }

}
