/*
 * fastjson bean for a top-level category and its nested ChildBean sub-categories. Both levels map
 * the category_id and cn_name keys onto camelCase fields.
 */
package nl.dalranor.app.mall.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A top-level category with its sub-categories.
 */
public class GoodClassBean {
    @JSONField(name = "category_id")
    private int categoryId;
    @JSONField(name = "cn_name")
    private String cnName;
    /**
     * Sub-categories of this category, kept as deserialized.
     */
    private List<ChildBean> child;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * One sub-category: the same id and name keys as the parent, plus an icon string and a boolean
     * status.
     */
    public static class ChildBean {
        @JSONField(name = "category_id")
        private int categoryId;
        @JSONField(name = "cn_name")
        private String cnName;
        private String icon;
        /**
         * Read through isStatus, the bean-style getter form for a boolean.
         */
        private boolean status;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
