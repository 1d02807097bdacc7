/*
 * Binds each review row in a list: the reviewer's avatar and name, the review text, a star score
 * and a four-column grid of review photos. convert fills these views from one AppraiseBean.
 * Tapping a photo builds an ImageListBean from the photo list and the tapped index, and hands it
 * to ImgBrowseActivity under the "data" extra. The view fields and the bean field hold only what
 * the latest bind or click set.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.AppraiseBean;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.activity.ImgBrowseActivity;
import nl.dalranor.app.mall.view.view.StarView;

public class AppraiseAdapter extends CommonRecyclerAdapter<AppraiseBean> {
    private static final String TAG = "AppraiseAdapter";
    private Context mContext;
    private ImageView head;
    private TextView name;
    private TextView comment;
    private StarView starView;
    private RecyclerView imgList;
    /**
     * Written only by the photo click handler, just before it is put into the intent; convert's
     * parameter of the same name shadows it.
     */
    private ImageListBean bean;

    public AppraiseAdapter(Context context, List<AppraiseBean> mData, int item) {
        super(context, mData, item);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, AppraiseBean bean, int position) {
        head = holder.getView(R.id.iv_head);
        name = holder.getView(R.id.tv_name);
        comment = holder.getView(R.id.tv_comment);
        starView = holder.getView(R.id.star);
        imgList = holder.getView(R.id.wr_img);
        //头像
        if (bean.getUser() != null && bean.getUser().getHeaderImg() != null && bean.getUser().getHeaderImg().length() > 0) {
            // Relative paths get Constant.URL prepended, while a path containing "http" is loaded
            // as is. Rounded corners are applied first and the result is then circle-cropped.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(35)).circleCrop();
            Glide.with(mContext).load(bean.getUser().getHeaderImg().contains("http") ? bean.getUser().getHeaderImg() : Constant.URL + bean.getUser().getHeaderImg()).apply(options).into(head);

        }
        // A missing user sets an empty name, so the row always gets a value here.
        name.setText(bean.getUser() != null ? bean.getUser().getName() : "");
        comment.setText(bean.getContent());
        starView.showStar(bean.getProductScore());
        // Each bind gives the photo grid its own new four-column manager.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 4);
        imgList.setLayoutManager(linearLayoutManager);//布局管理器
        Log.i(TAG, "convert: " + bean.getImages());
        // getImages holds a JSON array of image strings; an empty string clears the grid's
        // adapter.
        if (bean.getImages().length() > 0) {
            List<String> arr = JSON.parseArray(bean.getImages(), String.class);
            imgList.setAdapter(new CommentImgAdapter(mContext, arr, R.layout.item_commet_img) {
                @Override
                protected void clickImg(String img) {
                    // indexOf returns the first match, so duplicate URLs open the browser at the
                    // first copy's index; e.g. tapping the third item of [a, b, a] opens at index
                    // 0.
                    int index = arr.indexOf(img);
                    AppraiseAdapter.this.bean = new ImageListBean(index, arr);
                    Intent intent = new Intent(mContext, ImgBrowseActivity.class);
                    intent.putExtra("data", AppraiseAdapter.this.bean);
                    mContext.startActivity(intent);

                }
            });
        } else {
            imgList.setAdapter(null);
        }


    }
}
