/*
 * Handles push library broadcasts by their action. Registration ids, custom messages, rich push
 * callbacks and connection changes are only logged. A received notification is passed to
 * processCustomMessage. An opened notification has its JSON extra parsed into a TuiBean, a screen
 * chosen from its type, extras copied and flags set, and that screen started. Any exception in
 * onReceive is swallowed, so a bad payload or missing bundle ends handling silently.
 */
package nl.dalranor.app.mall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import cn.jpush.android.api.JPushInterface;
import nl.dalranor.app.mall.model.bean.TuiBean;
import nl.dalranor.app.mall.view.activity.ClassProductActivity;
import nl.dalranor.app.mall.view.activity.DetailActivity;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.activity.OrderEvaluateActivity;
import nl.dalranor.app.mall.view.activity.ProductActivity;
import nl.dalranor.app.mall.view.activity.SaleActivity;
import nl.dalranor.app.mall.view.activity.SecKillActivity;
import nl.dalranor.app.mall.view.activity.SetActivity;
import nl.dalranor.app.mall.view.activity.ShopIndexActivity;
import nl.dalranor.app.mall.view.activity.SoActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras returns null when the intent carries no extras; the first bundle call then
            // throws, and the catch below absorbs it.
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                String json=bundle.getString(JPushInterface.EXTRA_EXTRA);
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知"+json);
                Intent i;
                // A null parse result falls back to SetActivity. Malformed JSON throws, so no
                // screen is started.
                TuiBean t = JSONObject.parseObject(json, TuiBean.class);
                if (t == null) {
                    i = new Intent(context, SetActivity.class);
                } else {
                    // Each type branch except 9 reads getData(), so a payload with a type but no
                    // data throws and is swallowed. Example: type 7 opens MainActivity with page
                    // 2, type 8 opens it with page 0, and an unlisted type such as 11 falls
                    // through to SetActivity.
                    if (t.getType() == 4) {//订单详情
                        i = new Intent(context, DetailActivity.class);
                        // Prefixing an empty string stores the id as a String extra rather than as
                        // its own type.
                        i.putExtra("ORDERID", "" + t.getData().getGatherId());
                    } else if (t.getType() == 5) {//去评价
                        i = new Intent(context, OrderEvaluateActivity.class);
                        i.putExtra("orderId", "" + t.getData().getEvaludateGatherId());
                    } else if (t.getType() == 1) {//专场
                        i = new Intent(context, SaleActivity.class);
                        i.putExtra("url", t.getData().getUrl());
                    } else if (t.getType() == 2) {//分类商品
                        i = new Intent(context, ClassProductActivity.class);
                        i.putExtra("type", "" + t.getData().getId());
                        i.putExtra("name", "");
                    } else if (t.getType() == 3) {//商品详情
                        i = new Intent(context, ProductActivity.class);
                        i.putExtra("productId", t.getData().getId() + "");
                    } else if (t.getType() == 6) {//店铺
                        i = new Intent(context, ShopIndexActivity.class);
                        // Unlike the category and product branches, the shop id is passed with
                        // whatever type getId returns, not converted to a String.
                        i.putExtra("shopId", t.getData().getId());
                    } else if (t.getType() == 8) {//首页
                        i = new Intent(context, MainActivity.class);
                        i.putExtra("page", 0);
                    } else if (t.getType() == 9) {//秒杀
                        i = new Intent(context, SecKillActivity.class);
                    } else if (t.getType() == 10) {//搜索
                        i = new Intent(context, SoActivity.class);
                        i.putExtra("name", "" + t.getData().getKeyWord());
                    } else if (t.getType() == 7) {//订单
                        i = new Intent(context, MainActivity.class);
                        i.putExtra("page", 2);
                    } else {
                        i = new Intent(context, SetActivity.class);
                    }
                }
                // Copies every push extra after the specific keys, so a push extra with the same
                // key overwrites the value set above.
                i.putExtras(bundle);
                // NEW_TASK is required to start an activity from a receiver's non-activity
                // context. CLEAR_TOP finishes activities above an existing instance of the target
                // so that instance comes to the front.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: ");

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds an intent for a freshly received notification in the same way as the opened branch.
     * The differences: type 5 uses the key ORDERID, and type 8 sets no page.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // Reads the payload through a literal key rather than the constant used by the opened
        // branch.
        String content = bundle.getString("cn.jpush.android.EXTRA");
        Intent i;
        // Parse failures and null data here throw back up to onReceive's catch.
        TuiBean t = JSONObject.parseObject(content, TuiBean.class);
        if (t == null) {
            i = new Intent(context, SetActivity.class);
        } else {
            if (t.getType() == 4) {//订单详情
                i = new Intent(context, DetailActivity.class);
                i.putExtra("ORDERID", "" + t.getData().getGatherId());
            } else if (t.getType() == 5) {//去评价
                i = new Intent(context, OrderEvaluateActivity.class);
                i.putExtra("ORDERID", "" + t.getData().getEvaludateGatherId());
                Log.i(TAG, "processCustomMessage: "+t.getData().getEvaludateGatherId());
            } else if (t.getType() == 1) {//专场
                i = new Intent(context, SaleActivity.class);
                i.putExtra("url", t.getData().getUrl());
            } else if (t.getType() == 2) {//分类商品
                i = new Intent(context, ClassProductActivity.class);
                i.putExtra("type", "" + t.getData().getId());
                i.putExtra("name", "");
            } else if (t.getType() == 3) {//商品详情
                i = new Intent(context, ProductActivity.class);
                i.putExtra("productId", t.getData().getId() + "");
            } else if (t.getType() == 6) {//店铺
                i = new Intent(context, ShopIndexActivity.class);
                i.putExtra("shopId", t.getData().getId());
            } else if (t.getType() == 8) {//首页
                i = new Intent(context, MainActivity.class);
            } else if (t.getType() == 9) {//秒杀
                i = new Intent(context, SecKillActivity.class);
            } else if (t.getType() == 10) {//搜索
                i = new Intent(context, SoActivity.class);
                i.putExtra("name", "" + t.getData().getKeyWord());
            } else if (t.getType() == 7) {//订单
                i = new Intent(context, MainActivity.class);
                i.putExtra("page", 2);
            } else {
                i = new Intent(context, SetActivity.class);
            }
        }
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

    }


}
