/*
 * Empty class that declares no fields, constructors or methods.
 */
package nl.dalranor.app.mall.base;

public class BasePresenter {


}
