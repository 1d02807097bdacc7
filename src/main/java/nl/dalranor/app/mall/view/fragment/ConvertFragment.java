/*
 * Lets the user enter a number, sends it to ConvertFragmentPresenter and reacts to the result by
 * steering the host CardPackageActivity. The presenter's answer arrives in commitState, which
 * clears the field, refreshes one list in the host and switches its pager to the matching page.
 */
package nl.dalranor.app.mall.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.ConvertFragmentContract;
import nl.dalranor.app.mall.presenter.fragment.ConvertFragmentPresenter;
import nl.dalranor.app.mall.view.activity.CardPackageActivity;

public class ConvertFragment extends BaseFragment implements ConvertFragmentContract.View,View.OnClickListener {
    private EditText mEtNumber;
    private Button mBtOk;
    public ConvertFragmentPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convert;
    }

    @Override
    protected void initBar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ConvertFragmentPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        mEtNumber = (EditText) view.findViewById(R.id.et_number);
        mEtNumber.setOnClickListener(this);
        mBtOk = (Button) view.findViewById(R.id.bt_ok);
        mBtOk.setOnClickListener(this);
    }

    @Override
    public void toActivity() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_ok:
                submit();
                break;
        }
    }

    private void submit() {
        // validate
        String number = mEtNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(getContext(), getResString(R.string.yhjbm), Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.commit(number);
    }


    @Override
    public void commitState(String type) {
        // Only "2" takes the first branch, which calls reCash and shows page 1; any other value,
        // including "1", refreshes through refushDis and shows page 0.
        if(type.equals("2")){
            mEtNumber.setText("");
            // Assumes the host activity is CardPackageActivity; any other host makes this cast
            // throw ClassCastException.
            CardPackageActivity activity = (CardPackageActivity) getActivity();
            activity.reCash();
            activity.mPager.setCurrentItem(1);
            // Both branches call this after the page change, on the host's meDiscountsFragment
            // rather than on this fragment.
            activity.meDiscountsFragment.toActivity();
        }else{
            mEtNumber.setText("");
            CardPackageActivity activity = (CardPackageActivity) getActivity();
            activity.refushDis();
            activity.mPager.setCurrentItem(0);
            activity.meDiscountsFragment.toActivity();
        }
    }
}
