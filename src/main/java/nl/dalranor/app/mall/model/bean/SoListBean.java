package nl.dalranor.app.mall.model.bean;

/**
 * Search result; nothing reads its fields.
 */
public class SoListBean {
}
