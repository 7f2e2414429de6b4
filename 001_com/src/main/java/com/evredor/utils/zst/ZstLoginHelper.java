/*
 * Shared helper that prepares a ZstClient taken from the application. init stores the Activity and
 * asks for the camera permission if needed. Once the permission is held, initZst copies the
 * bundled CA certificate to internal storage and passes that path to the client's initConstruct.
 * The results of setup and of login reach the caller only through InitStateListener, so the
 * listener must be set before init, since initZst can run inside init itself.
 */
package com.evredor.utils.zst;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evdazo.client.ZstClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 坐席帮登录类
 */
public class ZstLoginHelper {

    /**
     * Created eagerly, so getInstance returns the same object every time and its fields persist
     * across calls to init.
     */
    private static ZstLoginHelper sInstance = new ZstLoginHelper();

    /**
     * Handle returned by initConstruct; 0 means setup failed.
     */
    private long address = 0;
    /**
     * Request code passed to requestPermissions, for matching the grant result in the Activity's
     * permission callback.
     */
    public final static int CAMERA_OK = 1000;
    private ZstClient zstClient;
    private Activity activity;
    private String TAG = "ZstLoginHelper";
    private InitStateListener initStateListener;

    public static ZstLoginHelper getInstance() {
        return sInstance;
    }

    private ZstLoginHelper() {

    }

    /**
     * 初始化
     */
    public void init(Activity activity) {

        zstClient = KuyuApplication.application.getZstClient();
        this.activity = activity;
        checkCameraPermission();

    }

    //动态获取相机权限
    public void checkCameraPermission() {
        // Runtime permission checks apply only above API 22; on older versions setup runs at once.
        // When a request is shown, initZst is not reached here and must be called again after the
        // user grants it.
        if (Build.VERSION.SDK_INT > 22) {
            //校验是否已具有相机权限
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        CAMERA_OK);
            } else {
                initZst();
            }
        } else {
            initZst();
        }
    }

    /**
     * 初始化，验证
     */
    public void initZst() {
        // A null certificate path from getpath is still passed on. The listener hears only true or
        // false, and hears nothing if it is unset.
        if (!initialize(

                getpath(), activity)) {
            if (initStateListener != null)
                initStateListener.verifyState(false);
        } else {
            if (initStateListener != null)
                initStateListener.verifyState(true);
        }

    }

    /**
     * 登录
     */
    public void login(final String userName, final String password) {
        // The result arrives asynchronously through ILogin and goes to the listener unchanged;
        // exception and errmsg are not forwarded.
        zstClient.zhtLogin("zst-service.example", "account@zst-service.example", "YOUR_PASSWORD", new ZstClient.ILogin() {
            @Override
            public void OnLoginComplete(ZstClient.LoginResult result, Exception exception, String errmsg) {

                if (initStateListener != null)
                    initStateListener.loginState(result);

            }
        });
    }

    /**
     * 初始化，验证
     * ***/
    private boolean initialize(String pathname, Activity activity) {
        address = zstClient.initConstruct(pathname, activity);
        if (address != 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取证书文件路径
     */
    private String getpath() {
        String caFileName = null;
        try {
            InputStream is = activity.getResources().openRawResource(
                    R.raw.ca_certificates);
            File destDir = null;
            try {
                String safePath = getAndroidInternalMemDir();
                destDir = new File(safePath);
            } catch (Exception ex) {
                // getAndroidInternalMemDir returns null when getFilesDir is null. new File(null)
                // then throws, which lands here and switches to a private app directory.
                destDir = activity.getDir("marina", 0);
            }
            File cafile = new File(destDir, "ca-certificates.crt");
            // The file is rewritten on every call, replacing any earlier copy. Any failure while
            // copying makes the method return null.
            FileOutputStream os = new FileOutputStream(cafile);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            is.close();
            os.close();
            caFileName = cafile.getPath();
        } catch (Exception ex) {
            caFileName = null;
        }
        return caFileName;


    }

    private String getAndroidInternalMemDir() throws IOException {
        String safePath = null;
        File internalMemDir = activity.getFilesDir();
        if (internalMemDir != null)
            safePath = internalMemDir.toString() + "/";
        return safePath;
    }

    public ZstClient getZstClient() {
        return zstClient;
    }

    public void setZstClient(ZstClient zstClient) {
        this.zstClient = zstClient;
    }

    public void setInitStateListener(InitStateListener initStateListener) {
        this.initStateListener = initStateListener;
    }

    public interface InitStateListener {

        /**
         * 回调验证结果
         */
        void verifyState(boolean result);

        /**
         * 回调登录结果
         */
        void loginState(ZstClient.LoginResult result);
    }

}
