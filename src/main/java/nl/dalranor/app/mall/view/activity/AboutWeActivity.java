/*
 * Shows the about screen with a navigation bar titled from R.string.gywm, and fills the tv3 text
 * view with the version name returned by Utils.getVersionName.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.utils.Utils;

public class AboutWeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        initTitle();
        TextView tv3 = (TextView) findViewById(R.id.tv3);
        tv3.setText(Utils.getVersionName(this));
    }

    /**
     * Only the title is set on the default navigation bar before it is built.
     */
    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.gywm))
                .builder();
    }

}
