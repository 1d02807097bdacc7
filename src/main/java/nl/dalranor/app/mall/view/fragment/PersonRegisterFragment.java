/*
 * Collects personal details for an account whose email arrives in the host activity's "EMAIL"
 * extra, and registers it through the presenter. Giving focus to the password field triggers an
 * address lookup from postcode and house number, and the result comes back in initInfo to fill the
 * city and street views. The commit button validates the form and calls presenter.register. On
 * success, register stores the returned token in MyApplication, opens MainActivity and finishes
 * the host activity.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.PersonRegisterFragmentContract;
import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.presenter.fragment.PersonRegisterFragmentPresenter;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.activity.MainActivity;
import nl.dalranor.app.mall.view.dialog.SelectMordDialog;

public class PersonRegisterFragment extends BaseFragment implements View.OnClickListener,PersonRegisterFragmentContract.View {
    private static final String TAG = "PersonRegisterFragment";
    private EditText mEtFirstName;
    private EditText mEtInsertion;
    private EditText mEtLastName;
    private RelativeLayout mRlPhoneAreaCode;
    private EditText mEtPhone;
    private RelativeLayout mRlCountry;
    private EditText mEtPostcode;
    private EditText mEtHousecode;
    private EditText mEtPassword;
    private Button mBtLastStep;
    private Button mBtCommit;
    private TextView mTvPhoneAreaCode;
    private SelectMordDialog dialog;
    private RelativeLayout mLl1;
    private String email;
    private TextView mTvCity;
    private TextView mTvStreet;
    private TextView mTvEmail;
    private RelativeLayout rl;


    public PersonRegisterFragmentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PersonRegisterFragmentPresenter(this);

    }

    @Override
    protected int getLayoutId() {


        return R.layout.fragment_person;
    }

    @Override
    protected void initView(View view) {

        mEtFirstName = (EditText) view.findViewById(R.id.et_first_name);
        // Every field gets this fragment as click listener, but onClick acts only on the two
        // buttons; other ids fall through the switch.
        mEtFirstName.setOnClickListener(this);
        mEtInsertion = (EditText) view.findViewById(R.id.et_insertion);
        mEtInsertion.setOnClickListener(this);
        mEtLastName = (EditText) view.findViewById(R.id.et_last_name);
        mEtLastName.setOnClickListener(this);
        mRlPhoneAreaCode = (RelativeLayout) view.findViewById(R.id.rl_phone_area_code);
        mRlPhoneAreaCode.setOnClickListener(this);
        mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        mEtPhone.setOnClickListener(this);
        mRlCountry = (RelativeLayout) view.findViewById(R.id.rl_country);
        mRlCountry.setOnClickListener(this);
        mEtPostcode = (EditText) view.findViewById(R.id.et_postcode);
        mEtPostcode.setOnClickListener(this);
        mEtHousecode = (EditText) view.findViewById(R.id.et_housecode);
        mEtHousecode.setOnClickListener(this);
        mTvCity = (TextView) view.findViewById(R.id.tv_city);
        mTvCity.setOnClickListener(this);
        mTvStreet = (TextView) view.findViewById(R.id.tv_street);
        mTvStreet.setOnClickListener(this);
        mTvEmail = (TextView) view.findViewById(R.id.tv_email);
        mTvEmail.setOnClickListener(this);
        mEtPassword = (EditText) view.findViewById(R.id.et_password);
        mEtPassword.setOnClickListener(this);
        mBtLastStep = (Button) view.findViewById(R.id.bt_last_step);
        mBtLastStep.setOnClickListener(this);
        mBtCommit = (Button) view.findViewById(R.id.bt_commit);
        mBtCommit.setOnClickListener(this);
        mTvPhoneAreaCode = (TextView) view.findViewById(R.id.tv_phone_area_code);
        // Gaining focus on the password field starts the address lookup, so postcode and house
        // number must be filled first; losing focus does nothing.
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){

                    if(mEtPostcode.getText().toString().trim().length()>0){
                        if(mEtHousecode.getText().toString().trim().length()>0){


                            // Arguments go house number first, then postcode, both trimmed.
                            presenter.getInfo(mEtHousecode.getText().toString().trim(),mEtPostcode.getText().toString().trim());

                        }else{
                            // With the house number missing, focus leaves the password field and
                            // the keyboard closes, so typing a password stays blocked until it is
                            // entered.
                            mEtPassword.clearFocus();
                            toast("请先输入门牌号");
                            Utils.closeKeybord(mEtPassword,context);
                        }
                    }else{
                        mEtPassword.clearFocus();
                        toast("请先输入邮编");
                        // With no postcode, focus moves to the postcode field; the focusable flags
                        // are set first so requestFocus can succeed in touch mode.
                        mEtPostcode.setFocusable(true);
                        mEtPostcode.setFocusableInTouchMode(true);
                        mEtPostcode.requestFocus();
                        Utils.closeKeybord(mEtPassword,context);

                    }



                }
            }
        });

    }

    @Override
    protected void initBar() {

    }


    @Override
    protected void initData() {
        email = context.getIntent().getStringExtra("EMAIL");
        // The email is only shown here and is passed unchanged to register.
        mTvEmail.setText(email);

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_last_step:
                // Going back just finishes the host activity; this fragment keeps nothing that was
                // entered.
                context.finish();
                break;
            case R.id.bt_commit:
                commit();
                break;

        }
    }

    /**
     * Fields are checked in screen order on trimmed text, and checking stops at the first failure.
     * The insertion field may stay empty.
     */
    private void commit() {
      String  first_name = mEtFirstName.getText().toString().trim();
        if(first_name.length()<=0){
            toast("请输入first_name");
            return;
        }
        String insertion = mEtInsertion.getText().toString().trim();
        String last_name = mEtLastName.getText().toString().trim();
        if(last_name.length()<=0){
            toast("请输入last_name");
            return;
        }
       String phone= mEtPhone.getText().toString().trim();
        // Only length is checked: "612345678" passes, "0612345678" (10 characters) fails, and a
        // 9-character entry containing letters also passes.
        if(phone.length()!=9){
            toast("请输入正确的9位联系电话号码");
            return;
        }
        String postcode = mEtPostcode.getText().toString().trim();
        if(postcode.length()<=0){
            toast("请输入邮编");
            return;
        }
        String housecode = mEtHousecode.getText().toString().trim();
        if(housecode.length()<=0){
            toast("请输入门牌号");
            return;
        }
        String password = mEtPassword.getText().toString().trim();
        if(password.length()<=0){
            toast("请输入密码");
            return;
        }

        // City and street from the lookup are not sent, and register runs even if the lookup never
        // succeeded; the last three arguments are fixed values.
        presenter.register(email,password,last_name,insertion,first_name,postcode,housecode,phone,"1","1","");

    }

    @Override
    public void toActivity() {

    }

    @Override
    public void initInfo(PickupAddressBean pickupAddressBean) {


        // A null result means no address matched; focus and keyboard are dropped so the user goes
        // back to postcode or house number.
        if(pickupAddressBean==null){
            mEtPassword.clearFocus();
            Utils.closeKeybord(mEtPassword,context);
            toast("没有找到对应的街道信息,请输入正确的邮编或者门牌号！");
        }else{
            mTvCity.setText(pickupAddressBean.getCity());
            mTvStreet.setText(pickupAddressBean.getStreet());
        }

    }

    @Override
    public void register(LoginBean loginBean) {
        // The token is stored before MainActivity starts, so it is already in place when that
        // screen opens.
        MyApplication.getInstance().setToken(loginBean.getToken());
        startActivity(new Intent(context, MainActivity.class));
        // Finishing the host takes the registration screen off the back stack.
        context.finish();

    }
}
