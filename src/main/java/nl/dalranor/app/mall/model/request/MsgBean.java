/*
 * An empty class with no fields or methods, so it carries no data.
 */
package nl.dalranor.app.mall.model.request;

public class MsgBean {
}
