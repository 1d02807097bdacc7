/*
 * Binds notices with a title, an HTML body shown in a WebView and an optional selection checkbox.
 * setTvTye switches checkbox mode for all rows. In that mode, checking or unchecking reports the
 * notice to the Select callback set through isSelcle and records the position in arr, so the
 * checked state is restored when a row is bound again. Every row view gets this adapter as its
 * touch listener, which logs down and move events and consumes all touches.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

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
import nl.dalranor.app.mall.model.bean.GgBean;

public class GgAdapter extends CommonRecyclerAdapter<GgBean> implements View.OnTouchListener {

    private static final String TAG = "MsgAdapter";
    public Select select;
    private MultiTypeSupport<GgBean> multiTypeSupport;
    private TextView tvTye;
    private WebView tyMsg;
    private CheckBox checkBox;
    /**
     * Whether checkboxes are shown and active. It is read on each bind, so rows bound earlier keep
     * their old mode until they are bound again.
     */
    private boolean state = false;
    /**
     * Checked positions, holding only true values; unchecking removes the key. Entries are written
     * only while select is set.
     */
    private Map<Integer, Boolean> arr = new HashMap<>();

    public void isSelcle(Select select) {
        this.select = select;
    }

    public GgAdapter(Context context, List<GgBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final GgBean item, final int position) {
        // onTouch returns true, so the item view consumes all of its touch events.
        holder.itemView.setOnTouchListener(this);
        checkBox = holder.getView(R.id.rb);
        tvTye = holder.getView(R.id.tv_type);
        tyMsg = holder.getView(R.id.tv_msg);
        tvTye.setText(item.getNoticeTitle());

        // Settings are applied on every bind: DOM storage and JavaScript are on, file access from
        // the page and from file URLs is off, and the layout is single column.
        WebSettings settings = tyMsg.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The body is loaded as UTF-8 HTML with the asset folder as base URL, so relative
        // references in the notice resolve against the app's assets.
        tyMsg.loadDataWithBaseURL("file:///android_asset/", item.getNoticeBody(), "text/html", "utf-8", "");
        if (state) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (select != null) {
                        select.isSelect(item, isChecked);
                        if(isChecked){
                            arr.put(position, true);
                        }else {
                            arr.remove(position);
                        }
                    }
                }
            });
        }else{
            // The listener is removed before setChecked below, so restoring a row outside
            // selection mode does not call select.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setVisibility(View.INVISIBLE);
        }
        // A position missing from arr is unchecked. In selection mode the listener is already
        // attached, so if the restored value differs from the reused checkbox's current state, the
        // callback fires for this row.
        if (arr.get(position) != null && arr.get(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public interface Select {
        void isSelect(GgBean item, boolean isSelect);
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

        return true;
    }

    /**
     * Changes the mode only; rows already on screen show it once they are bound again.
     */
    public void setTvTye(boolean b) {
        state = b;
    }
}
