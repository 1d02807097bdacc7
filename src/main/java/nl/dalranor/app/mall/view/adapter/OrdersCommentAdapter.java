/*
 * Binds order items to review rows, each showing the product image and name, a text field and a
 * camera view. When a row's camera view fires its upload callback, the adapter remembers that
 * row's camera view and passes the item and its position to the Commit listener's commitPicture. A
 * later addUrl call hands the URL to the remembered view. The row view fields are overwritten by
 * each convert call, so they point at the most recently bound row.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.OrderItemsItem;
import nl.dalranor.app.mall.view.imageview.ImageUtils;
import nl.dalranor.app.mall.view.view.ImageCase;

public class OrdersCommentAdapter extends CommonRecyclerAdapter<OrderItemsItem> {

    private SimpleDraweeView img;
    private TextView tvName;
    private LinearLayout moreView;
    private ImageCase camare;
    /**
     * Camera view of the row whose upload callback fired last; addUrl uses it in preference to
     * camare.
     */
    private ImageCase requestCamare;
    private EditText etText;
    private Commit commitListener;
    private Context mContext;

    public void setCommit(Commit commitListener) {
        this.commitListener = commitListener;

    }

    private List<String> arr = new ArrayList();

    public OrdersCommentAdapter(Context context, List<OrderItemsItem> data, int layoutID) {
        super(context, data, layoutID);
        this.mContext = context;
    }

    public interface Commit {
        void commitText(OrderItemsItem orderItem);

        void commitPicture(OrderItemsItem orderItem, int position);

    }

    @Override
    public void convert(ViewHolder holder, final OrderItemsItem orderIteme, final int position) {
        img = holder.getView(R.id.img);
        tvName = holder.getView(R.id.tv_name);
        moreView = holder.getView(R.id.ll_more);
        camare = holder.getView(R.id.iv_camera);
        // Captured in a final local because camare is overwritten by every later bind, and the
        // callback must record this row's view rather than whichever row was bound last.
        final ImageCase rowCamare = camare;
        etText = holder.getView(R.id.et_evalue);

        Log.i("haha", "convert: "+orderIteme.getOrderItemId());

        ImageUtils.assignLoad("https://shop-images.example" + orderIteme.getPhotoUrl(), img, 200, 200);
        tvName.setText(orderIteme.getCnName());
        if (position == 0) {
            moreView.setVisibility(View.VISIBLE);
        }
        camare.getUpLoadListener(new ImageCase.Upload() {
            @Override
            public void UploadListener() {
                requestCamare = rowCamare;
                if (commitListener != null) {
                    // The item is looked up by the position captured at bind time, and nothing is
                    // sent when no Commit listener is set.
                    commitListener.commitPicture(mData.get(position), position);
                }
            }
        });

    }

    /**
     * Goes to the camera view of the row that last requested a picture, or else the one stored by
     * the most recent convert call. The field is null until a row has been bound.
     */
    public void addUrl(String url) {
        (requestCamare != null ? requestCamare : camare).addUrl(url);

    }

}
