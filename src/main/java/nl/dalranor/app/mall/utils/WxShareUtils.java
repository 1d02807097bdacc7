/*
 * Shares a web page link to WeChat. It creates an API handle for the given app id and stops with a
 * short toast if WeChat is not installed. Otherwise it wraps the url, title, description and
 * thumbnail into a webpage message and sends it to a chat or to the timeline.
 */
package nl.dalranor.app.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    /**
     * 分享网页链接
     *
     * @param context 上下文
     * @param appId 微信 app_id
     * @param url 链接地址
     * @param title 链接标题
     * @param description 链接描述
     * @param thumb 用于显示的图片
     * @param scene 场景 0分享到好友 1分享至朋友圈
     */
    public static void shareWeb(Context context,String appId,String url,String title,String description,Bitmap thumb,int scene)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

       // Returning here means no message is built and no request is sent.
       if(!api.isWXAppInstalled())
       {
           Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
           return;
       }
       WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title=title;
        msg.description=description;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Only 0 selects a chat session; every other value, not just 1, goes to the timeline.
        if (scene==0)
        req.scene = SendMessageToWX.Req.WXSceneSession;            //0是分享到好友 1是分享至朋友圈
        else req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

}
