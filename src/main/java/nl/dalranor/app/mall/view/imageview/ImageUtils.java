package nl.dalranor.app.mall.view.imageview;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import nl.dalranor.app.mall.R;

/**
 * Loads an image URL, as given, into an ImageView (Glide) or a SimpleDraweeView (Fresco).
 */
public class ImageUtils {

    /**
     * Shows the default picture while loading and when the load fails.
     */
    public static void assignLoad(String url, ImageView imageView, Context context) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.moren).error(R.drawable.moren);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Decodes the image at width x height pixels.
     */
    public static void assignLoad(String url, SimpleDraweeView draweeView, int width, int height) {
        if (url == null) {
            draweeView.setImageURI((Uri) null);
            return;
        }
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build())
                .build());
    }

    public static void load(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(String url, SimpleDraweeView draweeView) {
        draweeView.setImageURI(url);
    }

    public static void loadImg(String url, ImageView imageView, Context context) {
        load(url, imageView, context);
    }
}
