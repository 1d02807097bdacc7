/*
 * Wraps one product under the key product; the field is null when that key is absent.
 */
package nl.dalranor.app.mall.model.fastBean;

/**
 * A recommended product.
 */
public class RecommendBean {
    private ProductBeanXX product;

    public ProductBeanXX getProduct() {
        return product;
    }

    public void setProduct(ProductBeanXX product) {
        this.product = product;
    }
}
