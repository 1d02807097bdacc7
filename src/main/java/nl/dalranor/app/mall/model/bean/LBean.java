package nl.dalranor.app.mall.model.bean;

/**
 * An image of the carousel list; nothing reads its fields.
 */
public class LBean {
}
