package nl.dalranor.app.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import nl.dalranor.app.mall.R;

/**
 * Spinner rows of strings, each inflated from layoutId and shown in its R.id.tv.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final List<String> mData;
    private final Context mContext;
    private final int mLayoutId;

    public SpinnerAdapter(List<String> data, Context context, int layoutId) {
        this.mData = data;
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, mLayoutId, null);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(mData.get(position));
        return convertView;
    }
}
