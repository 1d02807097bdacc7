// Stand-in for JCommonService of the JPush push SDK (not served by Maven Central). A Service, so
// the manifest can declare the project's subclass; it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
