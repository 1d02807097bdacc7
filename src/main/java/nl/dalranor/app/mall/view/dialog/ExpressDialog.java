/*
 * Shows a list of WuLiuBean entries in a dialog with a close button. The view and dialog are built
 * on the first show() and reused. Every show() then creates a new ExpressAdapter2 over the list
 * from the constructor, so changes made to that list before a later show appear in it.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.fastBean.WuLiuBean;
import nl.dalranor.app.mall.view.adapter.ExpressAdapter2;

public class ExpressDialog {
    private AlertDialog dialog;
    private View view;
    public Context mContext;

    private RecyclerView recyclerView;
    private ImageView close;
    private List<WuLiuBean.DataBeanX.DataBean> list;

    public ExpressDialog(Context mContext, List<WuLiuBean.DataBeanX.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void show() {
        if (dialog == null) {
            view = View.inflate(mContext, R.layout.express, null);
            close = view.findViewById(R.id.close);
            recyclerView = view.findViewById(R.id.recyc);
            // Set only once, since the same RecyclerView is reused on later shows.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Width comes from weight(), the screen width minus 200 pixels; -2 is the platform's
            // WRAP_CONTENT value.
            dialog = new AlertDialog.Builder(mContext)

                    .setWidthAndHeight(weight(),-2)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setCancelable(true)
                    .create();

        }

        dialog.show();

        initList();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initList() {
        ExpressAdapter2 adapter2 = new ExpressAdapter2(mContext, list, R.layout.item_express);
        recyclerView.setAdapter(adapter2);

    }
    public int weight() {
        int width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        return width;
    }
}
