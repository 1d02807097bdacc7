/*
 * Bottom sheet with two share rows and a cancel button. The constructor only stores the title,
 * image URL and link. `show()` builds the view once and attaches the listeners again on every
 * call. The cancel row and the first share row dismiss the dialog while keeping it, so the next
 * `show()` reuses the same view. The second share row calls `shareWechat(2)` and leaves the dialog
 * open.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public class ShareDialog {
    public Context mContext;
    private View view;
    private AlertDialog dialog;
    private String url;
    private String imageUrl;
    private String tittle;
    private TextView cancel;
    private LinearLayout wechat, wechatFraends;


    /**
     * Stores the title, image URL and link; no views are created until `show()`.
     */
    public ShareDialog(Context context, String tittle, String img, String url) {
        mContext = context;
        this.tittle = tittle;
        this.imageUrl = img;
        this.url = url;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.item_share, null);
            wechat = view.findViewById(R.id.wechat);
            wechatFraends = view.findViewById(R.id.wechat_friends);
            cancel = view.findViewById(R.id.cancel);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .formBottom(true)//设置弹窗方向
                    .fullWidth()
                    .setCancelable(true)
                    .create();
        }

        dialog.show();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Receives 2 from the friends row.
     */
    private void shareWechat(int flag) {
    }
}
