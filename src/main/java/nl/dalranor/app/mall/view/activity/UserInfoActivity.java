/*
 * Lets the user view and edit their profile and address, then saves them through
 * UserInfoPresenter. On creation it binds the views and asks the presenter for the current
 * profile, which comes back through setInfo. Edits arrive from dialogs, the image picker,
 * FillActivity and AreaCodeActivity, whose results are handled in onActivityResult. The title
 * bar's save text runs ininCommit, which requires the text fields to be non-blank; for the
 * Netherlands it first checks door number and postcode with PickupAddressRequest, and then commit
 * sends everything via updateAddress. Country "NL" locks the city and street fields, which are
 * then filled by presenter address lookups arriving in setAddress.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import me.nereo.multi_image_selector.MultiImageSelector;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.UserInfoContract;
import nl.dalranor.app.mall.model.bean.MeInfoBean;
import nl.dalranor.app.mall.model.bean.PickupAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.PickupAddressRequest;
import nl.dalranor.app.mall.presenter.activity.UserInfoPresenter;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.dialog.CountrySelectDialog;
import nl.dalranor.app.mall.view.dialog.DataDialog;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener ,UserInfoContract.View{
    private static final String TAG = "UserInfoActivity";
    protected ImageView ivHead;
    protected RelativeLayout rlHead;
    protected EditText tvName;
    protected RelativeLayout rlName;
    protected EditText tvPhone;
    protected RelativeLayout rlPhone;
    protected TextView tvBirthday;
    protected RelativeLayout rlBirthday;
    protected TextView tvCountry;
    protected RelativeLayout rlCountry;
    protected TextView tvPostcode;
    protected RelativeLayout rlPostcode;
    protected TextView tvDoor;
    protected RelativeLayout rlDoor;
    protected EditText tvCity,tvStreet;
    protected RelativeLayout rlCity,rlStreet;
    private TextView tvQvhao;
    private RelativeLayout qvhao;

    private DataDialog dataDialog;
    /**
     * headUrl holds the avatar as either a full URL or a server-relative path. It starts empty, is
     * set from the loaded profile or an upload, and is sent unchanged by commit.
     */
    private String headUrl="",codeQu;
    /**
     * Set only by the country dialog; for France, UK and Luxembourg it stores a different string
     * than the code shown in tvCountry.
     */
    private String countryCode = "";//国家
    public UserInfoPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initView looks up views, and initView must bind the
        // fields before initData starts the profile request whose setInfo callback writes into
        // them.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.adapter_user_info);
        presenter=new UserInfoPresenter(this);
        initTitle();
        initView();
        initData();
    }
    private void initData() {
        // Shows the progress indicator, then asks the presenter for the profile; the result is
        // delivered to setInfo.
        showHomeProgress();
        presenter.getInfo();
    }
    protected void initTitle(){
        // The right-hand save text on this bar is what starts validation and saving on this
        // screen.
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.grxx))
                .setRightText(getString(R.string.save))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ininCommit();
                    }
                })
                .builder();
    }
    //判断保存资料(完整性)
    private void ininCommit() {
        // Checks the fields in a fixed order and stops at the first blank one with its own toast,
        // so only one message appears per tap. A value of only spaces counts as blank because of
        // trim, and the country itself is not checked.
        if(tvName.getText().toString().trim().length()<=0){//姓名
            //姓名WK
            toast(getString(R.string.srmz));
            return;
        }if(tvPhone.getText().toString().trim().length()<=0){//手机号码
            //联系电话不能为空
            toast(getString(R.string.dhbnwk));
            return;
        }if(tvBirthday.getText().toString().trim().length()<=0){//生日
            //生日不能为空
            toast(getString(R.string.srbnwk));
            return;
        }if(tvPostcode.getText().toString().trim().length()<=0){//邮编
            //邮编不能为空
            toast(getString(R.string.ybbnek));
            return;
        }if(tvDoor.getText().toString().trim().length()<=0){//门牌号
            //门牌号
            toast(getString(R.string.wphwk));
            return;
        }
        if(tvCity.getText().toString().trim().length()<=0){//城市
            toast(getString(R.string.csmwk));
            return;
        }
        if(tvStreet.getText().toString().trim().isEmpty()){//街道
            toast(getString(R.string.jdbnwk));
            return;
        }
        if(tvQvhao.getText().toString().trim().isEmpty()){//区号
            toast(getString(R.string.qxzqh));
            return;
        }
        // For "NL" only, door number and postcode are first checked against the pickup address
        // service. commit runs only from onSucceed, while onFail shows the server message and
        // leaves the form open; other countries save at once.
        if(tvCountry.getText().toString().equals("NL")){
            showHomeProgress();
            new PickupAddressRequest().getNearData(tvDoor.getText().toString(),tvPostcode.getText().toString()).compose(setToLifecycle()).subscribe(new BaseSubscriber<PickupAddressBean>() {
                @Override
                public void onSucceed(PickupAddressBean bean) {
                    hideProgress();
                    commit();
                }

                @Override
                protected void onFail(String message) {
                    hideProgress();
                    toast(message);
                }
            });
        }else {
            commit();
        }

    }
    //完整性通过进入提交地址
    private void commit() {
        showHomeProgress();
        // The phone is sent as area code plus local number, so "+31" and "612345678" become
        // "+31612345678", and the area code is also passed on its own. setInfo reverses this split
        // when the profile is reloaded.
        presenter.updateAddress(tvName.getText().toString(),tvQvhao.getText().toString()+tvPhone.getText().toString(),headUrl,tvCountry.getText().toString(),tvCity.getText().toString(),tvStreet.getText().toString(),tvPostcode.getText().toString(),tvDoor.getText().toString(),tvBirthday.getText().toString(),tvQvhao.getText().toString());
    }
    @Override
    public void onClick(View v) {
        // Request code 9 ties the single-image picker, with camera allowed, to the upload branch
        // in onActivityResult. The name, phone and postcode rows have empty branches, so only the
        // head, birthday, country and door rows react here.
        if(v.getId()==R.id.rl_head){//头像
            MultiImageSelector.create()
                    .showCamera(true)
                    .count(1)
                    .multi()
                    .start(this, 9);
        }else if(v.getId()==R.id.rl_name){//姓名
        }else if(v.getId()==R.id.rl_phone){//电话
        }else if(v.getId()==R.id.rl_birthday){//生日
            initBirthday();
        }else if(v.getId()==R.id.rl_country){//国家
            showCountry();
        }else if(v.getId()==R.id.rl_postcode){//邮编
        }else if(v.getId()==R.id.rl_door){//门牌号
            // Opens FillActivity with state 4 for the door number; the reply comes back as request
            // code 1 with result code 4.
            toInfo(4,tvDoor.getText().toString());
        }
    }
    //展示国家
    private void showCountry() {
        // Dialog positions map to displayed codes: 0 NL, 1 BE, 2 DE, 3 FR, 4 UK, 5 LU. Any other
        // position changes nothing.
        final CountrySelectDialog dialog = new CountrySelectDialog(UserInfoActivity.this);
        dialog.show();//显示国家弹框
        dialog.setList();
        dialog.isHide(true);
        dialog.getCountryListener(new CountrySelectDialog.CountryListener() {
            @Override
            public void selectCountry(int position) {
                // Choosing NL clears the door number and locks city and street so that only a
                // postcode lookup fills them; every other country unlocks them.
                if (position == 0) {//荷兰
                    tvCountry.setText("NL");
                    countryCode = "NL";
                    tvDoor.setText("");
                    setCanFos(false);
                } else if (position == 1) {//比利时
                    tvCountry.setText("BE");
                    countryCode = "BE";
                    setCanFos(true);
                }else if (position == 2) {//德国
                    tvCountry.setText("DE");
                    countryCode = "DE";
                    setCanFos(true);
                }else if (position == 3) {//法国
                    tvCountry.setText("FR");
                    countryCode = "france";
                    setCanFos(true);
                }
                else if (position == 4) {//英国
                    tvCountry.setText("UK");
                    countryCode = "uk";
                    setCanFos(true);
                }
                else if (position == 5) {//卢森堡
                    tvCountry.setText("LU");
                    countryCode = "lsb";
                    setCanFos(true);
                }
            }
        });

    }
    //弹出时间
    private void initBirthday() {
        // A new DataDialog is built on each tap, and the chosen date string goes into tvBirthday
        // unchanged, to be sent later as the birthday.
        dataDialog=new DataDialog(this);
        dataDialog.show();
        dataDialog.getData(new DataDialog.Data() {
            @Override
            public void getData(String data) {
                //添加生日
                tvBirthday.setText(data);

            }
        });
    }
    //跳转编辑个人信息
   private void toInfo(int state,String info){
        // Request code 1 is shared by all FillActivity results. onActivityResult tells the edited
        // field apart by result code (1 name, 2 phone, 3 postcode, 4 door) and reads the value
        // from the "data" extra.
        Intent intent = new Intent(this, FillActivity.class);
        intent.putExtra("state",state);
       intent.putExtra("info",info);
        startActivityForResult(intent,1);
    }

    /**
     * 控件初始化
     */
    private void initView() {
        tvQvhao=findViewById(R.id.tv_quhao);
        qvhao=findViewById(R.id.qvhao);
        qvhao.setOnClickListener(this);

        ivHead=findViewById(R.id.iv_head);
        rlHead=findViewById(R.id.rl_head);
        rlHead.setOnClickListener(this);
        tvName=findViewById(R.id.tv_name);
        rlName=findViewById(R.id.rl_name);
        rlName.setOnClickListener(this);
        tvPhone=findViewById(R.id.tv_phone);

        rlPhone=findViewById(R.id.rl_phone);
        rlPhone.setOnClickListener(this);

        tvBirthday=findViewById(R.id.tv_birthday);
        rlBirthday=findViewById(R.id.rl_birthday);
        rlBirthday.setOnClickListener(this);

        tvCountry=findViewById(R.id.tv_country);
        rlCountry=findViewById(R.id.rl_country);
        rlCountry.setOnClickListener(this);

        tvPostcode=findViewById(R.id.tv_postcode);
        rlPostcode=findViewById(R.id.rl_postcode);
        rlPostcode.setOnClickListener(this);

        tvDoor=findViewById(R.id.tv_door);
        rlDoor=findViewById(R.id.rl_door);
        rlDoor.setOnClickListener(this);

        tvCity=findViewById(R.id.tv_city);
        rlCity=findViewById(R.id.rl_city);

        tvStreet=findViewById(R.id.tv_street);
        rlStreet=findViewById(R.id.rl_street);



        // A view keeps only one click listener, so this one replaces the activity set on qvhao
        // earlier. Tapping the area code row opens AreaCodeActivity with request code 4.
        qvhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserInfoActivity.this, AreaCodeActivity.class);
                startActivityForResult(intent,4);
            }
        });
    }
    public void setCanFos(boolean flag){
        // true makes city and street editable on a white background. false makes them unfocusable
        // on the line colour, the state used for NL, where the lookup fills them.
        if(flag){
            tvStreet.setFocusable(true);
            tvCity.setFocusable(true);
            tvStreet.setFocusableInTouchMode(true);
            tvCity.setFocusableInTouchMode(true);
            rlCity.setBackgroundColor(getResources().getColor(R.color.white));
            rlStreet.setBackgroundColor(getResources().getColor(R.color.white));
        }else {
            tvStreet.setFocusable(false);
            tvCity.setFocusable(false);
            tvStreet.setFocusableInTouchMode(false);
            tvCity.setFocusableInTouchMode(false);
            rlCity.setBackgroundColor(getResources().getColor(R.color.line));
            rlStreet.setBackgroundColor(getResources().getColor(R.color.line));
        }
    }


    // activity回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult: "+requestCode+"===="+resultCode);
        // AreaCodeActivity reports a chosen area code with result code 77 in the "code" extra.
        if (requestCode == 4 && resultCode ==77) {
            tvQvhao.setText(intent.getStringExtra("code"));
        }
        //上传图片
        if (requestCode == 9 && resultCode == RESULT_OK) {//头像路径
            // Only the first selected path is uploaded, matching count(1) in the picker; the
            // presenter later reports the stored URL through upload().
            List<String> path= intent.getStringArrayListExtra("select_result");
            String p = path.get(0);
            presenter.uploadImg(p);//上传图片
        }
        //接收编辑资料界面传递
        if (requestCode == 1 && resultCode == 1) {//名字
            String pp = intent.getStringExtra("data");//intent回传数据
            tvName.setText(pp);
        }
        if (requestCode == 1 && resultCode == 2) {//手机号码
            String pp = intent.getStringExtra("data");//intent回传数据
            tvPhone.setText(pp);

        }
        if (requestCode == 1 && resultCode == 3) {//邮编
            // A new postcode starts an address lookup for any country, while a new door number
            // below does so only for NL. Lookup results arrive in setAddress.
            showHomeProgress();
            tvPostcode.setText(intent.getStringExtra("data"));
            String door = tvDoor.getText().toString().trim();//门牌号
            String postcode = tvPostcode.getText().toString().trim();//邮编
            if ((door.length() >=0) && (postcode.length() >=0)) {
                presenter.getAddress(door, postcode);
            }
        }
        if (requestCode == 1 && resultCode == 4) {//门牌号
            tvDoor.setText(intent.getStringExtra("data"));
            if(tvCountry.getText().toString().equals("NL")){
                showHomeProgress();
                String door = tvDoor.getText().toString().trim();//门牌号
                String postcode = tvPostcode.getText().toString().trim();//邮编
                if ((door.length() >=0) && (postcode.length() >=0)) {
                    presenter.getAddress(door, postcode);
                }
            }
        }
    }

    @Override
    public void upload(String url) {
        //图片地址和返回的Url
        headUrl=url;
        // Presenter callback after uploadImg. The returned url replaces headUrl, so the next
        // commit sends the new avatar, and initImg displays it.
        initImg(headUrl);

    }

    /**
     * 获取用户信息
     * @param meInfoBean
     */
    @Override
    public void setInfo(MeInfoBean meInfoBean) {
        headUrl = meInfoBean.getHeaderImg();
        tvName.setText(meInfoBean.getName());
        // Paths containing "http" load as they are, while other paths get Constant.URL prepended.
        // A null path leaves the image untouched, but headUrl has already been set to null.
        if(meInfoBean.getHeaderImg()!=null) {
            if(meInfoBean.getHeaderImg().contains("http")){
                ImageUtils.load(meInfoBean.getHeaderImg(),ivHead, this);
            }else {
                ImageUtils.load( Constant.URL + meInfoBean.getHeaderImg(),ivHead, this);
            }
        }
        // Strips the area code from the stored phone by its length, so area code "+32" and phone
        // "+32470123456" show "470123456". Without an area code, the first four characters are
        // dropped.
        if(meInfoBean.getAreaCode()==null||meInfoBean.getAreaCode().isEmpty()){
            tvPhone.setText(meInfoBean.getPhone().substring(4));
        }else {
            tvPhone.setText(meInfoBean.getPhone().substring(meInfoBean.getAreaCode().length()));

        }
        tvBirthday.setText(meInfoBean.getBirthday());
        tvPostcode.setText(meInfoBean.getPostcode());
        tvDoor.setText(meInfoBean.getDoorNo());
        tvCity.setText(meInfoBean.getCity());
        tvStreet.setText(meInfoBean.getStreet());
        tvQvhao.setText(meInfoBean.getAreaCode()==null?"":meInfoBean.getAreaCode());
        //根据返回设置国家显示
        tvCountry.setText(meInfoBean.getCountry());
        // The country from the profile decides whether city and street are locked, by the same
        // rule as the country dialog.
        if(tvCountry.getText().toString().equals("NL")){
            setCanFos(false);
        }else {
            setCanFos(true);
        }
    }

    @Override
    public void setAddress(PickupAddressBean pickupAddressBean) {
        // A null result means door number and postcode did not resolve. The user is warned, and
        // city and street are cleared rather than left from an earlier address.
        if(pickupAddressBean==null){
            toast(getString(R.string.zqdhm));
            tvCity.setText("");
            tvStreet.setText("");
        }


        if(pickupAddressBean!=null){
            tvCity.setText(pickupAddressBean.getCity());
            tvStreet.setText(pickupAddressBean.getStreet());
        }
    }

    @Override
    public void setUpdateAddress(String result) {
        // Closes the screen once the presenter reports that the update went through.
        finish();
    }

    //设置头像
    private void initImg(String image) {
        // Uses the same absolute-or-relative rule as setInfo; headUrl changes only when the image
        // view exists.
        if (ivHead != null) {
            headUrl = image;
            if(image.contains("http")){
                ImageUtils.load(image,ivHead, this);
            }else {
                ImageUtils.load( Constant.URL + image,ivHead, this);
            }
        }
    }
    @Override
    public void toActivity() {

    }
}
