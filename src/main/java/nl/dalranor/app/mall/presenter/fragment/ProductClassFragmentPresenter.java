/*
 * Declares an empty presenter class with no fields or methods.
 */
package nl.dalranor.app.mall.presenter.fragment;

public class ProductClassFragmentPresenter {
}
