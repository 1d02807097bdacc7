/*
 * Requests a password reset for an entered email address. submit checks the field, sends the
 * address through FindPasswordRequest and reports the outcome. A progress indicator appears at the
 * start of submit and is hidden on every exit: empty input, success and failure. On success the
 * screen closes; on failure it stays open with the entered address still in place.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.net.BaseSubscriber4;
import nl.dalranor.app.mall.model.request.FindPasswordRequest;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {




    private EditText mEtEmail;
    private Button mBtSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        setBar(R.color.soList, true);
        initView();
        initTitle();
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.find_password))
                .builder();
    }

    private void initView() {
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mBtSubmit = (Button) findViewById(R.id.bt_submit);
        mBtSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_submit) {
            submit();
        }
    }

    private void submit() {
        // Progress is shown before validation, so the empty-input branch must hide it again before
        // returning.
        showProgress();
        String email = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            hideProgress();
            Toast.makeText(this, getString(R.string.yxbnwk), Toast.LENGTH_SHORT).show();
            return;
        }
        // A fixed page address goes along with the email as the second argument. The response
        // string passed to onSucceed is not read.
        new FindPasswordRequest().getData(email, "https://www.store.example/changepassword").subscribe(new BaseSubscriber4() {
            @Override
            public void onSucceed(String s) {
                FindPasswordActivity.this.hideProgress();
                toast(getString(R.string.zhmmcg));
                // The screen closes only after the success toast has been queued, so the message
                // still appears over the previous screen.
                FindPasswordActivity.this.finish();
            }

            @Override
            protected void onFail(String message) {
                FindPasswordActivity.this.hideProgress();
                // The server's message is shown as it is, for the long toast duration.
                Toast.makeText(FindPasswordActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

    }
}
