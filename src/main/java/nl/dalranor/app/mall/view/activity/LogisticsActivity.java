/*
 * Takes a tracking number, typed in or scanned from a QR code, and opens ExpressInfoActivity with
 * it under the expressInfo extra. Camera permission is requested through MPermissionsActivity when
 * the screen opens, and it is checked again before the scanner starts. CaptureActivity is started
 * for a result; when that result is OK, its result string is written into the field and submitted
 * the same way as a typed number.
 */
package nl.dalranor.app.mall.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;

/**
 * 物流查询-输入物流单号
 */

public class LogisticsActivity extends MPermissionsActivity implements View.OnClickListener {

    protected EditText etCode;
    protected ImageView ivShao;
    protected Button commit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_logistics);
        initTittle();

        initView();
        initMp();
    }

    private void initMp() {
        requestPermission(new String[]{
                Manifest.permission.CAMERA
        }, 3);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_shao){
            startCamare();
        }else if(view.getId() == R.id.commit){
            // The length check is made on the raw text, while the value that is sent is trimmed.
            if(etCode.getText().toString().length()>0){
                Intent intent = new Intent(LogisticsActivity.this,ExpressInfoActivity.class);
                intent.putExtra("expressInfo",""+etCode.getText().toString().trim());
                startActivity(intent);
            }else{
                toast(getString(R.string.srkddh));
            }
        }
    }

    private void startCamare() {
        // If the permission is still missing, the system dialog is shown with request code 1 and
        // the scanner does not start, so the user has to tap again after granting it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_QR_CODE);
        }

    }

    public void initTittle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.wlcx))
                .builder();
    }

    private void initView() {
        etCode = (EditText) findViewById(R.id.et_code);
        ivShao = (ImageView) findViewById(R.id.iv_shao);
        ivShao.setOnClickListener(this);
        commit = (Button) findViewById(R.id.commit);
        commit.setOnClickListener(this);
    }

    /**
     * onActivityResult matches this request code to recognise the scanner's reply.
     */
    private final int REQUEST_QR_CODE = 9;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Cancelled scans and other request codes are ignored.
            if (requestCode == REQUEST_QR_CODE && data != null) {
                String result = data.getStringExtra("result");
                initExpress(result);
            }
        }
    }

    /**
     * An empty scan result shows the myrhsj toast instead of navigating. Otherwise the cursor is
     * placed after the text before the details screen opens.
     */
    private void initExpress(String msg) {
        if(msg.length()>0){
            etCode.setText(msg);
            etCode.setSelection(msg.length());
            Intent intent = new Intent(LogisticsActivity.this,ExpressInfoActivity.class);
            intent.putExtra("expressInfo",""+etCode.getText().toString().trim());
            startActivity(intent);
        }else{
            toast(getString(R.string.myrhsj));
        }

    }

    @Override
    public void permissionFail(int requestCode) {

    }

    @Override
    public void permissionSuccess(int requestCode) {

    }
}
