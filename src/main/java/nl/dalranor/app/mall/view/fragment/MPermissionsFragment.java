/*
 * Base fragment that runs the runtime-permission flow for subclasses, which supply
 * permissionSuccess and permissionFail. requestPermission stores the request code and reports
 * success at once when every permission is already granted. Otherwise it asks the system for the
 * rest, and the answer comes back through onRequestPermissionsResult, which matches it against the
 * stored code. A denial also shows a dialog that can open this app's settings page.
 */
package nl.dalranor.app.mall.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;

public abstract class MPermissionsFragment extends BaseFragment {
  private static final String TAG = "MPermissionsActivity";
  /**
   * Holds the code of the most recent request. A new call overwrites it, so results carrying an
   * earlier code are ignored.
   */
  private int REQUEST_CODE_PERMISSION = 0x99;

  /**
   * 请求权限
   */
  public void requestPermission(String[] permissions, int requestCode) {
    REQUEST_CODE_PERMISSION = requestCode;
    // When everything is already granted, permissionSuccess runs synchronously inside this call
    // and no system dialog appears.
    if (checkPermissions(permissions)) {
      permissionSuccess(REQUEST_CODE_PERMISSION);
    } else {
      Log.i(TAG, "requestPermission: 请求权限失败");
      List<String> needPermissions = getDeniedPermissions(permissions);
      // Requested through the fragment, so the system delivers the result to this fragment's
      // onRequestPermissionsResult.
      requestPermissions(needPermissions.toArray(new String[needPermissions.size()]),
          REQUEST_CODE_PERMISSION);
    }
  }

  /**
   * 检测所有的权限是否都已授权
   */
  private boolean checkPermissions(String[] permissions) {
    // Below Android 6.0 (API 23) permissions are granted at install time, so this check always
    // passes there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }

    // An empty array passes this loop, so requestPermission reports success for it.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, String[] permissions,
      int[] grantResults) {
    Log.i(TAG, "onRequestPermissionsResult: " + requestCode);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    Log.i(TAG, "onRequestPermissionsResult: " + requestCode);

    // Results with any other code go only to super; neither subclass callback fires.
    if (requestCode == REQUEST_CODE_PERMISSION) {
      if (verifyPermissions(grantResults)) {
        permissionSuccess(REQUEST_CODE_PERMISSION);
      } else {
        permissionFail(REQUEST_CODE_PERMISSION);
        // The dialog comes after permissionFail, so the subclass's failure handling runs before
        // the user is offered the settings page.
        showTipsDialog();
      }
    }
  }

  /**
   * 显示提示对话框
   */
  private void showTipsDialog() {
    // Any exception while building or showing the dialog is printed and otherwise ignored.
    try {
      new AlertDialog.Builder(getActivity()).setTitle("提示信息")
          .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
          .setNegativeButton(getResString(R.string.quxiao), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
            }
          })
          .setPositiveButton(getResString(R.string.qd),  new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              startAppSettings();
            }
          }).show();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 启动应用的设置
   */
  private void startAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The "package:" URI points the details screen at this app.
    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
    startActivity(intent);
  }

  /**
   * 确认所有的权限是否都已授权
   */
  private boolean verifyPermissions(int[] grantResults) {
    // An empty grantResults array counts as not granted. The system returns one when the request
    // is interrupted.
    if (grantResults == null || grantResults.length == 0) {
      return false;
    }
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }

    return true;
  }

  /**
   * 获取请求权限中需要授权的权限
   */
  private List<String> getDeniedPermissions(String[] permissions) {
    List<String> needRequestPermissionList = new ArrayList<>();

    for (String permission : permissions) {
      // A permission is kept when it is not granted, or when the system says a rationale should be
      // shown for it.
      if (ContextCompat.checkSelfPermission(getActivity(), permission)
          != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(
          getActivity(), permission)) {
        needRequestPermissionList.add(permission);
      }
    }

    return needRequestPermissionList;
  }

  /**
   * 请求权限成功
   */
  public abstract void permissionSuccess(int requestCode);

  /**
   * 请求权限失败
   */
  public abstract void permissionFail(int requestCode);
}
