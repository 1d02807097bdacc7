/*
 * Offers a bottom sheet for sharing a web link (title, thumbnail image, description) through the
 * Umeng share library: show() builds the sheet once, then attaches the button listeners on every
 * call. The wechat button shares to SHARE_MEDIA.WEIXIN directly and the friends button goes
 * through shareWechat(2) to WEIXIN_CIRCLE; both close the sheet and report the outcome through
 * umShareListener's toasts. The context is cast to Activity when sharing, so it must be one.
 */
package nl.dalranor.app.mall.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import nl.dalranor.app.mall.R;

public class ShareFindDialog {
    private AlertDialog dialog;
    public Context mContext;
    private LinearLayout wechat, wechatFraends;
    private View view;
    private String tittle, imageUrl, url, info;
    private TextView cancel;

    /**
     * The four strings are stored as given and read only when a share button is tapped.
     */
    public ShareFindDialog(Context mContext, String tittle, String imageUrl, String url, String info) {
        this.mContext = mContext;
        this.tittle = tittle;
        this.imageUrl = imageUrl;
        this.url = url;
        this.info = info;
    }

    public void show() {
        // The sheet and its views are created on the first call and reused after that.
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.item_share, null);
            wechat = (LinearLayout) view.findViewById(R.id.wechat);
            wechatFraends = (LinearLayout) view.findViewById(R.id.wechat_friends);
            cancel=(TextView)view.findViewById(R.id.cancel);
            dialog = new AlertDialog.Builder(mContext).setContentView(view)
                    .formBottom(true)
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
        // Listeners are set after each show and replace those of earlier calls, so every button
        // keeps exactly one handler.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is built from the stored URL string and used as the link's thumbnail.
                UMImage image = new UMImage(mContext, imageUrl);
                UMWeb web = new UMWeb(url);
                web.setTitle(tittle);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(info);//描述
                // The cast throws ClassCastException if the dialog was built with a context that
                // is not an Activity.
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                // The sheet closes right after the share starts; the result arrives later through
                // umShareListener.
                dialog.dismiss();
            }
        });
        wechatFraends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(2);
            }
        });
    }

    /**
     * Only success and error are shown to the user; start and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mContext,mContext.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mContext, mContext.getString(R.string.share_fail), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The argument picks the target: 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE, and any other value
     * builds the media but neither shares nor closes the sheet.
     */
    private void shareWechat(int a) {
        UMImage image = new UMImage(mContext, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(tittle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(info);//描述
        if (a==1) {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
            dialog.dismiss();
        }
        if (a==2){
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dialog.dismiss();}
    }

}
