/*
 * Wraps a string-to-string map so it can travel in a Parcel. writeToParcel writes the entry count
 * followed by alternating keys and values. The protected Parcel constructor reads the count, sizes
 * a HashMap from it and reads the same number of key/value pairs back. The no-arg constructor
 * leaves the map null, so setMmp must be called before the object is parceled.
 */
package nl.dalranor.app.mall.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class OrderListBean implements Parcelable {
    private Map<String, String> mmp;

    public Map<String, String> getMmp() {
        return mmp;
    }

    public void setMmp(Map<String, String> mmp) {
        this.mmp = mmp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mmp.size());
        for (Map.Entry<String, String> entry : this.mmp.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public OrderListBean() {
    }

    protected OrderListBean(Parcel in) {
        int mmpSize = in.readInt();
        // After unparceling, entry order follows HashMap iteration, not the order in which the
        // source map was written.
        this.mmp = new HashMap<String, String>(mmpSize);
        for (int i = 0; i < mmpSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.mmp.put(key, value);
        }
    }

    public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };
}
