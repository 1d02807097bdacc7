/*
 * Unlike the first page, later pages parse straight into a list of AppraiseBean.
 */
package nl.dalranor.app.mall.model.bean;

import java.util.List;

/**
 * A later page of a product's reviews.
 */
public class MoreCommentBean2 {
    private List<AppraiseBean> data;

    public List<AppraiseBean> getData() {
        return data;
    }

    public void setData(List<AppraiseBean> data) {
        this.data = data;
    }
}
