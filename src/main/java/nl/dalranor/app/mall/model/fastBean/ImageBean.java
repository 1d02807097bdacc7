/*
 * Groups the image slots of one fastjson-parsed response into ADBean lists ("carousel", "AD") and
 * single ADBean objects ("background", "discount", "new"). Each slot is null when its key is
 * absent.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImageBean {

    @JSONField(name = "carousel")
    public List<ADBean> carousel;

    @JSONField(name = "background")
    public ADBean background;

    @JSONField(name = "discount")
    public ADBean discount;

    /**
     * The uppercase key "AD" is bound only through this annotation, since the field name differs.
     */
    @JSONField(name = "AD")
    public List<ADBean> adList;

    /**
     * The key "new" is a Java keyword, so the field is named newX and the annotation supplies the
     * real key.
     */
    @JSONField(name = "new")
    public ADBean newX;

    public List<ADBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<ADBean> carousel) {
        this.carousel = carousel;
    }

    public ADBean getBackground() {
        return background;
    }

    public void setBackground(ADBean background) {
        this.background = background;
    }

    public ADBean getDiscount() {
        return discount;
    }

    public void setDiscount(ADBean discount) {
        this.discount = discount;
    }

    public List<ADBean> getAdList() {
        return adList;
    }

    public void setAdList(List<ADBean> adList) {
        this.adList = adList;
    }

    public ADBean getNewX() {
        return newX;
    }

    public void setNewX(ADBean newX) {
        this.newX = newX;
    }
}
