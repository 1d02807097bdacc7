/*
 * Empty class with no fields or methods.
 */
package nl.dalranor.app.mall.model.bean;

public class Bean {
}
