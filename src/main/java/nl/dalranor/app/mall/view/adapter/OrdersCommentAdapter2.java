/*
 * Builds the review form for one order: each bound row shows a shop name, and under it one review
 * panel per product, each with a photo picker, a star rating and a text box. While a row is bound,
 * every product's input views are wrapped in an ItemEvaluateBean and recorded in both a map keyed
 * by order item id and a list. The list is what getArr returns to the caller that collects the
 * reviews. Photo picks are not handled here: they go to the Commit callback set through setCommit,
 * along with the product, the row position and the picker view.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.bean.OrderItemBean;
import nl.dalranor.app.mall.model.bean.ItemEvaluateBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.ImageCase;
import nl.dalranor.app.mall.view.view.StarCommentView;

public class OrdersCommentAdapter2 extends CommonRecyclerAdapter<OrderItemBean> {
    /**
     * Receiver for photo-upload requests; it may stay null, and then picker taps do nothing.
     */
    private Commit c;
    /**
     * Holds the views of the row being bound and is overwritten on each convert call, so it is
     * only valid during that call.
     */
    private LinearLayout add;
    private TextView shopName;
    private List<ItemEvaluateBean> arr = new ArrayList<>();
    /**
     * Maps each order item id to its current bean, so rebinding the same product can find and
     * replace its old entry in arr.
     */
    private Map<Object, ItemEvaluateBean> beansById = new HashMap<>();

    public OrdersCommentAdapter2(Context mContext, List<OrderItemBean> mLists, int mItemResource) {
        super(mContext, mLists, mItemResource);
    }


    @Override
    public void convert(lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder holder, final OrderItemBean item, final int position) {
        shopName = (TextView) holder.getView(R.id.shop_name);
        add = (LinearLayout) holder.getView(R.id.add);
        shopName.setText(item.getShopName());
        // Must run after add is assigned above, because init fills that container.
        init(item, position);

    }

    public void setCommit(Commit c) {
        this.c = c;
    }


    private void init(final OrderItemBean item, final int position) {
        if (item == null) {
            return;
        }
        // Clears panels from an earlier bind of this recycled row so products are not shown twice.
        add.removeAllViews();
        for (final GoodsBean orderItemsBean : item.getGoodsBean()) {
            View view = View.inflate(mContext, R.layout.adapter_evaltat_item, null);
            ImageView iv = (ImageView) view.findViewById(R.id.img);
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            final ImageCase camare = (ImageCase) view.findViewById(R.id.iv_camera);
            // Prepares the picker before the upload listener is attached below.
            camare.initImg();
            final EditText et = (EditText) view.findViewById(R.id.et_evalue);
            final StarCommentView sc = (StarCommentView) view.findViewById(R.id.iv_star);
            tv.setText(orderItemsBean.getCnName());
            camare.getUpLoadListener(new ImageCase.Upload() {
                @Override
                public void UploadListener() {
                    if (c != null) {
                        c.commitPicture(orderItemsBean,position, camare);
                    }
                }
            });
            ItemEvaluateBean evaluateBean = new ItemEvaluateBean();
            evaluateBean.setImageCase(camare);
            evaluateBean.setOrderItemId(orderItemsBean.getOrderItemId());
            evaluateBean.setScore(sc);
            evaluateBean.setContent(et);
            // put returns the bean stored earlier for this id, or null the first time, and indexOf
            // finds that bean's slot in arr. For example, binding item 5 once appends at index 0,
            // and binding it again replaces index 0. A null result gives -1, because arr only ever
            // receives new beans.
            int index = arr.indexOf(beansById.put(orderItemsBean.getOrderItemId(), evaluateBean));
            if (index >= 0) {
                arr.set(index, evaluateBean);
            } else {
                arr.add(evaluateBean);
            }
            // Photo paths that contain "http" are loaded as they are; any other path is first
            // prefixed with Constant.URL.
            if (orderItemsBean.getPhotoUrl().contains("http")) {
                ImageUtils.assignLoad(orderItemsBean.getPhotoUrl(), iv, mContext);
            } else {
                ImageUtils.assignLoad(Constant.URL + orderItemsBean.getPhotoUrl(), iv, mContext);
            }
            add.addView(view);
        }

    }

    /**
     * Holds one entry per product bound so far; a later bind of the same product replaces its entry.
     */
    public List<ItemEvaluateBean> getArr() {
        return arr;
    }

    public interface Commit {

        void commitPicture(GoodsBean orderItemsBean,int position,ImageCase i);

    }
}
