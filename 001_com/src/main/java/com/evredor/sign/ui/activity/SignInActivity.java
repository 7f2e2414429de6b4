/*
 * Sign-in centre screen. It loads the user's sign-in record to fill three counters and a calendar,
 * and builds an off-screen share card that can be turned into a bitmap for sharing. doInit runs
 * initData, then initView, then getData, which fires the share-info request and the record request
 * side by side; each callback does nothing once the activity is finishing. The card can be sent to
 * WeChat or WeChat Moments through the share SDK, or posted as an in-app feed. Posting chains
 * several steps: save the bitmap, fetch an upload token, upload on a single-thread executor, then
 * publish the feed with the uploaded key. signSucceed records a sign-in, adds the earned coins
 * locally, reloads the data and broadcasts update events.
 */
package com.evredor.sign.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.UpdateHomePageInfoEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.clockin.bean.ClockInShareInfoBean;
import com.evredor.clockin.bean.ClockInShareInfoWrapper;
import com.evredor.course.model.SignInfoBean;
import com.evredor.course.model.SignRecordBean;
import com.evredor.course.model.SignRecordWrapper;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.databinding.ActivitySignInBinding;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.sign.model.DailyReadingInfo;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.guide.util.ScreenUtils;
import com.evredor.view.share.SignShareDialog;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description: 签到中心
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener, SignShareDialog.CallBack {

    /**
     * Taken once in initData. Its user id, device id and verify value go with every request, and
     * signSucceed adds coins to it and saves it.
     */
    private User user;
    /**
     * Cached from the last record only for tracking maps, and zero until a record arrives.
     */
    private int monthSignNum, totalSignNum, continuousSignNum;
    private DailyReadingInfo dailyReadingInfo;
    private List<SignInfoBean> lists = new ArrayList<>();
    private SignShareDialog shareDialog;
    /**
     * The sign_date of the calendar entry flagged as the current day. It stays 0 until a record
     * containing such an entry is loaded, and it is both sent by signSucceed and used for the
     * month label.
     */
    private long todayTimeStamp;
    private String date;
    private ActivitySignInBinding binding;

    private String content;
    /**
     * A single thread, so uploads run off the main thread one at a time.
     */
    private ExecutorService executor;
    /**
     * Keys of uploaded images handed to pubFeed. Only the newest key is ever kept in it.
     */
    private List<String> urlList = new ArrayList<>();
    private UploadManager uploadManager;
    /**
     * fileSuffix is written as a side effect of getFileSuffix and read just after by
     * getUploadFileName.
     */
    private String localImagePath, fileSuffix;

    /**
     * Null until the share-info request succeeds; every share path checks it first.
     */
    private View shareView;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The binding must exist before initView and updateView touch its views, so inflation
        // comes first.
        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before getData because getData dereferences user.
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initData() {

        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();

        content = getString(R.string.feed_image_default_content);

        executor = Executors.newSingleThreadExecutor();

        uploadManager = KuyuApplication.getUploadManager();
    }

    private void initView() {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        // Pushes the title bar below the status bar, since setStatusBar makes the status bar
        // translucent and the content is drawn under it.
        params.topMargin = DensityUtils.getStatusHeight(this);

        binding.imgBack.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);

    }

    private void getData() {

        getShareInfo();

        // Runs at the same time as getShareInfo with no ordering between them, so the counters and
        // the share card may arrive in either order.
        ApiManager.getSignRecords(user.getUserId(), new HttpCallback<SignRecordWrapper>() {
            @Override
            public void onSuccess(SignRecordWrapper signRecordBeanDataResponse) {
                if (!isFinishing()) {
                    if (signRecordBeanDataResponse.getData() != null) {
                        SignRecordBean record = signRecordBeanDataResponse.getData();
                        updateView(record);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void getShareInfo() {
        ApiManager.getClockInShareInfo(user.getUserId(), new HttpCallback<ClockInShareInfoWrapper>() {
            @Override
            public void onSuccess(ClockInShareInfoWrapper clockInShareInfoWrapper) {
                if (!isFinishing()) {
                    if (clockInShareInfoWrapper.getData() != null) {
                        initShareData(clockInShareInfoWrapper.getData());
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(SignRecordBean data) {

        binding.tvMonthNum.setText(String.valueOf(data.getMonthDays()));

        binding.tvTotalNum.setText(String.valueOf(data.getAllDays()));

        binding.tvContinuousNum.setText(String.valueOf(data.getContinusDays()));

        monthSignNum = data.getMonthDays();
        totalSignNum = data.getAllDays();
        continuousSignNum = data.getContinusDays();

        // The list is replaced, not merged. The calendar is redrawn only when the new list has
        // entries.
        lists.clear();
        lists.addAll(data.getSignInfos());
        if (CommonUtils.isListValid(lists))
            updateSignData();

        // Uses todayTimeStamp as just set by updateSignData. With no entries it falls back to the
        // earlier value, which is 0 on first load.
        binding.tvMonth.setText(DateUtils.getSignMonth(this, todayTimeStamp));
    }

    private void updateSignData() {

        // If several entries are flagged as current, the last one wins. If none is flagged,
        // todayTimeStamp and date keep their earlier values.
        for (SignInfoBean info : lists) {
            if (info.isCurrent_day()) {
                todayTimeStamp = info.getSign_date();
                date = info.getDate();
            }
        }
        binding.canlendarView.setSignDate(lists, todayTimeStamp);

    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) return;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                showShareDialog();
                // The tracking event is sent even when showShareDialog returns early because the
                // network is down.
                appTrackWithSignData("ClockIn_ClockIn_Share");
                break;
        }
    }

    private void showShareDialog() {

        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }

        // The dialog is created once, with this activity as its callback, and reused on later
        // taps.
        if (shareDialog == null) {
            shareDialog = new SignShareDialog(SignInActivity.this);
            shareDialog.setCallback(this);
        }

        if (!shareDialog.isShowing())
            shareDialog.show();
    }

    public void signSucceed() {
        // Sends todayTimeStamp, which is 0 if the record has not loaded yet.
        ApiManager.sign(user.getDeviceid(), user.getUserId(), user.getVerify(),
                todayTimeStamp, new HttpCallback<SignResultWrapper>() {
                    @Override
                    public void onSuccess(SignResultWrapper wrapper) {

                        if (!isFinishing()) {

                            SignResultWrapper.DataBean data = wrapper.getData();

                            if (data != null) {
                                // The server's coin reward is added to the locally stored total
                                // and saved, so other screens read the new balance.
                                user.setCoins(user.getCoins() + data.getCoins());
                                user.save();
                            }

                            // Reloads both the record and the share card so the counters and the
                            // card show the new sign-in.
                            getData();

                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            EventBus.getDefault().post(new UpdatePeachEvent());
                            EventBus.getDefault().post(new UpdateHomePageInfoEvent(4113));

                            // getData is asynchronous, so this event still carries the counters
                            // from before the sign-in.
                            appTrackWithSignData("ClockIn_ClockIn_Finish");

                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onShareWechat() {
        shareToMedia(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onShareWechatMoments() {
        shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void onShareTalkmate() {

        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }

        if (shareView == null) {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
            return;
        }

        // If saving fails and the path is empty, nothing further happens: no toast and no progress
        // dialog.
        String filePath = FileUtils.saveBitmap(getShareBitmap());

        if (!TextUtils.isEmpty(filePath)) {
            localImagePath = filePath;
            getToken();
        }
    }

    private void shareToMedia(SHARE_MEDIA shareMedia) {

        if (shareView == null) {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
            return;
        }

        Bitmap bitmap = getShareBitmap();

        UMImage image = new UMImage(this, bitmap);
        // The image serves as its own thumbnail. SCALE compression shrinks it by scaling to the
        // size the platform accepts.
        image.setThumb(image);
        //压缩格式设置
        image.compressStyle = UMImage.CompressStyle.SCALE;
        // The outcome arrives in umShareListener. onActivityResult must forward results for these
        // callbacks to fire.
        new ShareAction(this).setPlatform(shareMedia).withMedia(image).setCallback(umShareListener).share();
    }

    private void initShareData(ClockInShareInfoBean data) {

        // Inflated without a parent and never attached to a window, so getShareBitmap has to
        // measure and lay it out by hand before drawing.
        shareView = View.inflate(this, R.layout.layout_clock_in_share, null);
        CircleImageView img_head = shareView.findViewById(R.id.imageAvatar);
        TextView tvUserName = shareView.findViewById(R.id.tvUserName);
        TextView tvCourseName = shareView.findViewById(R.id.tvCourseName);
        TextView tvTotalSign = shareView.findViewById(R.id.tvTotalSign);
        TextView tvSign = shareView.findViewById(R.id.tvSign);
        ImageView img_qrcode = shareView.findViewById(R.id.img_qrcode);
        ImageView img_bg = shareView.findViewById(R.id.img_bg);

        // The text is the day count, a space and the day string. The day string is also passed
        // with size 12 so that only the unit is styled smaller.
        tvTotalSign.setText(SpannableStringUtils.getTextSizeSpan(this,
                data.getAllDays() + " " + getResources().getString(R.string.day),
                getResources().getString(R.string.day), 12));
        tvSign.setText(SpannableStringUtils.getTextSizeSpan(this,
                data.getContinusDays() + " " + getResources().getString(R.string.day),
                getResources().getString(R.string.day), 12));

        tvUserName.setText(data.getNickname());
        tvCourseName.setText(getResources().getString(R.string.i_am_studying_in_talkmate2, getResources().getString(StringUtil.getLanguage(data.getCode()))));
        Bitmap logo = BitmapFactory.decodeResource(getResources()
                , R.drawable.share_clock_in_logo);
        // The QR code encodes getAppConnect(), is 60 dp square and has the logo overlaid at 0.3 of
        // its size.
        Bitmap qrcode = CodeUtils.createQRCode(data.getAppConnect(),
                DensityUtils.dip2px(this, 60), logo, 0.3f);
        img_qrcode.setImageBitmap(qrcode);

        ImageLoader.show(SignInActivity.this, data.getPhoto(), R.drawable.icon_colorful_avatar,
                R.drawable.icon_colorful_avatar, img_head, false);

        ViewGroup.LayoutParams params = img_bg.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(this);
        // Keeps the background at a 1125:2001 aspect ratio. For example, a 1080 px screen gives
        // 1080*2001/1125 = 1920 px after integer division; the multiplication comes first so
        // precision is not lost.
        params.height = params.width * 2001 / 1125;
        img_bg.setLayoutParams(params);
        // Glide loads the background asynchronously, so a capture taken before loading finishes
        // shows whatever img_bg holds at that moment.
        Glide.with(this).load(data.getBackground()).thumbnail(0.1f).into(img_bg);
    }

    private Bitmap getShareBitmap() {

        int width = ScreenUtils.getScreenWidth(this);
        // Uses the same ratio as img_bg so the captured card matches the background's size.
        int height = width * 2001 / 1125;

        shareView.layout(0, 0, width, height);
        //shareView为需要截屏的View
        shareView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        // The view is laid out at its measured size, drawn into the drawing cache and copied out
        // as a bitmap while the cache is enabled; the cache is switched off again afterwards.
        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        shareView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(shareView.getDrawingCache());
        shareView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Shows a toast on success or error; a cancel is silent.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            CustomToast.showBlackToast(SignInActivity.this.getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            CustomToast.showBlackToast(SignInActivity.this.getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so that returning from a share app can trigger
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void getToken() {

        // The dialog opened here is closed by the token failure branch, by showOpsFailedTip, or by
        // either pubFeed callback.
        showProgressDialog();

        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean qiniuTokenBean) {
                if (!isFinishing()) {
                    if (!TextUtils.isEmpty(qiniuTokenBean.getToken())) {
                        uploadImage(qiniuTokenBean.getToken());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    private void uploadImage(final String token) {

        // The upload runs on the executor thread, so any UI work from the callbacks goes through
        // showOpsFailedTip, which posts to the handler.
        executor.execute(() -> {

            try {
                uploadManager.put(
                        localImagePath,
                        getUploadFileName(localImagePath),
                        token,
                        (String key, ResponseInfo respInfo, JSONObject response) -> {
                            if (respInfo.isOK()) {
                                // each feed carries only the freshly uploaded share image
                                urlList.clear();
                                urlList.add(key);
                                // Publishes the feed only after a successful upload, using the key
                                // the upload returned.
                                pubFeed();
                            } else {
                                showOpsFailedTip();
                            }
                        },
                        null
                );
            } catch (Exception e) {
                showOpsFailedTip();
            }
        });
    }

    private void pubFeed() {
        // Only the default text and the image key are filled in; the other fields are empty
        // strings, nulls or 0L.
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(),
                user.getUserId(), "", "", content, null,
                urlList, null,
                0L, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(SignInActivity.this.getString(R.string.released));
                            if (pubFeedSuccess.getFeedInfo() != null) {
                                FeedManager.getInstance().notifyAddNewFeed(pubFeedSuccess.getFeedInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(SignInActivity.this.getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    protected void getFileSuffix(String path) {
        try {
            // The suffix keeps the dot, so "a.png" gives ".png". With no dot, substring(-1)
            // throws, the error is caught, and fileSuffix keeps its earlier value, which is null
            // at first.
            fileSuffix = path.substring(path.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getUploadFileName(String localImagePath) {
        getFileSuffix(localImagePath);
        // Hashing the user id together with the current millisecond gives each upload a distinct
        // key, for example feed/image/<date>/<md5>.png.
        String tonken = user.getUserId() + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("feed/image/").append(DateUtils.getNowDate()).append("/").append(MD5.md5Encode(tonken));
        // Falls back to ".jpg" when no suffix was found.
        if (TextUtils.isEmpty(fileSuffix)) {
            builder.append(".jpg");
        } else {
            builder.append(fileSuffix);
        }
        return builder.toString();
    }

    protected void showOpsFailedTip() {
        // Posted to the handler because the upload callbacks may run off the main thread. The
        // dialog is closed even while the activity is finishing, but the toast is not shown then.
        handler.post(() -> {
            closeProgressDialog();
            if (!isFinishing()) {
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    public void appTrackWithSignData(String eventType) {
        // The values come from the counters cached by updateView, so they are all "0" before the
        // record loads.
        HashMap<String, String> map = new HashMap<>();
        map.put("current_signed", String.valueOf(monthSignNum));
        map.put("total_signed", String.valueOf(totalSignNum));
        map.put("continuous", String.valueOf(continuousSignNum));
        AppTrackUtils.uploadPageAction(this, eventType, map);
    }
}
