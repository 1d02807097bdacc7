/*
 * Category record that fastjson fills from the keys named in each annotation and that Android
 * passes between components as a Parcelable. writeToParcel and the Parcel constructor move the
 * same eighteen fields in one fixed order, with sysmodel as its own Parcelable and categories as a
 * generic list. CREATOR rebuilds instances on the receiving side. Any new field must be written
 * and read at the same position in both methods, or every later value is read from the wrong
 * offset.
 */
package nl.dalranor.app.mall.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CategoriesItem implements Parcelable {
    @JSONField(name = "keywords")
    private String keywords;

    @JSONField(name = "icon")
    private String icon;

    @JSONField(name = "description")
    private String description;

    /**
     * Ints stay 0 when their JSON key is missing, and that 0 is what gets parceled.
     */
    @JSONField(name = "products_count")
    private int productsCount;

    @JSONField(name = "model_id")
    private int modelId;

    @JSONField(name = "sort_index")
    private int sortIndex;

    @JSONField(name = "tax_rate")
    private int taxRate;

    @JSONField(name = "is_show")
    private int isShow;

    @JSONField(name = "cn_name")
    private String cnName;

    @JSONField(name = "category_id")
    private int categoryId;

    @JSONField(name = "updated_at")
    private String updatedAt;

    @JSONField(name = "parent_id")
    private int parentId;

    /**
     * Nested object. writeParcelable requires Sysmodel to be Parcelable, and a null value comes
     * back as null after the round trip.
     */
    @JSONField(name = "sysmodel")
    private Sysmodel sysmodel;

    @JSONField(name = "is_recommend")
    private int isRecommend;

    /**
     * Kept as a String while taxRate is an int, so the two rates need different handling in
     * arithmetic.
     */
    @JSONField(name = "commission_rate")
    private String commissionRate;

    /**
     * The element type is Object, so elements must be values that Parcel can write by itself. They
     * are read back with Object's class loader.
     */
    @JSONField(name = "categories")
    private List<Object> categories;

    @JSONField(name = "custome_url")
    private String customeUrl;

    @JSONField(name = "cn_name_app")
    private String cnNameApp;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public int getProductsCount() {
        return productsCount;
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

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setSysmodel(Sysmodel sysmodel) {
        this.sysmodel = sysmodel;
    }

    public Sysmodel getSysmodel() {
        return sysmodel;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCategories(List<Object> categories) {
        this.categories = categories;
    }

    public List<Object> getCategories() {
        return categories;
    }

    public void setCustomeUrl(String customeUrl) {
        this.customeUrl = customeUrl;
    }

    public String getCustomeUrl() {
        return customeUrl;
    }

    public void setCnNameApp(String cnNameApp) {
        this.cnNameApp = cnNameApp;
    }

    public String getCnNameApp() {
        return cnNameApp;
    }

    /**
     * Labels each value with its JSON key rather than the field name; sysmodel and categories
     * print through their own toString.
     */
    @Override
    public String toString() {
        return
                "CategoriesItem{" +
                        "keywords = '" + keywords + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",description = '" + description + '\'' +
                        ",products_count = '" + productsCount + '\'' +
                        ",model_id = '" + modelId + '\'' +
                        ",sort_index = '" + sortIndex + '\'' +
                        ",tax_rate = '" + taxRate + '\'' +
                        ",is_show = '" + isShow + '\'' +
                        ",cn_name = '" + cnName + '\'' +
                        ",category_id = '" + categoryId + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",parent_id = '" + parentId + '\'' +
                        ",sysmodel = '" + sysmodel + '\'' +
                        ",is_recommend = '" + isRecommend + '\'' +
                        ",commission_rate = '" + commissionRate + '\'' +
                        ",categories = '" + categories + '\'' +
                        ",custome_url = '" + customeUrl + '\'' +
                        ",cn_name_app = '" + cnNameApp + '\'' +
                        "}";
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these calls is the wire format, and the Parcel constructor must read the same
     * types in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keywords);
        dest.writeString(this.icon);
        dest.writeString(this.description);
        dest.writeInt(this.productsCount);
        dest.writeInt(this.modelId);
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.taxRate);
        dest.writeInt(this.isShow);
        dest.writeString(this.cnName);
        dest.writeInt(this.categoryId);
        dest.writeString(this.updatedAt);
        dest.writeInt(this.parentId);
        // Writes Sysmodel's class name before its contents, which is why the reader has to supply
        // a class loader.
        dest.writeParcelable(this.sysmodel, flags);
        dest.writeInt(this.isRecommend);
        dest.writeString(this.commissionRate);
        // A null list is written as a length of -1 and comes back as an empty list, not as null.
        dest.writeList(this.categories);
        dest.writeString(this.customeUrl);
        dest.writeString(this.cnNameApp);
    }

    /**
     * Public no-argument constructor that gives the JSON mapper and other callers an empty
     * instance to fill through the setters, since the Parcel constructor is protected.
     */
    public CategoriesItem() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel carries no
     * names, so order alone matches values to fields.
     */
    protected CategoriesItem(Parcel in) {
        this.keywords = in.readString();
        this.icon = in.readString();
        this.description = in.readString();
        this.productsCount = in.readInt();
        this.modelId = in.readInt();
        this.sortIndex = in.readInt();
        this.taxRate = in.readInt();
        this.isShow = in.readInt();
        this.cnName = in.readString();
        this.categoryId = in.readInt();
        this.updatedAt = in.readString();
        this.parentId = in.readInt();
        // Uses Sysmodel's class loader so the app-defined class named in the parcel can be found.
        this.sysmodel = in.readParcelable(Sysmodel.class.getClassLoader());
        this.isRecommend = in.readInt();
        this.commissionRate = in.readString();
        // readList appends into the list it is given, so a fresh list is created first.
        this.categories = new ArrayList<Object>();
        in.readList(this.categories, Object.class.getClassLoader());
        this.customeUrl = in.readString();
        this.cnNameApp = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild CategoriesItem objects
     * from a parcel.
     */
    public static final Parcelable.Creator<CategoriesItem> CREATOR = new Parcelable.Creator<CategoriesItem>() {
        @Override
        public CategoriesItem createFromParcel(Parcel source) {
            return new CategoriesItem(source);
        }

        @Override
        public CategoriesItem[] newArray(int size) {
            // Returns an empty typed array for unparceling arrays of this class.
            return new CategoriesItem[size];
        }
    };
}
