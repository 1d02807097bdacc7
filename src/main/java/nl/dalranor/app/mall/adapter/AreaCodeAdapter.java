/*
 * Binds grouped phone area codes into a list. Each AreaCodeBean row shows its key as a section
 * header and inflates one child view per PhoneBean, showing the name and the code with a plus
 * sign. Tapping a child passes that PhoneBean to the PublicData callback registered through
 * getData.
 */
package nl.dalranor.app.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.PublicData;
import nl.dalranor.app.mall.bean.AreaCodeBean;
import nl.dalranor.app.mall.bean.PhoneBean;

public class AreaCodeAdapter extends CommonRecyclerAdapter<AreaCodeBean> {
    /**
     * Views of the row bound most recently; they are reassigned on every convert.
     */
    TextView tip;
    LinearLayout addItem;
    PublicData data;

    public AreaCodeAdapter(Context context, List<AreaCodeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void getData(PublicData data) {
        this.data = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, AreaCodeBean item, int position) {
        tip = (TextView) holder.getView(R.id.tip);
        addItem = (LinearLayout) holder.getView(R.id.item);

        // The key "#" shows the localized hot label instead of the raw key.
        if (item.getKey().equals("#"))
            tip.setText(mContext.getString(R.string.hot));
        else
            tip.setText(item.getKey());

        initItems(addItem, item.getList());
    }

    @SuppressLint("SetTextI18n")
    private void initItems(LinearLayout addItem, List<PhoneBean> list) {
        // A reused row still holds the previous group's children, so without this clear the
        // entries would pile up.
        addItem.removeAllViews();
        for (final PhoneBean bean : list) {
            View v = View.inflate(mContext, R.layout.item_phont_c, null);
            TextView name = (TextView) v.findViewById(R.id.name);
            TextView code = (TextView) v.findViewById(R.id.code);
            name.setText(bean.getCnName());
            // An area code of 31 is shown as "+31".
            code.setText("+" + bean.getAreaCode());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before getData has registered a callback are ignored.
                    if (data != null)
                        data.getData(bean);
                }
            });
            addItem.addView(v);
        }
    }

}
