/*
 * Stores the view passed to its constructor in a public field and adds no other behaviour, so the
 * contract's Presenter is implemented with an empty class body.
 */
package nl.dalranor.app.mall.presenter.activity;

import nl.dalranor.app.mall.contract.acitivity.AddChinaAddressContract;

public class AddChinaAddressPresenter implements AddChinaAddressContract.Presenter {

    public AddChinaAddressContract.View view;

    public AddChinaAddressPresenter(AddChinaAddressContract.View view) {
        this.view = view;
    }



}
