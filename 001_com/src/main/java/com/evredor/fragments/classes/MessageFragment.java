package com.evredor.fragments.classes;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.adapter.ViewTagsAdapter;
import com.evredor.bean.im.PartnersInfoBean;
import com.evredor.bean.im.PartnersWrapper;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.activity.SearchFriendActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.view.FoundFriendDialog;
import com.evredor.view.tagCloud.TagCloudView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 发现好友
 */
public class MessageFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    /**
     * Public page code for this screen; nothing in this class reads it.
     */
    public static final String PAGE_NAME = "C2";

    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * StudyActivity; any other host throws ClassCastException there.
     */
    private StudyActivity context;

    private View shakerLayout;

    private TextView tvAllNum;
    private TagCloudView tagCloudView;
    private ShakeListener shakeListener;

    private ImageView imgShaker;//摇一摇箭头
    private ImageView imgRefresh;
    private ImageView imgSearch;

    /**
     * Single list instance shared by the adapter, the tag click listener and the shake listener.
     * updateView refills it in place, so the adapter built in initView keeps seeing current data
     * without being rebuilt.
     */
    private List<PartnersInfoBean> list = new ArrayList<>();
    private ViewTagsAdapter viewTagsAdapter;

    private SensorManager sensorManager;

    private FoundFriendDialog dialog;
    private CourseStudyConfig courseStudyConfig;

    private User user;
    private ThreadPoolExecutor executor;

    /**
     * Guards the shake hint animation so it is scheduled at most once, after the first response
     * that carries a non-empty partner list.
     */
    private boolean hasLoadedOnce;
    private Vibrator vibrator;
    private String uuid;
    /**
     * Paging cursor for searchPartnerList. At -1 (or any value <= 0) getData sends the request
     * without a cursor. After each successful response it holds that response's latest login time,
     * which the next refresh passes back.
     */
    private long page = -1;

    /**
     * Becomes true only in onCreateView. The visibility callbacks check it so they never touch
     * sensors or the tag cloud before the view exists.
     */
    private boolean isPrepared;

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so getContext() is available for building the dialog. It runs
        // before onCreateView, which needs user and courseStudyConfig already set.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        initView(view);
        isPrepared = true;
        // The first request is sent as soon as the view is built, not when the fragment becomes
        // visible. Later requests come only from the refresh button.
        getData();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        dialog = new FoundFriendDialog(getContext()).builder()
                .setCancelable(true);
        courseStudyConfig = CourseStudyConfig.getInstance();
    }

    private void initView(View view) {
        tagCloudView = view.findViewById(R.id.tag_cloud);
        tvAllNum = view.findViewById(R.id.tv_all_num);
        shakerLayout = view.findViewById(R.id.shaker_layout);
        imgShaker = view.findViewById(R.id.img_shade);
        imgRefresh = view.findViewById(R.id.img_refresh);
        imgRefresh.setOnClickListener(this);
        imgSearch = view.findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
        // Only the service handle is fetched here. The accelerometer listener is registered in
        // onFragmentVisible and removed in onFragmentInvisible, so shakes are detected only while
        // the page is shown.
        sensorManager = (SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE);
        vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
        shakeListener = new ShakeListener();
        viewTagsAdapter = new ViewTagsAdapter(list);
        // Tag clicks index into the shared list, so positions reported by the cloud must match the
        // list order set in updateView.
        tagCloudView.setAdapter(viewTagsAdapter);

        //点击事件
        tagCloudView.setOnTagClickListener((parent, view1, position) -> goToUserHomePage(list.get(position).getUser_id()));
    }

    /**
     * 获取推荐用户数据
     */
    private void getData() {
        // A cursor of zero or less means no earlier response has set one, so the overload without
        // a cursor is used. Otherwise the stored latest login time is sent so the server can
        // return the next batch.
        if (page <= 0) {
            ApiManager.searchPartnerList(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<PartnersWrapper>() {

                @Override
                public void onSuccess(PartnersWrapper response) {
                    // The callback can arrive after the fragment is detached or its activity is
                    // finishing. Returning here avoids getString and view updates on a fragment
                    // that is no longer added.
                    if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()|| !isAdded()){
                        return;
                    }
                    if (response.getPartners() != null) {
                        List<PartnersInfoBean> partners = response.getPartners().getPartnersInfo();
                        // The cursor advances even when the returned list is empty, so the next
                        // refresh asks past this point either way.
                        page = response.getPartners().getLatest_login_time();
                        tvAllNum.setText(String.format(getString(R.string.partner_num_xx), response.getAllNum() + ""));

                        // Partners are ordered by PartnersInfoBean's own compareTo before display.
                        // A null or empty list leaves the current cloud unchanged.
                        if (CommonUtils.isListValid(partners)) {
                            //进行排序
                            Collections.sort(partners);
                            updateView(partners);
                        }
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            // Same handling as the first-load branch, except the total count label is not updated
            // here.
            ApiManager.searchPartnerList(user.getDeviceid(), user.getVerify(), user.getUserId(), page, new HttpCallback<PartnersWrapper>() {

                @Override
                public void onSuccess(PartnersWrapper response) {
                    if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()|| !isAdded()){
                        return;
                    }
                    if (response.getPartners() != null) {
                        List<PartnersInfoBean> partners = response.getPartners().getPartnersInfo();
                        page = response.getPartners().getLatest_login_time();

                        if (CommonUtils.isListValid(partners)) {
                            //进行排序
                            Collections.sort(partners);
                            updateView(partners);
                        }
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    private void updateView(List<PartnersInfoBean> infoBeans) {

        // Clearing and re-adding, instead of assigning a new list, keeps the adapter's reference
        // valid.
        list.clear();
        list.addAll(infoBeans);
        viewTagsAdapter.notifyDataSetChanged();
        // Restarts the cloud animation so the new tags start moving right away.
        tagCloudView.startAnimation();

        if (!hasLoadedOnce) {
            //首次加载时播放摇一摇提示动画
            if (courseStudyConfig.getIMSwitchState() == 1) {
                // The hint shows only when the IM switch state is 1, and appears 3000 ms after the
                // first data arrives. The flag below is set regardless, so a later load never
                // schedules it.
                shakerLayout.postDelayed(() -> startShakerAnim(), 3000);
            }
            hasLoadedOnce = true;
        }
    }

    private void goToUserHomePage(String user_id) {
        // Clicks within 500 ms of each other are ignored, so a double tap opens only one profile
        // page.
        if (!ClickCheckUtils.isFastClick(500)) {
            UserHomeDetailActivity.start(getContext(), user_id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_refresh://刷新
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The spin runs first and the request is sent only when it ends; see
                    // startRefreshRotation.
                    startRefreshRotation();
                }
                break;
            case R.id.img_search:
                if (!ClickCheckUtils.isFastClick(500)) {
                    goToAddFriendsPage();
                }
                break;
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // This callback can fire before onCreateView, when the sensor manager and views are still
        // null.
        if (!isPrepared) {
            return;
        }

        // Logs a page-visible event each time the fragment becomes visible; genJsonLog supplies an
        // empty parameter map.
        String jsonPageVisible = genJsonLog();
        uploadPageVisible(this.getClass().getSimpleName(),jsonPageVisible);

        if (sensorManager != null) {
            // SENSOR_DELAY_GAME gives frequent samples. ShakeListener throttles them to one check
            // per 100 ms.
            sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
        if (tagCloudView != null) {
            tagCloudView.startAnimation();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) {
            return;
        }
        if (sensorManager != null) {
            // Unregistering when hidden stops shake dialogs and sensor work while another page is
            // on screen.
            sensorManager.unregisterListener(shakeListener);
        }
        if (tagCloudView != null) {
            tagCloudView.stopAnimation();
        }
    }

    private void goToAddFriendsPage() {
        if (!ClickCheckUtils.isFastClick(500)) {
            startActivity(new Intent().setClass(getLifecycleActivity(), SearchFriendActivity.class));
        }
    }

    private void showFoundFriendsDialog(PartnersInfoBean partnersInfoBean) {

        //显示对话框
        boolean sex = false;
        // The dialog's boolean sex flag is true only for the exact string "female". Any other
        // value, including null, gives false.
        if ("female".equals(partnersInfoBean.getGender())) {
            sex = true;
        }

        String flag = partnersInfoBean.getCountry_flag();
        String age = partnersInfoBean.getAge() + "";
        String country_name = partnersInfoBean.getCountry_name();
        String languages = getLanguages(partnersInfoBean);

        // The same dialog object is reused for every shake. Each call replaces its profile fields
        // and both callbacks with those of the current partner before it is shown.
        dialog.setUserProfile(partnersInfoBean.getPhoto(), flag, partnersInfoBean.getNickname(), sex, age, country_name, languages, partnersInfoBean.getTalkmate_id())
                .onCallBack(v -> {
                    if (!ClickCheckUtils.isFastClick(500)) {
                        sendMessage(partnersInfoBean);
                    }
                }).onImageCallBack(v -> {
            if (!ClickCheckUtils.isFastClick(500)) {
                UserHomeDetailActivity.start(getContext(), partnersInfoBean.getUser_id());
            }
        });
        dialog.show();
    }

    /**
     * Builds the label plus a comma-joined list. For example, ["English", "French"] gives
     * "<proficient>:English,French": each item adds a trailing comma, and deleteCharAt drops the
     * last one. A null or empty list returns "".
     */
    private String getLanguages(PartnersInfoBean partnersInfoBean) {
        List<String> skillLangs = partnersInfoBean.getSkill_langs();
        if (skillLangs != null && skillLangs.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(getContext().getString(R.string.proficient));
            builder.append(":");
            for (String s : skillLangs) {
                builder.append(s);
                builder.append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    /**
     * Inner class, so it reads the fragment's list, dialog, config and resources directly. It
     * keeps the previous sample and time between events.
     */
    public class ShakeListener implements SensorEventListener {//实现SensorEventListener接口

        /**
         * Events arriving less than 100 ms after the last checked one are skipped.
         */
        static final int UPDATE_INTERVAL = 100; // 两次检测的时间间隔
        long mLastUpdateTime;// 上次检测时间
        float mLastX; // x轴方向的重力加速度，向右为正
        float mLastY; // y轴方向的重力加速度，向前为正
        float mLastZ; // z轴方向的重力加速度，向上为正

        @Override
        public void onSensorChanged(SensorEvent event) {

            // With the IM switch off, shakes are ignored entirely, matching the hint animation
            // condition in updateView.
            if (courseStudyConfig.getIMSwitchState() != 1) {
                return;
            }

            // 现在检测时间
            long currentUpdateTime = System.currentTimeMillis();
            // 两次检测的时间间隔
            long timeInterval = (currentUpdateTime - mLastUpdateTime);
            // 判断是否达到了检测时间间隔
            if (timeInterval < UPDATE_INTERVAL) {
                return;
            }
            // 现在的时间变成last时间
            mLastUpdateTime = currentUpdateTime;

            // 获得x,y,z坐标
            float x = event.values[0];
            // Values 0 to 2 are the accelerometer's x, y and z readings.
            float y = event.values[1];
            float z = event.values[2];
            // 获得x,y,z的变化值
            float deltaX = x - mLastX;
            float deltaY = y - mLastY;
            float deltaZ = z - mLastZ;
            // 将现在的坐标变成last坐标
            mLastX = x;
            // The last reading starts at 0 and the last time at 0, so the first event's delta is
            // divided by the full epoch time and gives a speed near zero.
            mLastY = y;
            mLastZ = z;
            // Speed is the change magnitude per millisecond, scaled by 10000. Example: deltas (1,
            // 1, 0.5) give a magnitude of 1.5; over 100 ms that is 1.5 / 100 × 10000 = 150.
            float speed = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                    * deltaZ)
                    / timeInterval * 10000);
            // 达到速度阀值，发出提示
            int value = getResources().getInteger(R.integer.shakeThreshold);
            // The threshold comes from an integer resource, so it can differ per configuration
            // without code changes.
            if (speed > value) {
                // Requires more than one partner, so count - 1 below is at least 1, which
                // Random.nextInt needs as a positive bound. An open dialog also blocks a second
                // one.
                if (isFragmentVisible() && !dialog.isShowing() && list.size() > 1) {
                    shakerSound();
                    vibrator.vibrate(200);
                    int count = list.size();
                    // The bound is count - 1, so with 5 partners nextInt(4) picks an index from 0
                    // to 3.
                    PartnersInfoBean partnersInfoBean = list.get(new Random().nextInt(count - 1));
                    showFoundFriendsDialog(partnersInfoBean);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    private void startRefreshRotation() {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgRefresh, "rotation", 0f
                , 360f);
        // One full 360° turn over 1000 ms.
        rotationAnimator.setDuration(1000);
        rotationAnimator.start();
        rotationAnimator.addListener(new Animator.AnimatorListener() {//加监听
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The request starts only after the rotation finishes, so a tap gives a one-second
                // delay before the data updates.
                getData();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void shakerSound() {
        // The MediaPlayer is created on the shared executor, off the main thread. It releases
        // itself on completion, and creation failures are caught and printed.
        executor.execute(() -> {
            try {
                MediaPlayer mPlayer = MediaPlayer.create(getContext(), R.raw.shaker);
                if (mPlayer != null) {
                    mPlayer.start();
                    mPlayer.setOnCompletionListener(mp -> mPlayer.release());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 摇动箭头
     */
    private void startShakerAnim() {
        // The sequence is: fade in and slide in from -30 px over 300 ms; wait 2000 ms; bob the
        // arrow down 25 px twice over 2600 ms; then fade the layout out over 1000 ms.
        shakerLayout.setVisibility(View.VISIBLE);

        final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(shakerLayout, "alpha", 1f, 0f);
        // Declared final so the listeners below can start it once the earlier steps finish.
        final ObjectAnimator transformAnimator = ObjectAnimator.ofFloat(imgShaker, "translationY", 0f, 25f, 0f, 25f, 0f);

        alphaAnimation.setDuration(1000);
        transformAnimator.setDuration(2600);

        transformAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                alphaAnimation.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // These two run together as the entry step. Their 300 ms duration is set on the set, not
        // on each animator.
        ObjectAnimator alphaAnimation2 = ObjectAnimator.ofFloat(shakerLayout, "alpha", 0f, 1f);
        ObjectAnimator transformAnimator2 = ObjectAnimator.ofFloat(imgShaker, "translationX", -30f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(alphaAnimation2, transformAnimator2);
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posting on the arrow view delays the bobbing step by 2000 ms after the entry
                // step ends.
                Runnable runnable = () -> transformAnimator.start();
                imgShaker.postDelayed(runnable, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    /**
     * 发送发现好友消息
     */
    private void sendMessage(PartnersInfoBean partnersInfoBean) {
        // Without a user id no chat is opened, so the dialog's send button does nothing for such a
        // partner.
        if (!TextUtils.isEmpty(partnersInfoBean.getUser_id())) {
            // Opens a one-to-one chat keyed by the partner's user id, with the nickname as the
            // title.
            RongIM.getInstance().startPrivateChat(getLifecycleActivity(), partnersInfoBean.getUser_id(), partnersInfoBean.getNickname());
        }
    }

    @Override
    public String genJsonLog() {
        // No extra fields are added, so the log parameters come only from what
        // CollectKeyDataUtils.getJsonParams builds around an empty map.
        Map<String, Object> maps = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(maps);
    }
}
