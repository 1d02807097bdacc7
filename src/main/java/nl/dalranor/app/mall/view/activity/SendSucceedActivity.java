/*
 * Shows the send-success layout under a DefaultNavigationBar whose title is a fixed literal rather
 * than a string resource, so the title does not change with the app language.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class SendSucceedActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_succeed);
        initTitle();
    }
    /**
     * 初始化标题
     */
    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("发送注册邮件")
                .builder();
    }
}
