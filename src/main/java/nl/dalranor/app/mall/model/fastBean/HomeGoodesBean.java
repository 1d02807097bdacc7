package nl.dalranor.app.mall.model.fastBean;

/**
 * Home product list; nothing reads its fields.
 */
public class HomeGoodesBean {
}
