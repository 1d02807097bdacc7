/*
 * Declares eight void Presenter requests and ten View callbacks around one product: its
 * GoodDataBean, an ExpressBean, a count string, comment lists of AppraiseBean, a MoreCommentBean,
 * an int comment count and a success flag. addCar takes count and price as strings, and comment
 * paging passes page and size as strings too.
 */
package nl.dalranor.app.mall.contract.acitivity;

import java.util.List;

import nl.dalranor.app.mall.base.BaseContrat;
import nl.dalranor.app.mall.base.BaseView;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.model.bean.AppraiseBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean;
import nl.dalranor.app.mall.model.fastBean.ExpressBean;

public class ProductActvitvyContract extends BaseContrat {

    public interface Presenter {
        void getProductData(String id);

        void getExpress();

        void addCar(String count, String price);

        void initGwc();

        void getCommentData(String id);

        /**
         * loadMoreComment and loadMoreComment2 share one signature, so only the method name
         * decides which one an implementor runs.
         */
        void loadMoreComment(String id, String page, String size);

        void loadMoreComment2(String id, String page, String size);

        void addShouChang(String dataId, String state);
    }

    public interface View extends BaseView {
        void initProduct(GoodDataBean data);

        void setExpress(ExpressBean express);

        void showCount(String count);

        void addCarSucceed();

        void initComment(List<AppraiseBean> data);

        void setMore(List<AppraiseBean> data);

        void moreComment(MoreCommentBean data);

        /**
         * Data-free callback kept apart from initComment, so an empty result can be signalled
         * without passing an empty list.
         */
        void noComment();

        void setCommenCount(int count);

        void requestShouChang(boolean isSucceed);
    }

}
