/*
 * Data holder mapped by fastjson from the snake_case keys named in its annotations. It holds ids
 * for the order item, shop, product and user, plus a score, text content, image data and a nested
 * User. It has no logic beyond accessors and a toString for logging.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CommentItemBean {
    @JSONField(name = "order_item_id")
    private int orderItemId;

    @JSONField(name = "shop_id")
    private int shopId;

    /**
     * Held as one String while replyImage is a list, so any splitting into separate images happens
     * outside this class.
     */
    @JSONField(name = "images")
    private String images;

    @JSONField(name = "evaluate_id")
    private int evaluateId;

    /**
     * The creation time stays as the raw string received, and nothing here parses it.
     */
    @JSONField(name = "created")
    private String created;

    @JSONField(name = "product_id")
    private int productId;

    /**
     * An int that stays 0 when the key is absent, so a 0 here can't be told apart from a missing
     * score.
     */
    @JSONField(name = "product_score")
    private int productScore;

    @JSONField(name = "vip_id")
    private int vipId;

    /**
     * Nested User object, which is null when the JSON has no user key.
     */
    @JSONField(name = "user")
    private User user;

    @JSONField(name = "content")
    private String content;

    /**
     * The element type is Object, so each entry arrives as whatever generic value the JSON parser
     * produces for it.
     */
    @JSONField(name = "reply_image")
    private List<Object> replyImage;

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductScore(int productScore) {
        this.productScore = productScore;
    }

    public int getProductScore() {
        return productScore;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getVipId() {
        return vipId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setReplyImage(List<Object> replyImage) {
        this.replyImage = replyImage;
    }

    public List<Object> getReplyImage() {
        return replyImage;
    }

    /**
     * Starts with the label Ce and names each value by its JSON key; user prints through User's
     * toString.
     */
    @Override
    public String toString() {
        return
                "Ce{" +
                        "order_item_id = '" + orderItemId + '\'' +
                        ",shop_id = '" + shopId + '\'' +
                        ",images = '" + images + '\'' +
                        ",evaluate_id = '" + evaluateId + '\'' +
                        ",created = '" + created + '\'' +
                        ",product_id = '" + productId + '\'' +
                        ",product_score = '" + productScore + '\'' +
                        ",vip_id = '" + vipId + '\'' +
                        ",user = '" + user + '\'' +
                        ",content = '" + content + '\'' +
                        ",reply_image = '" + replyImage + '\'' +
                        "}";
    }
}
