/*
 * Pairs four void Presenter requests with four View methods; their values arrive as a MeInfoBean,
 * a PickupAddressBean or plain Strings.
 */
package nl.dalranor.app.mall.contract.acitivity;

import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;

/**
 * Unlike the other contracts here, this class does not extend BaseContrat; only its View inherits
 * from BaseView.
 */
public class UserInfoContract {
    /**
     * updateAddress takes ten String arguments by position, including is_default, so flags must be
     * passed as text and the argument order must match exactly.
     */
    public interface Presenter {
        /**
         * 获取个人信息
         */
        void getInfo();
        /**
         * 上传头像
         * @param path
         */
        void uploadImg(String path);
        /**
         * 获取地区
         */
        void getAddress(String type, String aId);
        /**
         * 上传地址
         */
        void updateAddress( String user_id,
                            String customName,
                            String phone,
                            String address,
                            String remarks,
                            String birthday,
                            String notice,
                            String is_default,
                            String address_id,
                            String type);
    }

    public interface View extends BaseView {
        void setInfo(MeInfoBean body);

        void upload(String body);

        void setAddress(PickupAddressBean body);

        void setUpdateAddress(String body);
    }
}
