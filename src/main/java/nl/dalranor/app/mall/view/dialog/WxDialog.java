/*
 * Presents a share sheet that sends a web page link through the WeChat SDK, either from the wechat
 * button or from the wechat_friends button. The constructor creates and registers the IWXAPI
 * handle. show() builds the dialog on its first call and binds the three buttons on each call.
 * Picking a target loads the thumbnail with Glide. Only when that bitmap arrives is the sheet
 * dismissed and the title, url, share text and bitmap handed to WxShareUtils.shareWeb.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.utils.WxShareUtils;

public class WxDialog {
    public Context mContext;
    private AlertDialog dialog;
    private View view;
    private LinearLayout wechat;
    private LinearLayout wechatFraends;
    private TextView cancel;
    private IWXAPI api;
    private String tittle;
    private String url;
    private String imageUrl;

    public WxDialog(Context context, String tittle, String imageUrl, String url) {
        this.mContext = context;
        this.tittle = tittle;
        this.imageUrl = imageUrl;
        this.url = url;
        // The SDK handle is created and registered when the dialog object is built, using the same
        // app id string that shareWeb later receives.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.item_share, null);
            wechat = view.findViewById(R.id.wechat);
            wechatFraends = view.findViewById(R.id.wechat_friends);
            cancel = view.findViewById(R.id.cancel);
            dialog = new AlertDialog
                    .Builder(mContext)
                    .setContentView(view)
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }

        dialog.show();
        // Listeners are rebound on every show. They capture the dialog field, which stays the same
        // instance after the first show.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWechat(0);
            }
        });
        wechatFraends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWechat(1);
            }
        });
    }


    /**
     * scene is passed through unchanged: 0 from the wechat button, 1 from the wechat_friends
     * button.
     */
    private void shareWechat(int scene) {
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl + "?d=200x200")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The sheet stays open while the image loads. If the load fails,
                        // onResourceReady never runs, so neither the dismissal nor the share
                        // happens.
                        dialog.dismiss();
                        WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", url, tittle, mContext.getString(R.string.share), resource, scene);
                    }
                });
    }

}
