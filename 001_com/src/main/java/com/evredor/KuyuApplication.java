package com.evredor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.evdazo.client.ZstClient;
import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.Rest.client.StaticRetrofitClient;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.UserInfo;
import com.evredor.common.AppConfiguration;
import com.evredor.push.helper.PushHelper;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.im.InitHelper;
import com.orm.Database;
import com.orm.SugarApp;
import com.qiniu.android.storage.UploadManager;
import org.greenrobot.eventbusperf.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The application, a SugarApp (which opens the Sugar database): registers the EventBus index,
 * loads the shared typefaces, and holds the process-wide state the screens read (current user,
 * current course code, language, page name).
 */
public class KuyuApplication extends SugarApp {

    public static KuyuApplication application;
    public static SharedPreferences sp;
    public static Database database;
    public static Typeface mediumTypeface, boldTypeface, normalTypeface;
    /** Name of the page on screen, set by each page for the key-data upload. */
    public static String curPageName = "";
    /** Code of the course being studied. */
    public static String courecode = "";
    public static String userId = "";
    public static String AppLanguage = "";
    /** Members of the course being edited, shared by the course editor's screens. */
    public static Map<String, CourseEditMember> memberMap;
    public static String CHANNEL_NAME = "";
    public static String VERSION_CODE = "";

    private static User user;
    private static UploadManager uploadManager;
    private static HttpProxyCacheServer proxy;
    private static boolean canCheckClip = true;
    private static Boolean isPad;

    /**
     * The queue has no bound, so tasks beyond the 3 core threads wait in it; the pool does not
     * grow toward 6 threads.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 6, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    public UserInfo userInfo = new UserInfo();
    /** Pictures picked for an upload (at most 9). */
    public List<String> drr = new ArrayList<>();
    /** Activities started and not yet stopped; above 0 the app is in the foreground. */
    public int activityCount;
    private ZstClient zstClient;

    @Override
    public void onCreate() {
        // SugarApp opens the database here, so getDatabase below must come after this call.
        super.onCreate();
        // Set before the init calls below, so anything they reach through application or
        // getContext() finds it.
        application = this;
        sp = getSharedPreferences("kuyu", Context.MODE_PRIVATE);
        PreferenceUtil.init();
        // the API clients that ApiManager's calls go through
        RetrofitClient.init();
        JavaRetrofitClient.init();
        StaticRetrofitClient.init();
        AppConfiguration.getInstance(this);
        database = getDatabase();
        try {
            // the subscriber index of this version's screens (com.renmenex's lists older versions')
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (RuntimeException e) {
            // the default bus already exists (the application was created again in this process)
        }
        mediumTypeface = loadTypeface("AlibabaPuHuiTi_Medium.ttf", Typeface.DEFAULT);
        boldTypeface = loadTypeface("AlibabaPuHuiTi_Black.ttf", Typeface.DEFAULT_BOLD);
        normalTypeface = loadTypeface("Alibaba_Regular.ttf", Typeface.DEFAULT);
        // the one audio player that lessons, reviews and exams share
        com.evredor.component.audio.play.AudioPlayController.initialize(this);
        CHANNEL_NAME = SysUtils.getChannelName(this);
        VERSION_CODE = String.valueOf(SysUtils.getAppVersionCode(this));
        AppLanguage = SysUtils.getLang();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { activityCount++; }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { activityCount--; }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        // push may only register after the privacy consent (SplashActivity calls PushHelper.init)
        PushHelper.preInit(this);
        // the IM kit: message types, listeners and the conversation screens' routes
        com.evredor.rongyun.IMManager.getInstance().init(this);
    }

    /**
     * createFromAsset throws when the font asset is missing or unreadable; the fallback keeps the
     * shared typeface non-null.
     */
    private Typeface loadTypeface(String asset, Typeface fallback) {
        try {
            return Typeface.createFromAsset(getAssets(), asset);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Set-up that waits for the privacy consent: the IM kit, the upload client, the media cache. */
    public static void initSDK() {
        InitHelper.initYWSDK(application);
        getUploadManager();
        getProxy();
    }

    public static Context getContext() {
        return application;
    }

    /** The logged-in user; read back from the database (the device's last user) after a restart. */
    public static User getUser_2() {
        // The lookup runs again on every call while no user is found. Null is returned when there
        // is no device row, its last user id is empty, or no user row matches.
        if (user == null) {
            List<UsersDevice> devices = UsersDevice.listAll(UsersDevice.class);
            if (devices != null && !devices.isEmpty() && !TextUtils.isEmpty(devices.get(0).getLastUserId())) {
                List<User> users = User.find(User.class, "useridkey=?", devices.get(0).getLastUserId());
                if (users != null && !users.isEmpty()) {
                    setUser(users.get(0));
                }
            }
        }
        return user;
    }

    /** Takes the older mapping type too, which screens of the older version hold the user in. */
    public static void setUser(com.evredor.DB.Mapping.User u) {
        user = (User) u;
        // Clearing the user with null also sets userId to "".
        userId = u == null ? "" : u.getUserId();
    }

    public static String getUserId_2() {
        User u = getUser_2();
        // Gives "" rather than null when no user is logged in.
        return u == null ? "" : u.getUserId();
    }

    public static String getCourecode() {
        return courecode;
    }

    /** The current user's copy of the course being studied, or null. */
    public static Course getCourse() {
        // Returns null before courecode is set or when this user has no row for that course.
        List<Course> courses = Course.find(Course.class, "code = ? and user = ?", courecode, getUserId_2());
        return courses == null || courses.isEmpty() ? null : courses.get(0);
    }

    /** Tablets: a large or bigger screen layout (about 600dp wide and up). */
    public static boolean getIsPad() {
        // Computed once per process and cached. Large and extra-large screen layouts both count as
        // tablets.
        if (isPad == null) {
            isPad = (application.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return isPad;
    }

    public static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // With the server setting, uploads go to that server, and the SDK's usage log stays on the device.
            okhttp3.HttpUrl server = okhttp3.HttpUrl.parse(System.getProperty(RetrofitClient.SERVER_SETTING, ""));
            com.qiniu.android.collect.Config.isUpload = server == null;
            uploadManager = server == null ? new UploadManager() : new UploadManager(new com.qiniu.android.storage.Configuration.Builder()
                    .zone(new com.qiniu.android.common.FixedZone(new String[]{server.host() + ":" + server.port()})).build());
        }
        return uploadManager;
    }

    public static synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(application);
        }
        return proxy;
    }

    public static boolean isCanCheckClip() {
        return canCheckClip;
    }

    public static void setCanCheckClip(boolean canCheckClip) {
        KuyuApplication.canCheckClip = canCheckClip;
    }

    public ZstClient getZstClient() {
        if (zstClient == null) {
            zstClient = new ZstClient();
        }
        return zstClient;
    }
}
