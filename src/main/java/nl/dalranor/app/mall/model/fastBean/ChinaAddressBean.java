/*
 * Declares no fields or methods, so parsing JSON into it keeps no keys.
 */
package nl.dalranor.app.mall.model.fastBean;

public class ChinaAddressBean {
}
