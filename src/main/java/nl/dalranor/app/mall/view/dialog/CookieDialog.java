/*
 * Shows a consent dialog that back presses and outside touches cannot cancel; a subclass supplies
 * commitAgree to act on agreement. The underlined info text opens a web page through an
 * ACTION_VIEW intent. Only dissmiss closes it, and it also drops the dialog so the next show
 * rebuilds the layout.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nl.dalranor.app.mall.R;

public abstract class CookieDialog {
    private AlertDialog dialog;
    public Context mContext;
    private View view;
    private TextView info,tittle;
    private Button commit;

    public CookieDialog(Context context) {
        this.mContext = context;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.dialog_cookie, null);
            info=view.findViewById(R.id.tv_info);
            tittle=view.findViewById(R.id.tv_tittle);
            commit=view.findViewById(R.id.commit);
            info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            dialog = new AlertDialog.Builder(mContext).setContentView(view).setCancelable(false).create();
        }
        dialog.show();
        // Listeners are attached again after every show and replace the earlier ones.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://www.example-shop.example/cookies.html");
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });
        // Agreeing only calls commitAgree; the dialog stays open until dissmiss runs.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitAgree();
            }
        });
    }

    public void dissmiss(){
        dialog.dismiss();
        dialog=null;
    }

    protected abstract void commitAgree();
}
