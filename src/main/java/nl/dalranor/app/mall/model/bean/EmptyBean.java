package nl.dalranor.app.mall.model.bean;

/**
 * @描述 不需要解析Bean时的占位Bean
 */

public class EmptyBean {
}
