/*
 * Shows the help content sent by AfterMoreActivity. The title comes from the "tittle" extra.
 * Unless the "type" extra is 4, the "info" extra goes into the first text view. For type 4, both
 * text views instead become underlined blue links that open XieActivity and AgreementActivity.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;

public class AfterOtherActivity extends BaseActivity {
    TextView info;
    TextView info2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_other);
        info = (TextView) findViewById(R.id.info);
        info2 = (TextView) findViewById(R.id.info2);
        initTitle(getIntent().getStringExtra("tittle"));
        // A missing "type" extra defaults to 1, so such an intent takes the plain-text branch.
        if (getIntent().getIntExtra("type", 1) != 4) {
            info.setText(getIntent().getStringExtra("info"));
        } else {
            init();
        }
    }

    /**
     * setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
     * switched back on straight after each call.
     */
    private void init() {
        info.setText(getString(R.string.yhxysm));
        info.setTextColor(getResources().getColor(R.color.qr_blue));
        info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        info.getPaint().setAntiAlias(true);
        info2.setText(getString(R.string.yjxysm));
        info2.setTextColor(getResources().getColor(R.color.qr_blue));
        info2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        info2.getPaint().setAntiAlias(true);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AfterOtherActivity.this, XieActivity.class);
                startActivity(intent);
            }
        });
        info2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AfterOtherActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The title from the intent is passed to the navigation bar builder unchanged.
     */
    protected void initTitle(String tittle) {
        DefaultNavigationBar.Builder builder = null;
        builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(tittle);

        builder.builder();
    }
}
