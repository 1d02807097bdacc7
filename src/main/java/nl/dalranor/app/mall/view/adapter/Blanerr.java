/*
 * Supplies pages for the carousel banner from a list of ADBean. getCount reports the list size,
 * and getView inflates lunbo_head only when no view is passed for reuse, then loads the ad's image
 * into it with Picasso.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import lcw.nle.com.mall_library.carousel.BannerAdapter;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.ADBean;

public class Blanerr extends BannerAdapter {
    private List<ADBean> list;
    private Context context;

    public Blanerr(List<ADBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView) {
        if (convertView == null)
            convertView = View.inflate(context, R.layout.lunbo_head, null);
        ImageView view = convertView.findViewById(R.id.img);
        Picasso.with(context).load(list.get(position).getImg()).into(view);
        return convertView;
    }

    /**
     * Only swaps the list that getCount and getView read; nothing here redraws the banner.
     */
    public void changUi(List<ADBean> list) {
        this.list = list;
    }
}
