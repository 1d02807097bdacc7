/*
 * Lets the user create or edit a China address, with the mode set by the "state" intent extra: "5"
 * creates, while "6" and "10" load an existing address from the JSON in the "DATA" extra and allow
 * saving or deleting it. A background thread parses the bundled address.json into chinaBean, which
 * the region dialog needs before it can open. Two card photos are picked, uploaded, and the
 * returned strings kept in zmUrl and fmUrl. check() validates the form, and commit() sends
 * getAddressMap() to the add or update request.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.AddChinaAddressContract;
import nl.dalranor.app.mall.model.AddressChinaBean.ChinaBean;
import nl.dalranor.app.mall.model.fastBean.NewAddressBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.net.HttpResult3;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.request.AddAddressRequest;
import nl.dalranor.app.mall.model.request.UpdateAddressRequest;
import nl.dalranor.app.mall.model.request.UploadRequest;
import nl.dalranor.app.mall.view.dialog.ChinaAddressDialog;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Acts as its own click listener, as the contract view, and as the callback that receives the
 * region text chosen in ChinaAddressDialog.
 */
public class AddChinaAddressActivity extends BaseActivity implements View.OnClickListener,AddChinaAddressContract.View,ChinaAddressDialog.AddRessIn{
    private static final String TAG = "AddChinaAddressActivity";
    private ImageView back,deleteZm,deleteFm;
    private TextView tittle;
    /**
     * zmUrl and fmUrl start empty rather than null, so the isEmpty checks in check() work before
     * any upload. After an upload they hold the strings the server returned for the front and back
     * card images.
     */
    private String state,zmUrl="",fmUrl="";
    private TextView commit;
    private EditText code;
    private Button save;
    private Button delete;
    private EditText sfz,mobile,name,adddress;
    private TextView city;
    private RelativeLayout rl2;
    private ImageView zm,zmIv;
    private TextView zmTv;
    private Switch  switc;
    private ImageView fm,fmIv;

    private TextView fmTv;
    /**
     * Set only in edit states 6 and 10; it stays null when creating an address.
     */
    private NewAddressBean newAddressBean;
    /**
     * Written by the loader thread and read on the UI thread by shopData(); it is null until
     * parsing finishes.
     */
    private ChinaBean chinaBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_address);
        // Read first because initTitle and initData both branch on it.
        state=getIntent().getStringExtra("state");
        initAddress();


        // initView must run before initTitle and initData, which use the view fields it assigns.
        initView();
        initTitle();
        setBar(R.color.white,true);

        initData();

    }

    private void initAddress() {
        // The asset is read off the main thread, so parsing the address file does not hold up
        // onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDataAddress();

            }
        }).start();
    }


    private void initDataAddress() {
        StringBuilder stringBuilder=new StringBuilder();
        try{
            BufferedReader reader= new BufferedReader(
                    new InputStreamReader(getAssets().open("address.json")));
            String line;
            // Lines are joined without separators, which suits JSON because newlines between
            // tokens are only whitespace.
            while((line=reader.readLine())!=null)
                stringBuilder.append(line);


        }catch (IOException e){
            // A read error is only logged, and parsing below still runs on whatever text was
            // collected.
            e.printStackTrace();
        }
        chinaBean= JSONObject.parseObject(stringBuilder.toString(),ChinaBean.class);

    }

    private void initData() {
        // States 6 and 10 are edit modes: rl2 is shown, the commit button is hidden, and the
        // address is parsed from the DATA extra.
        if (state.equals("6")||state.equals("10")){
            rl2.setVisibility(View.VISIBLE);
            commit.setVisibility(View.GONE);
            newAddressBean=JSONObject.parseObject(getIntent().getStringExtra("DATA"),NewAddressBean.class);
        }else{
            rl2.setVisibility(View.GONE);
            commit.setVisibility(View.VISIBLE);
        }
        // In add mode the bean stays null, so the form is left blank.
        if (newAddressBean==null){
            return;
        }

        name.setText(newAddressBean.getInfo().getName());
        String mobile1 = newAddressBean.getInfo().getMobile();

        // The stored mobile carries a two-character prefix, which getAddressMap adds as 86, so the
        // first two characters are dropped; for example 8613912345678 shows as 13912345678.
        mobile.setText(mobile1.substring(2));
        city.setText(newAddressBean.getInfo().getProvinces());
        adddress.setText(newAddressBean.getInfo().getAddress());
        code.setText(newAddressBean.getInfo().getPostcode());
        sfz.setText(newAddressBean.getInfo().getIdCard());
        // A stored front card URL swaps the placeholder icon and text for the loaded image and its
        // delete button. It is kept in zmUrl so check() accepts it without a new upload.
        if (newAddressBean.getInfo().getFrontCard()!=null){
            zmIv.setVisibility(View.GONE);
            zmTv.setVisibility(View.GONE);
            zm.setVisibility(View.VISIBLE);
            deleteZm.setVisibility(View.VISIBLE);
            zmUrl=newAddressBean.getInfo().getFrontCard();
            ImageUtils.load(newAddressBean.getInfo().getFrontCard(),zm,this);

        }
        if (newAddressBean.getInfo().getBackCard()!=null){
            fmIv.setVisibility(View.GONE);
            fmTv.setVisibility(View.GONE);
            fm.setVisibility(View.VISIBLE);
            deleteFm.setVisibility(View.VISIBLE);
            fmUrl=newAddressBean.getInfo().getBackCard();
            ImageUtils.load(newAddressBean.getInfo().getBackCard(),fm,this);

        }
        // Only a defaultX of 1 turns the default switch on.
        if (newAddressBean.getDefaultX()==1){
            switc.setChecked(true);
        }else{
            switc.setChecked(false);
        }
    }

    private void initView() {
        deleteZm=findViewById(R.id.de_zm);
        deleteFm=findViewById(R.id.de_fm);
        save=findViewById(R.id.update_save);
        delete=findViewById(R.id.bt_remove);
        rl2=findViewById(R.id.rl2);
        zm=findViewById(R.id.zm);
        zmTv=findViewById(R.id.zm_tv);
        zmIv=findViewById(R.id.zm_iv);
        switc=findViewById(R.id.switc);
        fm=findViewById(R.id.fm);
        fmTv=findViewById(R.id.fm_tv);
        fmIv=findViewById(R.id.fm_iv);
        city=findViewById(R.id.city);
        sfz=findViewById(R.id.sfz);
        adddress=findViewById(R.id.address);
        sfz=findViewById(R.id.sfz);
        code=findViewById(R.id.code);
        mobile=findViewById(R.id.mobile);
        name=findViewById(R.id.add_name);
        commit=findViewById(R.id.commit);

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tittle=findViewById(R.id.tittle);
        commit.setOnClickListener(this);
        zmIv.setOnClickListener(this);
        fmIv.setOnClickListener(this);
        city.setOnClickListener(this);
        delete.setOnClickListener(this);
        save.setOnClickListener(this);
        // Tapping an image that is already shown starts a new pick, the same as tapping the
        // placeholder.
        zm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadZm();
            }
        });
        fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFm();
            }
        });
        // Setting fmUrl to empty makes check() refuse to submit until a new back image is
        // uploaded, and the placeholder views come back.
        deleteFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFm.setVisibility(View.GONE);
                fmUrl="";
                fmIv.setVisibility(View.VISIBLE);
                fmTv.setVisibility(View.VISIBLE);
                fm.setVisibility(View.GONE);
            }
        });
        // This mirrors the back card handler for the front image and zmUrl.
        deleteZm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteZm.setVisibility(View.GONE);
                zmUrl="";
                zmIv.setVisibility(View.VISIBLE);
                zmTv.setVisibility(View.VISIBLE);
                zm.setVisibility(View.GONE);
            }
        });
    }

    protected void initTitle() {
        // Only states 5 and 6 set a title here; in state 10 tittle is left unchanged.
        if (state.equals("5")){
            tittle.setText(getResString(R.string.tjsjxx));
        }
        if (state.equals("6")){
            tittle.setText(getResString(R.string.xgfjxx2));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.commit:
                check();
                break;
            case R.id.city:
                shopData();
                break;
            case R.id.zm_iv:
                uploadZm();
                break;
            case R.id.fm_iv:
                uploadFm();
                break;
            case R.id.update_save:
                saveAddress();
                break;
            case R.id.bt_remove:
                removeAddress();
                break;
        }
    }

    private void saveAddress() {
        // Saving in edit mode uses the same validation, and commit() then chooses the update
        // request from state.
        check();

    }

    private void removeAddress() {
        showProgress();
        // Uses the id of the address loaded in initData. On success the screen closes; on failure
        // the server message is toasted.
        new UpdateAddressRequest().deleteAddress(newAddressBean.getId()+"")
                .compose(this.setToLifecycle())
                .subscribe(new BaseSubscriber4() {
                    @Override
                    public void onSucceed(String s) {
                        hideProgress();
                        finish();
                    }

                    @Override
                    protected void onFail(String e) {
                        hideProgress();
                        toast(e);
                    }
                });
    }

    private void shopData() {
        // Taps before the background parse finishes do nothing, because chinaBean is still null.
        if (chinaBean!=null){
            ChinaAddressDialog chinaAddressDialog = new ChinaAddressDialog(this, chinaBean);
            chinaAddressDialog.show();
            // Registers this activity as the callback, so the chosen region text reaches city
            // through getAddressString.
            chinaAddressDialog.getAddressString(this);

        }
    }

    @Override
    public void getAddressString(String address) {
        city.setText(address);

    }

    private void uploadFm() {
        // Request code 8 marks the back card pick, and onActivityResult passes that same code on
        // to uploadImage.
        MultiImageSelector.create()
                .showCamera(true) // 显示相机
                .count(1) // 最大选择图片数量
                .multi() // 图片选择模式: 多选
                .start(this, 8);


    }

    private void uploadZm() {

        // Request code 9 marks the front card pick. count(1) limits the result list to a single
        // path.
        MultiImageSelector.create()
                .showCamera(true) // 显示相机
                .count(1) // 最大选择图片数量
                .multi() // 图片选择模式: 多选
                .start(this, 9);

    }



    /**
     * Checks the fields in order and stops at the first failure with a toast. The trimmed mobile
     * must be exactly 11 characters, and both card images must be uploaded before commit() runs.
     */
    private void check() {
        if (name.getText().toString().trim().length()<=0){
            toast("name is null");
            return;
        }
        if (mobile.getText().toString().trim().length()<=0){
            toast("mobile is null");
            return;
        }
        if (mobile.getText().toString().trim().length()!=11){
            toast(getString(R.string.phonelength));
            return;
        }
        if (adddress.getText().toString().trim().length()<=0){
            toast("address is null");
            return;
        }
        if (sfz.getText().toString().trim().length()<=0){
            toast(getResString(R.string.sfznull));
            return;
        }
        if (city.getText().toString().trim().length()<=0){
            toast("city is null");
            return;
        }
        if (zmUrl.isEmpty()||fmUrl.isEmpty()){
            toast(getString(R.string.xtsfz));
            return;
        }
        commit();

    }

    private void commit() {

        // The same parameter map serves both add and update.
        Map<String, String> map = getAddressMap();
        // State 5 creates a new address, and the server's success message is toasted before the
        // screen closes.
        if (state.equals("5")){
            showHomeProgress();
            new AddAddressRequest().commit(map)
                    .compose(this.setToLifecycle())
                    .subscribe(new BaseSubscriber4() {
                        @Override
                        public void onSucceed(String s) {
                            toast(s);
                            hideProgress();
                            finish();
                        }

                        @Override
                        protected void onFail(String e) {
                            hideProgress();
                            toast(e);
                        }
                    });
        }
        // States 6 and 10 update the loaded address by its id.
        if (state.equals("6")||state.equals("10")){
            showHomeProgress();
            new UpdateAddressRequest()
                    .updateAddress(newAddressBean.getId()+"",map)
                    .compose(this.<HttpResult3>setToLifecycle())
                    .subscribe(new Subscriber<HttpResult3>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // A plain Subscriber must request items itself. Requesting
                            // Long.MAX_VALUE lets the response reach onNext.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(HttpResult3 httpResult1) {
                            hideProgress();
                            // A ret of 1 means success; any other value is routed to onError, so
                            // the server message is toasted through one path.
                            if (httpResult1.getRet()==1){
                                finish();
                            }else{
                                onError(new Throwable(httpResult1.getMsg()));
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            hideProgress();
                            toast(t.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    private Map<String,String> getAddressMap(){
        Map<String, String> map = new HashMap<String,String>();
        map.clear();
        // The fixed country CN and type 4 are sent with every add or update.
        map.put("country","CN");
        map.put("type","4");
        // default is "1" when the switch is on and "0" otherwise, matching how initData reads
        // getDefaultX.
        if (switc.isChecked()){
            map.put("default","1");
        }else{
            map.put("default","0");
        }
        // Address fields go under info[...] keys. Only the name is trimmed; the other fields are
        // sent as typed.
        map.put("info[name]",name.getText().toString().trim());
        map.put("info[provinces]",city.getText().toString());
        // 86 is prepended here and removed again by substring(2) when an address is loaded for
        // editing.
        map.put("info[mobile]","86"+mobile.getText().toString());
        map.put("info[address]",adddress.getText().toString());
        map.put("info[postcode]",code.getText().toString());
        map.put("info[id_card]",sfz.getText().toString());

        // Card URLs are added only when present, although check() has already required both before
        // commit() builds this map.
        if (zmUrl!=null&&zmUrl.length()>0){
            map.put("info[front_card]",zmUrl);
        }
        if (fmUrl!=null&&fmUrl.length()>0){
            map.put("info[back_card]",fmUrl);
        }
        return map;
    }

    @Override
    public void toActivity() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 9 is the front card and 8 is the back card. A cancelled pick fails the RESULT_OK
        // test and changes nothing.
        if (requestCode==9){
            if (resultCode==RESULT_OK){
                // 获取返回的图片列表
                List<String> path = data.getStringArrayListExtra("select_result");

                // With count(1) the list holds one path, so its first entry is the picked image.
                uploadImage(path.get(0),9);
            }
        }
        if (requestCode==8){
            if (resultCode==RESULT_OK){
                // 获取返回的图片列表
                List<String> path = data.getStringArrayListExtra("select_result");
                uploadImage(path.get(0),8);
            }
        }
    }
    private void uploadImage(String path,int state) {
        // A null or empty path returns before progress is shown.
        if (path==null)return;
        if (path.length()<=0)return;
        showHomeProgress();
        File file = new File(path);
        // The file is sent as a multipart part named "image", using its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        new UploadRequest()
                .getData2(body)
                .compose(this.<HttpResult4>setToLifecycle())
                .subscribe(new Subscriber<HttpResult4>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpResult4 httpResult1) {
                        hideProgress();
                        if (httpResult1.getRet()==1){

                            // On success the returned data string is stored and displayed by
                            // upload() for the side given by state.
                            upload(httpResult1.getData(),state);
                        }else{
                            // Any other ret is turned into an error, so the server message is
                            // toasted and progress stays hidden.
                            onError(new Throwable(httpResult1.getMsg()));

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        toast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The code passed on from onActivityResult picks the side: 9 sets zmUrl and the front views, 8
     * sets fmUrl and the back views, and any other code changes nothing except the log line.
     */
    private void upload(String s,int state) {
        Log.i(TAG, "upload: "+s);
        if (state==9){
            zmUrl=s;
            deleteZm.setVisibility(View.VISIBLE);
            zmIv.setVisibility(View.GONE);
            zmTv.setVisibility(View.GONE);
            zm.setVisibility(View.VISIBLE);
            ImageUtils.load(s,zm,this);
        }
        if (state==8){
            fmUrl=s;
            deleteFm.setVisibility(View.VISIBLE);
            fmIv.setVisibility(View.GONE);
            fmTv.setVisibility(View.GONE);
            fm.setVisibility(View.VISIBLE);
            ImageUtils.load(s,fm,this);
        }
    }
}
