package nl.dalranor.app.mall.model.fastBean;

/**
 * A product of the home discount block; nothing reads its fields.
 */
public class DiscountGoodsBean {
}
