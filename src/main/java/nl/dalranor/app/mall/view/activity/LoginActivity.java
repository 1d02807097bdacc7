/*
 * Collects a username and password, requires the agreement radio button to be checked, and passes
 * the credentials to LoginActivityPresenter, which calls back loginSucceed or loginFail. The
 * activity registers with RxBus on create and unregisters on destroy, and it posts changPage
 * events to switch the page shown elsewhere. When the states extra is 5 it posts "0" on opening
 * and "4" after a successful login, and the back key posts "0" or "4" depending on MyApplication's
 * token flag. After a successful login the credentials are saved in preferences and filled in
 * again on the next visit. Tapping the agreement button opens a ProtocolDialog whose text comes
 * from a raw resource chosen by the device country.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.LoginActvitvyContract;
import nl.dalranor.app.mall.presenter.activity.LoginActivityPresenter;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.utils.RxBus;
import nl.dalranor.app.mall.view.dialog.CookieDialog;
import nl.dalranor.app.mall.view.dialog.ProtocolDialog;

public class LoginActivity extends BaseActivity implements LoginActvitvyContract.View, View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @Override
    public void finishActivity() {

    }

    @Override
    public void toActivity() {

    }

    private EditText mUsername;
    private EditText mPassword;
    private RadioButton mRbDeal;
    private TextView mTvFindPassword;
    private Button mBtLogin;
    private Button mBtRegister;
    public LoginActivityPresenter presenter;
    /**
     * Holds the states extra, which is 0 when absent; only the value 5 changes behaviour.
     */
    private int states;
    private static final int Mecenter = 233;
    private CookieDialog cookieDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        RxBus.get().register(this);
        presenter = new LoginActivityPresenter(this);
        states = getIntent().getIntExtra("states", 0);
        initView();
        initData();

        if (states == 5) {
            RxBus.get().post("changPage", "0");
        }
    }

    private void initData() {
        // A RadioButton cannot be unchecked by tapping it, so the state flag toggles it by hand.
        // Starting from true, the first tap leaves it checked, sets state to false and shows the
        // agreement. The next tap unchecks it and sets state back to true, and the cycle repeats.
        mRbDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRbDeal.isChecked() && state) {
                    state = false;
                    showText();
                } else {
                    mRbDeal.setChecked(false);
                    state = true;
                }

            }
        });
    }

    private ProtocolDialog dialog;

    private void showText() {
        //B=英文　A=简体中文
        Locale locale = getResources().getConfiguration().locale;
        // Only the country code is compared, so a device whose country is CN gets resource a, and
        // every other country, including an empty one, gets b.
        String language = locale.getCountry();
        if (language.equals("CN")) {
            inputStream = getResources().openRawResource(R.raw.a);
        } else {
            inputStream = getResources().openRawResource(R.raw.b);
        }
        String s = getString(inputStream);

        dialog = new ProtocolDialog(this);
        dialog.show();
        dialog.setTexts(s);
    }

    private InputStream inputStream;

    /**
     * Reads the whole stream as UTF-8 line by line and adds a newline after every line, so the
     * result ends with a newline unless the stream is empty, in which case the result is empty. A
     * read error is printed and whatever was read so far is returned. The stream is not closed
     * here.
     */
    public String getString(InputStream inputStream) {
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

    private void initView() {
        mUsername = (EditText) findViewById(R.id.username);
        mPassword = (EditText) findViewById(R.id.password);
        mRbDeal = (RadioButton) findViewById(R.id.rb_deal);
        mTvFindPassword = (TextView) findViewById(R.id.tv_find_password);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        mBtRegister = (Button) findViewById(R.id.bt_register);

        mBtLogin.setOnClickListener(this);
        mBtRegister.setOnClickListener(this);
        mTvFindPassword.setOnClickListener(this);

        // The empty defaults mean nothing is filled in on the first launch.
        String username = PreferencesUtils.getString(this, "username", "");
        String password = PreferencesUtils.getString(this, "password", "");
        if (!username.isEmpty()) {
            mUsername.setText(username);
        }
        if (!password.isEmpty()) {
            mPassword.setText(password);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handled entirely here and returns true, so the default back action
            // never runs. The page that is posted depends on whether MyApplication reports a
            // token.
            if (!MyApplication.getInstance().getInToken()) {
                RxBus.get().post("changPage", "0");
                finish();
            } else {
                RxBus.get().post("changPage", "4");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                submit();
                break;
            case R.id.bt_register:
                // Going to registration closes the login screen, while going to find-password
                // keeps it underneath.
                startActivity(RegisterActivity.class);
                finish();
                break;
            case R.id.tv_find_password:
                startActivity(FindPasswordActivity.class);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure. An empty trimmed username shakes the
     * username field, then an empty password shakes the password field, then an unchecked
     * agreement shows the yhxy toast. Only when all three pass does the presenter get the trimmed
     * values.
     */
    private void submit() {

        // validate
        String username = mUsername.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            mUsername.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            return;
        }

        String password = mPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            mPassword.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            return;
        }

        if (!mRbDeal.isChecked()) {
            toast(getString(R.string.yhxy));
            return;
        }

        presenter.login(username, password);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        // This unregister pairs with the register call in onCreate.
        RxBus.get().unregister(this);
    }

    @Override
    public void loginSucceed() {
        // The fields are read again here, so the values saved are the trimmed text that is in the
        // fields at the moment of success.
        String username = mUsername.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        PreferencesUtils.putString(this, "username", username);
        PreferencesUtils.putString(this, "password", password);
        if (states == 5) {
            RxBus.get().post("changPage", "4");
        }
        finish();
    }

    private boolean state = true;

    @Override
    public void loginFail(String msg) {
        toast(msg);

    }
}
