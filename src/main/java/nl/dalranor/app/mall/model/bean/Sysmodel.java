/*
 * Carries one model entry both as a fastjson-mapped bean and as an Android Parcelable, so it can
 * be parsed from JSON and also written into a Parcel. writeToParcel and the protected Parcel
 * constructor must keep the same order: three strings, then three ints. CREATOR ties the two
 * together when Android rebuilds the object.
 */
package nl.dalranor.app.mall.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Sysmodel implements Parcelable {

    @JSONField(name = "cn_group_name")
    private String cnGroupName;

    @JSONField(name = "cn_name")
    private String cnName;

    @JSONField(name = "created")
    private String created;

    @JSONField(name = "model_id")
    private int modelId;

    @JSONField(name = "sort_index")
    private int sortIndex;

    @JSONField(name = "is_show")
    private int isShow;

    public void setCnGroupName(String cnGroupName) {
        this.cnGroupName = cnGroupName;
    }

    public String getCnGroupName() {
        return cnGroupName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsShow() {
        return isShow;
    }

    @Override
    public String toString() {
        return "Sysmodel{" +
                "cn_group_name = '" + cnGroupName + '\'' +
                ",cn_name = '" + cnName + '\'' +
                ",created = '" + created + '\'' +
                ",model_id = '" + modelId + '\'' +
                ",sort_index = '" + sortIndex + '\'' +
                ",is_show = '" + isShow + '\'' +
                "}";
    }

    /**
     * Returning 0 tells Android the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; Parcel writes a null string as null, and readString gives
     * null back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(cnGroupName);
        parcel.writeString(cnName);
        parcel.writeString(created);
        parcel.writeInt(modelId);
        parcel.writeInt(sortIndex);
        parcel.writeInt(isShow);
    }

    /**
     * Android looks this field up by the exact name CREATOR, so it must stay public, static and
     * final for unparcelling to work.
     */
    public static final Parcelable.Creator<Sysmodel> CREATOR = new Parcelable.Creator<Sysmodel>() {

        @Override
        public Sysmodel createFromParcel(Parcel parcel) {

            return new Sysmodel(parcel);
        }

        @Override
        public Sysmodel[] newArray(int i) {
            // Returns an array of i slots that all start as null.
            return new Sysmodel[i];
        }
    };

    public Sysmodel() {
    }

    /**
     * Reads in the same order that writeToParcel writes; a new field must go in the same position
     * in both methods, or every later value lands in the wrong field.
     */
    protected Sysmodel(Parcel parcel) {

        cnGroupName = parcel.readString();
        cnName = parcel.readString();
        created = parcel.readString();
        modelId = parcel.readInt();
        sortIndex = parcel.readInt();
        isShow = parcel.readInt();
    }
}
