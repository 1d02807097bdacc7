/*
 * Hosts a TrolleyFragment in the R.id.fm container of the activity_re layout, replacing that
 * container's content each time onCreate runs.
 */
package nl.dalranor.app.mall.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.fragment.TrolleyFragment;

public class DepathActivity extends BaseActivity {


    private FrameLayout fm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re);
        fm = (FrameLayout) findViewById(R.id.fm);

        getSupportFragmentManager().beginTransaction().replace(R.id.fm,new TrolleyFragment()).commit();
    }



}
