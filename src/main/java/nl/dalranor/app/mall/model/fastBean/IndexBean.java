package nl.dalranor.app.mall.model.fastBean;

/**
 * Home page data; it is passed around but nothing reads its fields.
 */
public class IndexBean {
}
