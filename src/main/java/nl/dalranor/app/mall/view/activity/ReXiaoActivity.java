/*
 * Hosts a PromotionFragment in the R.id.fm container. Because it uses replace, each onCreate,
 * including after recreation, swaps in a fresh instance.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.fragment.PromotionFragment;

public class ReXiaoActivity extends BaseActivity {
    private FrameLayout fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re);
        fm= (FrameLayout) findViewById(R.id.fm);
        getSupportFragmentManager().beginTransaction().replace(R.id.fm,new PromotionFragment()).commit();
    }
}
