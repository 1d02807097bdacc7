/*
 * Shows a product's details from a GoodDataBean handed to newInstance: its property value,
 * relevance codes, name, spec names, optional detail text and a vertical list of detail images.
 * The bean is kept in a static field, not in the fragment's arguments, so every instance reads
 * whichever bean was passed most recently. initView must bind the views before initData fills
 * them. initData checks the bean, then runs initInfo, setSpec and setProductListImg in that order.
 * Tapping an image opens ImgBrowseActivity with the full image list and the tapped index.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.bean.GoodDataBean;
import nl.dalranor.app.mall.bean.GoodsBean;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.view.activity.ImgBrowseActivity;
import nl.dalranor.app.mall.view.adapter.ImageListAdapter;

public class ProductInfoFragment extends BaseFragment {

    private static final String TAG = "ProductInfoFragment";

    private TextView shopCode;
    private TextView shopName;
    private TextView shopGuige;
    private TextView shopProduct;
    private TextView productInfo;

    /**
     * Static, so all instances share it; each newInstance call overwrites it.
     */
    public static GoodDataBean GoodDataBean;
    private RecyclerView mListImg;
    private ImageListBean bean;

    public static ProductInfoFragment newInstance(GoodDataBean goodList) {
        ProductInfoFragment productInfoFragment = new ProductInfoFragment();
        GoodDataBean = goodList;
        return productInfoFragment;
    }

    @Override
    protected void initBar() {

    }

    @Override
    protected void initView(View view) {
        shopCode = view.findViewById(R.id.shop_code);
        shopName = view.findViewById(R.id.shop_name);
        shopGuige = view.findViewById(R.id.shop_guige);
        shopProduct = view.findViewById(R.id.shop_product);
        productInfo = view.findViewById(R.id.product_info);
        mListImg = view.findViewById(R.id.recyc);
    }

    @Override
    protected void initData() {
        // Any exception while filling the views is caught and dropped, so a failure part-way
        // leaves the earlier views filled and the later ones untouched.
        try {
            // A missing bean shows nothing and raises no toast; an empty goods list toasts and
            // stops before any view is set.
            if (GoodDataBean == null) {
                return;
            }
            if (GoodDataBean.getGoods() == null || GoodDataBean.getGoods().size() <= 0) {
                toast("Get product spec info error");
                return;
            }
            initInfo(GoodDataBean);
            if (GoodDataBean.getGoods() != null) {
                setSpec(GoodDataBean.getGoods());
            } else {
                toast("Get produce Spec error");
            }
            setProductListImg();
        } catch (Exception e) {
        }
    }

    /*
    spec setting
     */
    private void setSpec(List<GoodsBean> mGoodsBeans) {
        // Each spec name is followed by a space, e.g. specs "S" and "M" give "S M ".
        String spec = "";
        for (GoodsBean goodsBean : mGoodsBeans) {
            spec += goodsBean.getSpecName() + " ";
        }
        shopGuige.setText(spec);
    }

    /*
    product property, codes, name and detail text
     */
    private void initInfo(GoodDataBean bean) {
        if (bean == null) {
            return;
        }
        // A null photo list stops here, before any text view is set.
        if (bean.getPhotoBeans() == null) {
            return;
        }

        // Only the first property value is shown; a null or empty property list throws here, and
        // initData's catch absorbs it.
        shopProduct.setText(bean.getPropBeans().get(0).getPropValue());
        String goodsCode = "";
        for (GoodsBean gb : bean.getGoods()) {
            goodsCode += gb.getRelevanceCode() + " ";
        }
        shopCode.setText(goodsCode);
        shopName.setText(bean.getCnName());
        // The detail view is hidden when the text is null or only whitespace, and shown otherwise.
        if (bean.getSubDetail() == null) {
            productInfo.setVisibility(View.GONE);
            return;
        }
        if (bean.getSubDetail().trim().length() > 0) {
            productInfo.setVisibility(View.VISIBLE);
            productInfo.setText(bean.getSubDetail());
        } else {
            productInfo.setVisibility(View.GONE);
        }
    }

    /*
    setting product images
     */
    private void setProductListImg() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mListImg.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not scroll by itself inside a scrolling parent.
        mListImg.setNestedScrollingEnabled(false);
        final List<String> arr = GoodDataBean.getMainDetail();
        ImageListAdapter imageListAdapter = new ImageListAdapter(context, arr, R.layout.image_list) {
            @Override
            protected void openImg(String data) {
                // indexOf returns the first match, so duplicate URLs all open at the first one's
                // index.
                int pos = arr.indexOf(data);
                bean = new ImageListBean(pos, arr);
                Intent intent = new Intent(context, ImgBrowseActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        };
        mListImg.setAdapter(imageListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_info;
    }
}
