/*
 * Shows a Google map with one custom marker. onCreate loads the layout and asks the map fragment
 * for its map asynchronously. The fragment then calls onMapReady, which first checks Google Play
 * services through getEnvironment. If the services are usable, a car-icon marker is placed and the
 * camera is centered on it; otherwise a toast is shown.
 */
package nl.dalranor.app.mall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import nl.dalranor.app.mall.base.BaseActivity;

public class TextActivity extends BaseActivity implements OnMapReadyCallback {
    private static final String TAG = "TextActivity";
    /**
     * Starts true and is only ever set to false, so after one failed check every later
     * getEnvironment call on this instance returns false.
     */
    boolean googleserviceFlag = true;
    public int intresultCode;
    private GoogleMap mMap;
    private MarkerOptions options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_text);
        SupportMapFragment mapFragment = (SupportMapFragment)  getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is not available yet at this point; all map work waits for the onMapReady
        // callback.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if(getEnvironment()) {  //用来获取是否安装了谷歌服务
            mMap = googleMap;
            options = new MarkerOptions();
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.car).copy(Bitmap.Config.ARGB_8888,true);
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));//更改marker的图标
            LatLng latLng = new LatLng(28.23, 112.92);//用于标记位置的坐标
            options.position(latLng);
            options.title("nmsl");
            mMap.addMarker(options);//标记坐标
            bitmap.recycle();
            // Zoom level 14 is centered on the marker's own coordinates, so the marker opens in
            // view.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14);//高以及缩放
            mMap.moveCamera(mCameraUpdate);//移动坐标
        }else{
            Toast.makeText(TextActivity.this, "您没有安装谷歌服务无法运行", Toast.LENGTH_SHORT).show();
        }
    }
    public boolean getEnvironment(){
        GoogleApiAvailability mInstance = GoogleApiAvailability.getInstance();
        intresultCode = mInstance.isGooglePlayServicesAvailable(this);
        // Any code other than SUCCESS fails the check. When the user can resolve the error, the
        // library's error dialog is shown with request code 2404 before false is returned.
        if (intresultCode != ConnectionResult.SUCCESS) {
            if (mInstance.isUserResolvableError(intresultCode)) {
                mInstance.getErrorDialog(this, intresultCode, 2404).show();
            }
            googleserviceFlag = false;
        }
        if (!googleserviceFlag) {//获取谷歌服务失败
            return false;
        }else {
            return true;//获取到了谷歌服务
        }
    }
}
