/*
 * Edits one value passed in through the intent and returns it to the caller, with the "state"
 * extra choosing the input rules. State 1 limits the text to ten characters. State 2 takes a phone
 * number plus an area code picked from a dialog. State 4 returns the text without checks. On
 * submit, the value goes back under "data" with the state itself as the result code, and the
 * screen closes. State 0, or a missing extra, leaves the screen with no bound views or handlers.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.view.dialog.EareDialog;

public class FillActivity extends BaseActivity implements View.OnClickListener {


    protected EditText et;
    /**
     * Read once in onCreate; it also becomes the result code on return.
     */
    private int state;
    protected Button btCommit;
    private String info;
    private TextView quhao;
    private EareDialog eareDialog;
    private LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_fill);

        state = getIntent().getIntExtra("state", 0);
        info = getIntent().getStringExtra("info");
        // Returning here skips initView, so et, quhao and the button stay null and nothing can be
        // submitted.
        if (state == 0) {
            return;
        }
        initTitle();
        initView();
        if (state == 2) {
            // Only state 2 switches to a phone keypad and shows the area-code row; other states
            // leave the row at its layout default.
            et.setInputType(InputType.TYPE_CLASS_PHONE);
            linearLayout.setVisibility(View.VISIBLE);
        }
        et.setText(info);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_commit) {
            // The trimmed text drives the empty check, and it is the value returned for states 1
            // and 2.
            String trim = et.getText().toString().trim();
            if (trim.length() <= 0) {

                toast(getString(R.string.xxbnwk));
                return;
            }
            if (state == 1) {
                // Length counts chars: a 10-letter entry passes and an 11-letter one is rejected.
                if (trim.length() > 10) {
                    toast(getString(R.string.cdek));
                    return;
                }
            }
            if (state == 2) {

                if (quhao.getText().toString().length() <= 0) {
                    toast(getResString(R.string.qxzqh));
                    return;
                }

                if (trim.trim().length() <= 0) {
                    toast(getString(R.string.hmbzq));
                    return;
                }
                Log.i("haha", "onClick: "+quhao.getText().toString()+"==="+quhao.getText().toString().length());
                // The area code is found by substring in the dialog label. For "NL-荷兰-0031" or
                // "BE-比利时-0032", the number must be exactly 9 characters long.
                if (quhao.getText().toString().trim().contains("0031")||quhao.getText().toString().trim().contains("0032")) {
                    if (et.getText().length() != 9) {
                        toast(getResString(R.string.sjcd1));
                        return;
                    }
                }
                // The "DE-德国-0049" label requires exactly 10 characters instead.
                if (quhao.getText().toString().trim().contains("0049")) {
                    if (et.getText().length() != 10) {
                        toast(getResString(R.string.sjcd2));
                        return;
                    }
                }

            }

            if (state == 1) {
                set(state, trim);
            }
            if (state == 2) {
                // The chosen code is put in front of the trimmed number: "BE-比利时-0032" with
                // "123456789" returns "0032123456789". Any label containing neither 0031 nor 0032
                // gets 0049.
                if(quhao.getText().toString().contains("0031")){
                    set(state, "0031" + trim);
                }else if(quhao.getText().toString().contains("0032")){
                    set(state, "0032" + trim);
                }else{
                    set(state, "0049" + trim);

                }

            }
            // State 4 returns the raw field text, untrimmed and with no length rule.
            if (state == 4) {
                set(state, et.getText().toString());
            }



        }

    }

    /**
     * The caller tells the kinds of edit apart by the result code, which equals state1, and reads
     * the value from the "data" extra.
     */
    public void set(int state1, String trim) {
        Intent intent = new Intent();
        intent.putExtra("data", trim);
        setResult(state1, intent);
        finish();
    }

    private void initView() {
        et = (EditText) findViewById(R.id.et);
        btCommit = (Button) findViewById(R.id.bt_commit);
        btCommit.setOnClickListener(this);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        quhao = (TextView) findViewById(R.id.areacode);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog. Positions 1 to 3 set the label; any other position
                // only closes the dialog.
                eareDialog = new EareDialog(FillActivity.this) {
                    @Override
                    public void click(int position) {
                        if (position == 1) {
                            quhao.setText("NL-荷兰-0031");
                        }
                        if (position == 2) {
                            quhao.setText("BE-比利时-0032");
                        }
                        if (position == 3) {
                            quhao.setText("DE-德国-0049");
                        }

                        // The dialog is dismissed from inside its own callback through the field
                        // assigned just above, which is set before show() can deliver a click.
                        eareDialog.disimiss();
                    }
                };
                eareDialog.show();
            }
        });
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.xxtx))
                .builder();
    }
}
