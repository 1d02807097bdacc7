/*
 * Collects an email address for registration and, once the user has accepted the agreement, runs a
 * chain through the presenter. submit calls verifyEmail, a true result in initVerifyEmail triggers
 * sendEail, and a true result in sendState opens SendSucceedActivity and closes this screen. A
 * false result at either step does nothing here. Tapping tv_a shows the agreement text in a
 * ProtocolDialog, read from a raw resource chosen by the device's country.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.RegisterActvitvyContract;
import nl.dalranor.app.mall.presenter.activity.RegisterActivityPresenter;
import nl.dalranor.app.mall.view.dialog.ProtocolDialog;

public class RegisterActivity extends BaseActivity implements RegisterActvitvyContract.View, View.OnClickListener {


    public RegisterActivityPresenter presenter;
    private static final String TAG = "RegisterActivity";
    private String userString;
    private Button mBtLogin;
    private ProtocolDialog dialog;
    private InputStream inputStream;
    /**
     * Paired with rb_deal so that a RadioButton, which a tap only ever checks, can also be
     * unchecked by a second tap.
     */
    private boolean state = true;
    private TextView tvA;
    private RadioButton rb_deal;
    private EditText mUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        presenter=new RegisterActivityPresenter(this);
        initTitle();
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_login) {
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter=null;
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void toActivity() {

    }

    protected void initTitle() {
    }



    private void initView() {
        tvA = (TextView) findViewById(R.id.tv_a);
        mUser = (EditText) findViewById(R.id.user);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        rb_deal =  findViewById(R.id.rb_deal);
        mBtLogin.setOnClickListener(this);
        // a second tap on the checked button unchecks it
        rb_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an unchecked button checks it before this runs, so with state true the
                // flag flips to false and the button stays checked. The next tap finds it checked
                // with state false, so the button is unchecked and state resets to true.
                if (rb_deal.isChecked() && state) {
                    state = false;
                } else {
                    rb_deal.setChecked(false);
                    state = true;
                }

            }
        });
        tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showText();
            }
        });
    }

    private void showText() {
        Locale locale = getResources().getConfiguration().locale;
        String country = locale.getCountry();
        // A country code of "CN" loads raw resource a; every other code, an empty one included,
        // loads raw resource b.
        if (country.equals("CN")){
            inputStream= this.getResources().openRawResource(R.raw.a);
        } else {
            inputStream= this.getResources().openRawResource(R.raw.b);
        }
        String aString=getString(inputStream);
        dialog = new ProtocolDialog(this);
        dialog.show();
        dialog.setTexts(aString);
    }

    /**
     * Reads the stream as UTF-8 line by line and rejoins the lines with "\n", so every line, the
     * last included, ends in a newline and "\r\n" endings become "\n". A read error is printed and
     * the text read so far is returned, and an empty stream gives "".
     */
    public String getString(InputStream inputStream){
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    private void submit() {
        userString = mUser.getText().toString().trim();
        // validate
        if (TextUtils.isEmpty(userString)) {
            Toast.makeText(this,getString(R.string.mail), Toast.LENGTH_SHORT).show();
            return;
        }else if(!rb_deal.isChecked()){
            toast(getString(R.string.yhxy));
        }else {
            presenter.verifyEmail(userString);
        }

    }

    @Override
    public void initVerifyEmail(boolean isEmail) {
        if (isEmail){
            // Passes the trimmed address, the fixed string "ANDROID" and the registration page
            // address to the presenter.
            presenter.sendEail(userString, "ANDROID", "https://www.mall.example/register");
        }
    }

    @Override
    public void sendState(boolean isSendState) {
        if (isSendState){
            Intent intent=new Intent(this, SendSucceedActivity.class);
            startActivity(intent);
            finish();
        }
    }


}
