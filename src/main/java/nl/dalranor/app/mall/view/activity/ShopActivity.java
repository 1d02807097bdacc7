/*
 * Hosts NewTrolleyFragment as a standalone screen. It sets a white bar and replaces whatever is in
 * the fm container with a new instance of that fragment.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.fragment.NewTrolleyFragment;

public class ShopActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        setBarColor(R.color.white, true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fm, new NewTrolleyFragment()).commit();
    }
}
