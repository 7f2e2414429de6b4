/*
 * Shows another user's profile page and lets the signed-in user follow, unfollow, message or
 * report that user. onCreate reads the target id and flags from the intent extras and finishes
 * when there are no extras or no IM kit. Otherwise initData starts one of two REST lookups, and
 * its callback stores the result in userInfoDetail and calls refreshData to fill the views. For
 * someone else's profile, refreshData also fetches the IM profile into mYWProfileInfo, which
 * sendMessage needs. Follow and unfollow update the button, the cached flag and the signed-in
 * user's saved following count, then post UpdatePersonInfoEvent. An audio icon follows
 * PlayMusicService state through onResume and MusicStopEvent.
 */
package com.evredor.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Store.Course;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.Rest.Model.User.UserInfoDetail;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.classmate.ChattingPageUtils;
import com.evredor.activity.classmate.PersonMoreInfoActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.mine.HeadImageActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DialogCustomDialogListener;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.uilalertview.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserInfoDetailsActivity extends BaseActivity implements DialogCustomDialogListener, View.OnClickListener {
    /**
     * Extra key for entry from the bottom; when true, the back icon becomes a close icon and
     * leaving plays a slide-to-bottom animation.
     */
    public static final String IS_FROM_BOTTOM = "isFromBottom";
    /**
     * Written to KuyuApplication.curPageName only when onCreate gets past both finish checks.
     */
    public static final String PAGE_NAME = "Y38";
    private ImageView imgBack;
    private ImageView imgReport;
    private CircleImageView ivHead;
    private TextView tvTitle;
    private ImageView vSign;
    private TextView tvID;
    private TextView tvCoins;
    private ImageView imgSex;
    private TextView tvAge;
    private TextView tvLocation;
    private ImageView memberSign;
    private TextView tvProficienciesContent;
    private TextView tvLearningContent;
    private TextView tvSelfIntroContent;
    private View llButtons;
    private TextView btAdd;
    private TextView btFollow;
    /**
     * Taken from the audio_anim drawable set on imgAudio in initView, so it is null until initView
     * has run.
     */
    private AnimationDrawable animationDrawable;
    private ImageView imgAudio;

    /**
     * The signed-in user; every REST call sends its device id, verify token and user id, and
     * follow or unfollow changes its following count.
     */
    private User user;
    /**
     * Null until a lookup succeeds; every click branch except back checks it first, so taps before
     * the reply arrives do nothing.
     */
    private UserInfoDetail userInfoDetail;
    /**
     * Target id from the "other_user_id" extra; it may be a regular user id or an IM id, so
     * refreshData compares it with both ids of the signed-in user.
     */
    private String otherUserId;
    private boolean isFromIM = false;
    private boolean isFormBottom = false;
    private AlertView alertView;
    /**
     * Looked up and given a click listener only when the profile has at least one course.
     */
    private View rlMore;

    /**
     * IM app key read in initData and passed to fetchUserProfile and to the chat intent; it stays
     * null if the IM kit is null at that point.
     */
    private String APPKEY;
    /**
     * First profile returned by fetchUserProfile; it stays null until that call succeeds, and
     * sendMessage does nothing while it is null.
     */
    private YWProfileInfo mYWProfileInfo;
    private List<IYWDBContact> contactsFromCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_info);
        user = KuyuApplication.getUser_2();

        // With no extras there is no user to show, so the activity closes at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            otherUserId = bundle.getString("other_user_id");
            isFormBottom = bundle.getBoolean(IS_FROM_BOTTOM, false);
            isFromIM = bundle.getBoolean("im_user_id", false);
            // The IM kit is checked before anything loads. initData runs before initView, which
            // works because the REST callbacks that touch the views run later on the main thread,
            // after onCreate returns.
            if(getIMkit() == null){
                finish();
            } else {
                initData();
                initView();
                // Registration happens only on this path; onDestroy unregisters inside a try
                // block.
                EventBus.getDefault().register(this);
                KuyuApplication.curPageName = PAGE_NAME;
            }
        } else {
            finish();
        }
    }

    /**
     * 获取用户的详细信息
     */
    private void getUserDetailInfo(String device_id, String verify, String user_id, String fuser_id) {
        // An empty or null target id sends no request and leaves the page unfilled. A non-null
        // reply replaces userInfoDetail and redraws, and a failure only prints the stack trace.
        if (!TextUtils.isEmpty(fuser_id)) {
            RestClient.getApiService().get_user_detail_info(device_id, verify, user_id, fuser_id, new Callback<UserInfoDetail>() {
                @Override
                public void success(UserInfoDetail infoDetail, Response response) {
                    if (infoDetail != null) {
                        userInfoDetail = infoDetail;
                        refreshData();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                }
            });
        }
    }

    /**
     * Same flow as getUserDetailInfo but uses the IM lookup endpoint for ids that came from IM.
     * Failures are ignored, and both methods write the same field, so refreshData cannot tell
     * which one answered.
     */
    private void getIMUserInfo(String device_id, String verify, String user_id, String fuser_id) {
        if (!TextUtils.isEmpty(fuser_id)) {
            RestClient.getApiService().getIMUserInfo(device_id, verify, user_id, fuser_id, new Callback<UserInfoDetail>() {
                @Override
                public void success(UserInfoDetail infoDetail, Response response) {
                    if (infoDetail != null) {
                        userInfoDetail = infoDetail;
                        refreshData();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }


    /**
     * Finds the views and wires their clicks. rl_more is not wired here because refreshData
     * decides whether it is tappable.
     */
    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        if (isFormBottom) {
            imgBack.setImageResource(R.drawable.close_white);
        }
        imgBack.setOnClickListener(this);
        imgReport = (ImageView) findViewById(R.id.img_report);
        imgReport.setOnClickListener(this);
        ivHead = (CircleImageView) findViewById(R.id.iv_head);
        ivHead.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vSign = (ImageView) findViewById(R.id.img_v_sign);
        memberSign = (ImageView) findViewById(R.id.img_vip_sign);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        tvID = (TextView) findViewById(R.id.tv_id);
        imgSex = (ImageView) findViewById(R.id.img_sex);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvProficienciesContent = (TextView) findViewById(R.id.tv_proficiencies_content);
        tvLearningContent = (TextView) findViewById(R.id.tv_learing_content);
        tvSelfIntroContent = (TextView) findViewById(R.id.tv_self_intro_content);
        llButtons = findViewById(R.id.ll_buttons);
        btAdd = (TextView) findViewById(R.id.bt_add);
        btFollow = (TextView) findViewById(R.id.bt_follow);
        btAdd.setOnClickListener(this);
        btFollow.setOnClickListener(this);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast relies on audio_anim being an animation drawable; onResume and the music event
        // start and stop this animation.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = null;
                // A show type of 0 opens CardDetailsActivity and any other value opens
                // NewCardDetailActivity.
                if(PlayMusicService.getShowType() == 0) {
                    i = new Intent(UserInfoDetailsActivity.this, CardDetailsActivity.class);
                } else {
                    i = new Intent(UserInfoDetailsActivity.this, NewCardDetailActivity.class);
                }
                startActivity(i);
            }
        });
        imgReport.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.report));
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        // The icon is managed only when isHasPermission returns false. While music plays, the icon
        // shows and animates; otherwise the animation stops and the icon is hidden. Exceptions are
        // caught so this check cannot crash resume.
        try {
            if(!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Flag 0 stops the animation and hides the icon. Any other flag shows the icon, and the
        // animation starts only if PlayMusicService.isPlaying is true. The MAIN thread mode is
        // needed because views are touched.
        if(!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null) {
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            // Clears any pending Glide load for the avatar so it does not target a destroyed view;
            // exceptions here are only printed.
            Glide.with(ivHead).clear(ivHead);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.iv_head://头像
                if (userInfoDetail != null) {
                    Intent intent = new Intent(UserInfoDetailsActivity.this, HeadImageActivity.class);
                    intent.putExtra("img_url", userInfoDetail.getPhoto());
                    startActivity(intent);
                }
                break;
            case R.id.img_report:
                // Reporting and messaging both need a non-empty IM id on the loaded profile.
                if (userInfoDetail != null && !TextUtils.isEmpty(userInfoDetail.getIm_user_id())) {
                    report();
                }
                break;
            // This case only fires after refreshData has given rl_more a listener, which happens
            // when the profile has courses.
            case R.id.rl_more: //更多详情
                if (userInfoDetail != null) {
                    Intent intent = new Intent(UserInfoDetailsActivity.this, PersonMoreInfoActivity.class);
                    intent.putExtra("userinfo",userInfoDetail.getMore_info());
                    // The more-info page gets the profile's more_info plus an AuthorInfo holding
                    // just the nickname and the authentication flag.
                    AuthorInfo authorInfo =  new AuthorInfo();
                    authorInfo.setNickname(userInfoDetail.getNickname());
                    authorInfo.setPassed_authen(userInfoDetail.getPassed_authen());
                    intent.putExtra("author",authorInfo);
                    startActivity(intent);
                }
                break;
            case R.id.bt_add:
                if (userInfoDetail != null && !TextUtils.isEmpty(userInfoDetail.getIm_user_id())) {
                    sendMessage();
                }
                break;
            case R.id.bt_follow:
                if (userInfoDetail != null) {
                    // has_follow picks the action: true asks for confirmation before unfollowing,
                    // false sends the follow request directly.
                    if(userInfoDetail.isHas_follow()) {
                        cancelFollowingDialog();
                    } else {
                        //关注
                        sendFollowRequest(userInfoDetail.getUser_id());
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The transition override only changes the exit animation for the bottom entry path and
        // plays fade-in with slide-to-bottom.
        if (isFormBottom) {
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_tobottom);
        }
    }

    protected void initData() {
        // isFromIM decides which endpoint looks up otherUserId.
        if (isFromIM) {
            getIMUserInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), otherUserId);
        } else {
            getUserDetailInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), otherUserId);
        }

        // On an exception APPKEY gets a fixed string; if the kit is simply null, APPKEY keeps its
        // previous value.
        try {
            YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
            if(mIMKit != null)
                APPKEY = mIMKit.getIMCore().getAppKey();
        } catch (Exception e){
            e.printStackTrace();
            APPKEY = "YOUR_IM_APP_KEY";
        }
    }

    /**
     * Called from the REST success callbacks; fills every view from userInfoDetail.
     */
    private void refreshData() {
        if (userInfoDetail != null) {
            ImageLoader.show(this, userInfoDetail.getPhoto(), R.drawable.default_avatar, ivHead,false);
            tvTitle.setText(userInfoDetail.getNickname());

            String location = userInfoDetail.getLocation().getLocationStrWithSpace();
            // An empty location string shows the fail_locate text instead.
            tvLocation.setText(TextUtils.isEmpty(location)?getString(R.string.fail_locate):location);
            // Badges are set only for member type 1 and passed_authen 1; other values leave the
            // layout's default images.
            if(userInfoDetail.getMember_info() != null && userInfoDetail.getMember_info().getMember_type() == 1){
                memberSign.setImageResource(R.drawable.img_vip_sign);
            }
            if(userInfoDetail.getPassed_authen() == 1){
                vSign.setImageResource(R.drawable.img_authentication);
            }
            // The id shows with a colon prefix, for example 12345 becomes ":12345"; coins are
            // prefixed with the coins string.
            tvID.setText(":" + userInfoDetail.getTalkmate_id());
            tvCoins.setText(getResources().getString(R.string.coins) + userInfoDetail.getCoins());

            StringBuilder stringBuilder;
            // Names are joined with commas and the trailing comma is dropped: courses A and B give
            // "A,B," then "A,B". An empty list leaves the builder empty, so the length check skips
            // the delete.
            if(userInfoDetail.getLanguage_skill() == null){
                tvProficienciesContent.setText("");
            } else{
                stringBuilder = new StringBuilder();
                for (Course cour : userInfoDetail.getLanguage_skill()){
                    stringBuilder.append(cour.getName()).append(",");
                }
                if(stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                tvProficienciesContent.setText(stringBuilder.toString());
            }

            // A fresh builder is needed because the previous branch may have filled the old one.
            stringBuilder = new StringBuilder();
            if(userInfoDetail.getLanguage_study() == null){
                tvLearningContent.setText("");
            } else{
                for (Course cour : userInfoDetail.getLanguage_study()){
                    stringBuilder.append(cour.getName()).append(",");
                }
                if(stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                tvLearningContent.setText(stringBuilder.toString());
            }

            if(!TextUtils.isEmpty(userInfoDetail.getDescription())){
                tvSelfIntroContent.setText(userInfoDetail.getDescription());
            } else{
                tvSelfIntroContent.setText("");
            }

            // The follow text is also set in the not-self branch below, which covers both states.
            if(userInfoDetail.isHas_follow()){
                btFollow.setText(R.string.cancel_following);
            }

            // Only the exact value "female" switches the icon; any other value keeps the layout
            // default.
            if ("female".equals(userInfoDetail.getGender())){
                imgSex.setImageResource(R.drawable.gender_female);
            }

            // The age is followed by " , ", so 25 shows as "25 , ".
            tvAge.setText(userInfoDetail.getAge()+" , ");

            // At least one course makes the more row tappable and shows the arrow; none hides the
            // arrow and shows the no-more text.
            if(userInfoDetail.getMore_info().getMy_course().size() > 0){
                rlMore = findViewById(R.id.rl_more);
                rlMore.setOnClickListener(this);
                findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                findViewById(R.id.img_next).setVisibility(View.VISIBLE);
            } else{
                findViewById(R.id.img_next).setVisibility(View.GONE);
                findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
            }

            // The buttons and the IM profile fetch appear only when the target matches neither the
            // signed-in user id nor the IM id, because otherUserId may be either form. Your own
            // profile hides the buttons.
            if(!user.getUserId().equals(otherUserId) && !user.getIm_user_id().equals(otherUserId)) {
                llButtons.setVisibility(View.VISIBLE);
                if(userInfoDetail.isHas_follow()){
                    btFollow.setText(R.string.cancel_following);
                }else{
                    btFollow.setText(R.string.follows);
                }

                // Asks the IM contact service for the single IM id. result[0] is cast to a profile
                // list and its first item is kept. Errors and progress are ignored, so
                // mYWProfileInfo can stay null and the message button then does nothing.
                ArrayList<String> userIds = new ArrayList<String>();
                userIds.add(userInfoDetail.getIm_user_id());

                IYWContactService iywc = getContactService();
                if(iywc != null){
                    iywc.fetchUserProfile(userIds,APPKEY,new IWxCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            if(result != null){
                                List<YWProfileInfo> profileInfos = (List<YWProfileInfo>)result[0];
                                if(profileInfos != null && !profileInfos.isEmpty()){
                                    mYWProfileInfo = profileInfos.get(0);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String info) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
                }
            }else{
                llButtons.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Empty dialog listener callbacks; no dialog here uses them.
     */
    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {

    }
    /*********************IM ****************/

    private IYWContactService getContactService() {
        // Returns null when there is no IM kit or the kit has no contact service, so callers must
        // check for null.
        return LoginSampleHelper.getInstance().getIMKit() != null
                && LoginSampleHelper.getInstance().getIMKit().getContactService() != null ?
                LoginSampleHelper.getInstance().getIMKit().getContactService() : null;
    }

    private YWIMKit getIMkit(){
        // Returns the current IM kit, or null; onCreate finishes the page when it is null.
        return LoginSampleHelper.getInstance().getIMKit() != null ? LoginSampleHelper.getInstance().getIMKit(): null;
    }

    private void sendMessage() {
        // Needs the fetched IM profile. If that profile is the logged-in IM user, no chat opens;
        // otherwise the chat intent is built with APPKEY.
        if (mYWProfileInfo != null) {
            if(mYWProfileInfo.userId.equals(LoginSampleHelper.getInstance().getIMKit().getIMCore().getLoginUserId())){
                return;
            }
            Intent intent = ChattingPageUtils.getChattingActivityIntent(mYWProfileInfo.userId, APPKEY);
            startActivity(intent);
        }
    }

    /**
     * 关注
     *
     * @param userId
     */
    private void sendFollowRequest(String userId) {
        // An empty id sends nothing. The progress dialog opens before the request and is closed on
        // success and on failure.
        if (!TextUtils.isEmpty(userId)) {
            showProgressDialog();
            RestClient.getApiService().follow(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), userId, new Callback<Map<String, Object>>() {

                        @Override
                        public void success(Map<String, Object> value, Response arg1) {
                            // Only an explicit true for "success" updates the UI and the
                            // local counts.
                            if(value != null && Boolean.TRUE.equals(value.get("success"))){
                                btFollow.setText(R.string.cancel_following);
                                userInfoDetail.setHas_follow(true);
                                // The local count goes up by one, for example 10 becomes 11. It is
                                // saved, pushed to KuyuApplication and announced with
                                // UpdatePersonInfoEvent so other screens reload. An exception here
                                // is only printed, after the button and the flag have already
                                // changed.
                                int following_count = user.getFollowing_count();
                                following_count++;
                                try {
                                    user.setFollowing_count(following_count);
                                    user.save();
                                    if (user != null) {
                                        KuyuApplication.setUser(user);
                                    }
                                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            closeProgressDialog();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            closeProgressDialog();
                        }
                    });
        }
    }

    /**
     * 取消关注DLG
     *
     *
     */
    public void cancelFollowingDialog() {
        // A one-item action sheet that back cannot dismiss but an outside touch can; choosing the
        // item sends the unfollow request for the profile's user id.
        new ActionSheetDialog(this)
                .builder().setTitle(getString(R.string.cancel_following))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.cancel_following), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sendCancelFollowRequest(userInfoDetail.getUser_id());
                            }
                        }).show();
    }

    /**
     * 举报
     *
     */
    public void report() {
        // Passes otherUserId exactly as it came in the intent, so it may be a regular id or an IM
        // id.
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        startActivity(intent);
    }


    /**
     * 取消关注
     *
     * @param userId
     */
    private void sendCancelFollowRequest(String userId) {
        // Mirrors sendFollowRequest. After a success the count drops only when it is above 0, so 3
        // becomes 2, while 0 stays 0 and nothing is saved or posted.
        if (!TextUtils.isEmpty(userId)) {
            showProgressDialog();
            RestClient.getApiService().cancel(user.getDeviceid(), user.getVerify(),
                    user.getUserId(), userId, new Callback<Map<String, Object>>() {

                        @Override
                        public void success(Map<String, Object> value, Response arg1) {
                            if(value != null && Boolean.TRUE.equals(value.get("success"))){
                                btFollow.setText(R.string.follows);
                                userInfoDetail.setHas_follow(false);
                                int following_count = user.getFollowing_count();
                                if(following_count > 0){
                                    following_count = following_count -1;
                                    try {
                                        user.setFollowing_count(following_count);
                                        user.save();
                                        if (user != null) {
                                            KuyuApplication.setUser(user);
                                        }
                                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                            closeProgressDialog();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            closeProgressDialog();
                        }
                    });
        }
    }
}
