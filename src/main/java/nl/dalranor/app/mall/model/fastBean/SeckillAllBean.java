/*
 * Gathers the page's banner, an agree notice and the list of sessions, all mapped by field name.
 * The session list is null, not empty, when the seckill key is missing.
 */
package nl.dalranor.app.mall.model.fastBean;

import java.util.List;

/**
 * The seckill page: banner, notice and sessions.
 */
public class SeckillAllBean {
    /**
     * Banner image URL.
     */
    private String images;
    /**
     * Null if the notice is absent from the response.
     */
    private AgreeBean agree;
    private List<SeckillBean> seckill;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public AgreeBean getAgree() {
        return agree;
    }

    public void setAgree(AgreeBean agree) {
        this.agree = agree;
    }

    public List<SeckillBean> getSeckill() {
        return seckill;
    }

    public void setSeckill(List<SeckillBean> seckill) {
        this.seckill = seckill;
    }
}
