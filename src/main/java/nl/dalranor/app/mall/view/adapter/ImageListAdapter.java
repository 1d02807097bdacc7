/*
 * Binds a list of image path strings to rows that each hold one ImageView, loading each image with
 * Glide and passing the string of a tapped row to the subclass through openImg. Every load uses
 * the options built by getRequestOptions.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.Constant;

public abstract class ImageListAdapter extends CommonRecyclerAdapter<String> {
    private ImageView img;
    private Context mContext;

    public ImageListAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext=context;
    }

    @Override
    public void convert(ViewHolder holder, final String item, final int position) {

        img = (ImageView) holder.getView(R.id.img);
        // Any string containing "http" is loaded as given. Anything else is prefixed, so
        // "img/a.jpg" becomes Constant.URL + "img/a.jpg".
        if (item.contains("http")) {
            Glide.with(mContext)
                    .load(item)
                    .apply(getRequestOptions())
                    .into(img);
        } else {
            Glide.with(mContext)
                    .load(Constant.URL + item)
                    .apply(getRequestOptions())
                    .into(img);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImg(item);
            }
        });

    }

    /**
     * Builds a new options object on each call, with the moren drawable on load failure, the
     * memory cache left on, every disk cache variant stored, and the image scaled with fitCenter.
     */
    public RequestOptions getRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.moren);
        requestOptions.skipMemoryCache(false);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.fitCenter();
        return requestOptions;
    }

    /**
     * Receives the tapped row's string as stored in the list, without the URL prefix added for
     * loading.
     */
    protected abstract void openImg(String item);
}
