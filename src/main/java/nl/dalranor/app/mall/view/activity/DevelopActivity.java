/*
 * A developer screen for choosing the API host: each radio check stores one of three host URLs in
 * preferences under "hostUrl". The save button shows a toast, calls the application's exit and
 * then ends the process, so this screen never applies the stored value itself.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.utils.PreferencesUtils;

public class DevelopActivity extends BaseActivity {
    RadioGroup group;
    Button save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop);

        initTitle();
        group = (RadioGroup) findViewById(R.id.group);
        save = (Button) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is queued just before the process is ended.
                toast("请重启app生效");
                MyApplication.getInstance().exit();
                System.exit(0);
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The dev and test radios each map to their own host; any other checked id,
                // including the remaining radio, stores the production host.
                if (checkedId == R.id.dev) {
                    saveHost("https://dev-api.shop.example");
                } else if (checkedId == R.id.test) {
                    saveHost("https://test-api.shop.example");
                } else {
                    saveHost("https://api.shop.example");
                }
            }
        });
    }

    /**
     * Overwrites any earlier choice straight away, even if save is never pressed.
     */
    void saveHost(String url) {
        PreferencesUtils.putString(this, "hostUrl", url);
    }
    //初始化的TitleManger
    protected void initTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("开发人员选项")
                .builder();

    }
}
