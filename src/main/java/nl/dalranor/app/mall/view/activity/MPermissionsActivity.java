/*
 * Wraps the runtime permission flow. requestPermission filters out permissions already granted and
 * either reports success directly or starts the system dialog. The dialog's result arrives in
 * onRequestPermissionsResult and is reduced to one success or failure callback per request code.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.base.BaseActivity;

/**
 * Activity that asks for runtime permissions. requestPermission reports through
 * permissionSuccess(requestCode) when all are granted, at once if they already are, and through
 * permissionFail(requestCode) when any is refused. Results of other requests this activity makes
 * with ActivityCompat.requestPermissions are reported the same way.
 */
public abstract class MPermissionsActivity extends BaseActivity {

    public void requestPermission(String[] permissions, int requestCode) {
        // Only missing permissions are requested: asking for CAMERA and RECORD_AUDIO with CAMERA
        // already granted shows the dialog for RECORD_AUDIO alone. An empty array counts as all
        // granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty result arrays when the request is interrupted, and that counts as
        // refusal.
        if (grantResults.length == 0) {
            permissionFail(requestCode);
            return;
        }
        // One refusal fails the whole request code, even if the others were granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    public abstract void permissionSuccess(int requestCode);

    public abstract void permissionFail(int requestCode);
}
