/*
 * Carries a list of strings and a selected index across Android component boundaries by
 * implementing Parcelable. writeToParcel and the protected Parcel constructor must handle the
 * fields in the same order, int first and string list second, and CREATOR links that constructor
 * to the platform's unparceling.
 */
package nl.dalranor.app.mall.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImageListBean implements Parcelable {
    private int position;
    private List<String> list;

    public ImageListBean(int position, List<String> list) {
        this.position = position;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, position then list, must match the read order in the Parcel
        // constructor, or each value is read into the wrong field.
        dest.writeInt(this.position);
        dest.writeStringList(this.list);
    }

    protected ImageListBean(Parcel in) {
        this.position = in.readInt();
        this.list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ImageListBean> CREATOR = new Parcelable.Creator<ImageListBean>() {
        @Override
        public ImageListBean createFromParcel(Parcel source) {
            return new ImageListBean(source);
        }

        @Override
        public ImageListBean[] newArray(int size) {
            return new ImageListBean[size];
        }
    };
}
