/*
 * Shows messages as rows with a sender label, an HTML body rendered in a WebView and a selection
 * checkbox. setTvTye switches selection mode on or off. In selection mode the checkboxes are
 * visible, each change goes to the Select callback from isSelcle, and checked rows are recorded by
 * position in arr. Outside it the checkboxes are hidden. The adapter is also every row's touch
 * listener and logs presses and moves.
 */
package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.MultiTypeSupport;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.MsgBean;

public class MsgAdapter extends CommonRecyclerAdapter<MsgBean.DataBean> implements View.OnTouchListener {
    private static final String TAG = "MsgAdapter";
    private TextView tvTye;
    private WebView tyMsg;
    private MultiTypeSupport<MsgBean.DataBean> multiTypeSupport;
    public Select select;
    /**
     * Selection mode flag. A change affects only rows bound afterwards, so the caller has to
     * refresh the list to apply it.
     */
    private boolean state = false;
    private CheckBox checkBox;
    /**
     * Checked positions map to true. Unchecking removes the entry instead of storing false. Keys
     * are the positions passed to convert.
     */
    private Map<Integer, Boolean> arr = new HashMap<>();

    public MsgAdapter(Context context, List<MsgBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public interface Select {
        void isSelect(MsgBean.DataBean item, boolean isSelect);
    }

    public void isSelcle(Select select) {
        this.select = select;
    }

    @Override
    public void convert(ViewHolder holder, final MsgBean.DataBean item, final int position) {
        holder.itemView.setOnTouchListener(this);
        checkBox = (CheckBox) holder.getView(R.id.rb);
        tvTye = (TextView) holder.getView(R.id.tv_type);
        tyMsg = (WebView) holder.getView(R.id.tv_msg);

        tvTye.setText(item.getMessage().getSender());

        // The WebView may be a recycled one, so its settings are applied on every bind: scripts
        // and file access off, DOM storage on, and content laid out in a single column.
        WebSettings webSettings = tyMsg.getSettings();
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //不支持js
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The body is loaded as HTML text, and relative references in it resolve against the asset
        // folder given as the base URL.
        tyMsg.loadDataWithBaseURL("file:///android_asset/", item.getMessage().getBody(), "text/html", "utf-8", "");

        // The box takes this row's state before the row's listener is attached, so no listener
        // fires for it. Unchecked positions have no entry.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(arr.get(position) != null && arr.get(position));
        if (state) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (select != null) {
                        select.isSelect(item, isChecked);
                        // The map changes only when a callback is set. Without one, checks are not
                        // remembered across rebinds.
                        if (isChecked) {
                            arr.put(position, true);
                        } else {
                            arr.remove(position);
                        }
                    }
                }
            });
        } else {
            checkBox.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i(TAG, "onTouch(按下): " + event.getX() + "===" + event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(TAG, "onTouch(移动): " + event.getX() + "===" + event.getY());
                break;
        }
        // Returning true consumes every event the row receives, so the row's own click handling
        // does not run.
        return true;
    }

    public void setTvTye(boolean position) {
        state = position;
    }
}
