/*
 * Binds comment images from a list of relative paths, each loaded after prefixing Constant.URL; a
 * tap on a row passes that row's path to the subclass through clickImg.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public abstract class CommentImgAdapter extends CommonRecyclerAdapter<String> {

    private ImageView img;

    public CommentImgAdapter(Context cxt, List<String> datas, int itemLayoutId) {
        super(cxt, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final String item, final int position) {
        img = (ImageView) helper.getView(R.id.comment_img);
        // The list keeps the relative path, so clickImg receives it without the Constant.URL
        // prefix.
        ImageUtils.assignLoad(Constant.URL+item,img,mContext);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImg(item);
            }
        });
    }

    protected abstract void clickImg(String item);
}
