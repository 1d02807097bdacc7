/*
 * Collects a company account's details, validates them on the device and hands them to
 * CompanyRegisterFragmentPresenter, which answers through register(LoginBean) and getImg(ImgBean).
 * The email is not typed by the user; it comes from the host activity's intent. Each image fetched
 * from the presenter supplies both the picture shown in img and the reg_key sent with the
 * registration. A failed registration or a tap on the image fetches a new image, so reg_key
 * follows the picture currently shown.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.contract.fragment.CompanyRegisterFragmentContract;
import nl.dalranor.app.mall.model.bean.ImgBean;
import nl.dalranor.app.mall.model.bean.LoginBean;
import nl.dalranor.app.mall.presenter.fragment.CompanyRegisterFragmentPresenter;
import nl.dalranor.app.mall.utils.Utils;
import nl.dalranor.app.mall.view.activity.MainActivity;

public class CompanyRegisterFragment extends BaseFragment implements View.OnClickListener, CompanyRegisterFragmentContract.View {
  private static final String TAG = "CompanyRegisterFragment";
  private EditText mEtKv;
  private EditText mEtFirstName;
  private EditText mEtInsertion;
  private EditText mEtLastName;
  private TextView mTvPhoneAreaCode;
  private RelativeLayout mRlPhoneAreaCode;
  private EditText mEtPhone;
  private TextView mTvEmail;
  private EditText mEtPassword;
  private Button mBtLastStep;
  private Button mBtCommit;
  private String email;

  /**
   * Key paired with the latest image. It is set only in getImg(ImgBean) and sent unchanged with
   * the registration, so it stays null until the first image response arrives.
   */
  private String reg_key;
  public CompanyRegisterFragmentPresenter presenter;
  private ImageView img;
  private EditText mEtYzm;
  private Drawable yzm;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_company;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreate runs before the view is created, so presenter is ready for the image listener and
    // initData.
    presenter = new CompanyRegisterFragmentPresenter(this);
  }

  @Override
  protected void initBar() {

  }

  @Override
  protected void initView(View view) {
    mEtKv = (EditText) view.findViewById(R.id.et_kv);
    mEtKv.setOnClickListener(this);
    mEtFirstName = (EditText) view.findViewById(R.id.et_first_name);
    mEtFirstName.setOnClickListener(this);
    mEtInsertion = (EditText) view.findViewById(R.id.et_insertion);
    mEtInsertion.setOnClickListener(this);
    mEtLastName = (EditText) view.findViewById(R.id.et_last_name);
    mEtLastName.setOnClickListener(this);
    mTvPhoneAreaCode = (TextView) view.findViewById(R.id.tv_phone_area_code);
    mTvPhoneAreaCode.setOnClickListener(this);
    mRlPhoneAreaCode = (RelativeLayout) view.findViewById(R.id.rl_phone_area_code);
    mRlPhoneAreaCode.setOnClickListener(this);
    mEtPhone = (EditText) view.findViewById(R.id.et_phone);
    mEtPhone.setOnClickListener(this);
    mTvEmail = (TextView) view.findViewById(R.id.tv_email);
    mTvEmail.setOnClickListener(this);
    mEtPassword = (EditText) view.findViewById(R.id.et_password);
    mEtPassword.setOnClickListener(this);
    mBtLastStep = (Button) view.findViewById(R.id.bt_last_step);
    mBtLastStep.setOnClickListener(this);
    mBtCommit = (Button) view.findViewById(R.id.bt_commit);
    mBtCommit.setOnClickListener(this);

    img = (ImageView) view.findViewById(R.id.img);
    mEtYzm = (EditText) view.findViewById(R.id.et_yzm);
    // Tapping the image asks for a new one; the reply replaces both the picture and reg_key
    // through getImg(ImgBean).
    img.setOnClickListener( new OnClickListener() {
      @Override public void onClick(View v) {
        presenter.getImg();
      }
    });
  }

  @Override
  protected void initData() {
    // The email comes from the host activity's "EMAIL" extra and is only displayed, not edited; it
    // is kept in email for submit().
    String phone = context.getIntent().getStringExtra("EMAIL");
    email = phone;
    mTvEmail.setText(phone);
    // First image request, so a key is normally present before the user submits.
    presenter.getImg();
  }

  @Override
  public void onClick(View v) {
    // Only the two buttons act here; clicks on the other views registered with this listener fall
    // through the switch.
    switch (v.getId()) {
      case R.id.bt_last_step:
        context.finish();
        break;
      case R.id.bt_commit:
        submit();
        break;
    }
  }

  private void submit() {
    // validate
    String Kv = mEtKv.getText().toString().trim();
    if (TextUtils.isEmpty(Kv)) {
      Toast.makeText(getContext(), "请输入KvKNumber", Toast.LENGTH_SHORT).show();
      return;
    }
    String FirstName = mEtFirstName.getText().toString().trim();
    if (TextUtils.isEmpty(FirstName)) {
      Toast.makeText(getContext(), "请输入first_name", Toast.LENGTH_SHORT).show();
      return;
    }
    // Insertion is the only name part allowed to be empty.
    String Insertion = mEtInsertion.getText().toString().trim();
    String LastName = mEtLastName.getText().toString().trim();
    if (TextUtils.isEmpty(LastName)) {
      Toast.makeText(getContext(), "请输入last_name", Toast.LENGTH_SHORT).show();
      return;
    }
    String phone = mEtPhone.getText().toString().trim();
    // Requires exactly nine characters after trimming, with no digit check: "612345678" passes,
    // while "0612345678" (ten) or "61234567" (eight) is rejected.
    if (phone.length() != 9) {
      toast("请输入正确的9位联系电话号码");
      return;
    }
    String password = mEtPassword.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
      return;
    }
    String yzm =mEtYzm.getText().toString().trim();
    if(TextUtils.isEmpty(yzm)){
      Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
      return;
    }

    // The two empty strings and the "2" and "1" literals are passed as fixed values; the argument
    // order must match the presenter's register parameters.
    presenter.register(email, password, LastName, Insertion, FirstName, "", "", phone, "2", "1",
        Kv, reg_key, yzm);
  }

  @Override
  public void toActivity() {

  }

  @Override
  public void register(LoginBean bean) {
    // A null bean is treated as a wrong image entry. The user is told, and a new image is fetched,
    // which also replaces reg_key for the next attempt.
    if(bean == null){
      toast("验证码输入错误,请重新输入验证码。");
      presenter.getImg();
      return;
    }
    toast("注册成功");
    // The token is stored app-wide before MainActivity starts. Finishing the host keeps the back
    // button from returning to the registration form.
    MyApplication.getInstance().setToken(bean.getToken());
    startActivity(new Intent(context, MainActivity.class));
    context.finish();
  }

  @Override
  public void getImg(ImgBean bean) {
    // RegPic is a Base64 image string decoded to a Bitmap. The key from the same response is
    // stored, so a later submit sends the matching pair.
    Bitmap bean1 = Utils.decodeBase64Bitmap(bean.getRegPic());
    yzm = new BitmapDrawable(bean1);
    img.setImageDrawable(yzm);
    reg_key = bean.getRegKey();
  }
}
