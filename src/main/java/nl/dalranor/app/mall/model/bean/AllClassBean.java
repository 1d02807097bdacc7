/*
 * Holds one product category as returned by the server, with fastjson mapping each snake_case JSON
 * key to a field and nested subcategories kept in categories. The class is Parcelable so it can be
 * passed between Android components. writeToParcel writes the seventeen fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Plain
 * getters and setters give access to every field.
 */
package nl.dalranor.app.mall.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AllClassBean implements Parcelable {
    /**
     * Each JSONField name must match the server's key exactly, because the Java field name plays
     * no part in the mapping. A field can be renamed without affecting parsing, while changing an
     * annotation name stops that key from being read.
     */
    @JSONField(name = "keywords")
    private String keywords;
    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "products_count")
    private int productsCount;
    @JSONField(name = "model_id")
    private int modelId;
    @JSONField(name = "sort_index")
    private int sortIndex;
    /**
     * taxRate is held as an int, whereas commissionRate below is held as a String exactly as
     * received.
     */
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
    @JSONField(name = "is_recommend")
    private int isRecommend;
    @JSONField(name = "commission_rate")
    private String commissionRate;
    /**
     * Nested subcategories. CategoriesItem must be Parcelable with a CREATOR, because this list is
     * written with writeTypedList and read with createTypedArrayList.
     */
    @JSONField(name = "categories")
    private List<CategoriesItem> categories;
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

    public void setCategories(List<CategoriesItem> categories) {
        this.categories = categories;
    }

    public List<CategoriesItem> getCategories() {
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

    @Override
    public String toString() {
        // Every value, numbers included, is wrapped in single quotes and labelled with its JSON
        // key rather than the field name. categories is rendered by the list's own toString, so
        // each item's toString appears inside it.
        return
                "AllClassBean{" +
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
                        ",is_recommend = '" + isRecommend + '\'' +
                        ",commission_rate = '" + commissionRate + '\'' +
                        ",categories = '" + categories + '\'' +
                        ",custome_url = '" + customeUrl + '\'' +
                        ",cn_name_app = '" + cnNameApp + '\'' +
                        "}";
    }

    /****************parcelable **********************/
    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(keywords);
        parcel.writeString(icon);
        parcel.writeString(description);
        parcel.writeInt(productsCount);
        parcel.writeInt(modelId);
        parcel.writeInt(sortIndex);
        parcel.writeInt(taxRate);
        parcel.writeInt(isShow);
        parcel.writeString(cnName);
        parcel.writeInt(categoryId);
        parcel.writeString(updatedAt);
        parcel.writeInt(parentId);
        parcel.writeInt(isRecommend);
        parcel.writeString(commissionRate);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists stay distinct after a round trip.
        parcel.writeTypedList(categories);
        parcel.writeString(customeUrl);
        parcel.writeString(cnNameApp);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public AllClassBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. It is protected, so
     * unparceling from other packages goes through CREATOR.
     */
    protected AllClassBean(Parcel in) {
        keywords = in.readString();
        icon = in.readString();
        description = in.readString();
        productsCount = in.readInt();
        modelId = in.readInt();
        sortIndex = in.readInt();
        taxRate = in.readInt();
        isShow = in.readInt();
        cnName = in.readString();
        categoryId = in.readInt();
        updatedAt = in.readString();
        parentId = in.readInt();
        isRecommend = in.readInt();
        commissionRate = in.readString();
        categories = in.createTypedArrayList(CategoriesItem.CREATOR);
        customeUrl = in.readString();
        cnNameApp = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR to rebuild instances when
     * unparceling, including whole arrays through newArray, as createTypedArrayList does for lists
     * of this type.
     */
    public static final Creator<AllClassBean> CREATOR = new Creator<AllClassBean>() {
        @Override
        public AllClassBean createFromParcel(Parcel in) {
            return new AllClassBean(in);
        }

        @Override
        public AllClassBean[] newArray(int size) {
            return new AllClassBean[size];
        }
    };
}
