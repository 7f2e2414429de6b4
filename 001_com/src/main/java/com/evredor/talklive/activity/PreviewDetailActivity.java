/*
 * Shows the details of one scheduled live-room preview and lets the user enter the room or toggle
 * a reminder for it. doInit reads the preview id and the current user, builds the two lists, then
 * asks ApiManager for the detail. A successful response is stored in data and drawn by updateView,
 * which then fills the subscriber list, the tag list and the reminder button. The enter and
 * reminder buttons do nothing until that first load has set data. Toggling the reminder calls the
 * server and then reloads the whole detail, so the button is redrawn from the fresh subscribe
 * flag.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.ActivityPreviewDetailBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.push.helper.NotificationSetUtil;
import com.evredor.talklive.adapter.LiveTagsAdapter;
import com.evredor.talklive.adapter.SubscriberListAdapter;
import com.evredor.talklive.bean.LivePreviewDetail;
import com.evredor.talklive.bean.RoomLabel;
import com.evredor.talklive.bean.SubscriberItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.FlexboxLayoutManagerCustom;
import com.evredor.view.customdialog.CustomDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PreviewDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPreviewDetailBinding binding;

    private SubscriberListAdapter subscriberListAdapter;
    private LiveTagsAdapter tagsAdapter;
    /**
     * Latest detail from the server; null until the first successful getData response, and
     * replaced on every reload.
     */
    private LivePreviewDetail data;
    /**
     * Preview id read from the "id" extra that newInstance writes; it is also sent with the
     * reminder request.
     */
    private String id;
    private User user;

    /**
     * Starts this screen for one preview; the extra key must match the one read in initData.
     */
    public static void newInstance(Activity activity, String id) {
        Intent intent = new Intent(activity, PreviewDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // The same color resource is used for the plain status bar and the swipe-back status bar,
        // so both look alike.
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f8f5ee));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_f8f5ee), 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doInit() {
        binding = ActivityPreviewDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: getData sends id and user.getUserId(), which initData sets, and its
        // callback fills adapters that initView creates.
        initData();
        initView();
        getData();
    }

    private void initData() {
        // Current user from the application; its id goes into every request this screen makes.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llEnter.setOnClickListener(this);
        binding.llTrailer.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.speak_preview));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvLanguage.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPlayType.setTypeface(KuyuApplication.boldTypeface);
        binding.tvContent.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDate.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDesc.setTypeface(KuyuApplication.normalTypeface);
        binding.tvInitiator.setTypeface(KuyuApplication.boldTypeface);
        binding.tvName.setTypeface(KuyuApplication.boldTypeface);
        binding.tvParticipant.setTypeface(KuyuApplication.boldTypeface);
        binding.tvEnter.setTypeface(KuyuApplication.boldTypeface);
        binding.tvTrailer.setTypeface(KuyuApplication.boldTypeface);

        // Subscriber avatars scroll in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvParticipant.setLayoutManager(layoutManager);
        subscriberListAdapter = new SubscriberListAdapter();
        binding.rvParticipant.setAdapter(subscriberListAdapter);

        // Tags flow and wrap in a flexbox-style layout instead of a single row.
        FlexboxLayoutManagerCustom flexboxLayoutManager = new FlexboxLayoutManagerCustom(this, 1);
        binding.rvList.setLayoutManager(flexboxLayoutManager);
        tagsAdapter = new LiveTagsAdapter();
        binding.rvList.setAdapter(tagsAdapter);
    }

    private void getData() {
        ApiManager.getPreviewDetail(id, user.getUserId(), new HttpCallback<LivePreviewDetail>() {
            @Override
            public void onSuccess(LivePreviewDetail s) {
                // The response can arrive after the user has left; returning here avoids touching
                // the views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // The payload sits in the response's own data field; a missing payload leaves the
                // screen as it was.
                LivePreviewDetail mData = s.getData();
                if (mData != null) {
                    updateView(mData);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(LivePreviewDetail mData) {
        // Stored first so that the click handlers and updateTrailerState read this same object.
        data = mData;

        // Play type 2 shows the study label; any other value, for example 1, falls through to the
        // scene label.
        binding.tvPlayType.setText(getResources().getString(mData.getPlayType() == 2 ? R.string.room_play_type_study : R.string.room_play_type_scene));
        // Joins the two dictionary names with a middle dot; names A and B give "A·B".
        binding.tvLanguage.setText(mData.getSuoshuyuzhong().getDatadictionaryName() + "·" + mData.getYuyandengji().getDatadictionaryName());
        binding.tvContent.setText(mData.getTitle());

        String startTime = DateUtils.getHeralddate(mData.getStartTime(), getString(R.string.yyyy_mm_dd_hh_mm));
        // The end pattern starts with " ~ ", so appending it to the start text gives a single
        // start-to-end range string.
        String endTime = DateUtils.getHeralddate(mData.getEndTime(), " ~ HH:mm");
        binding.tvDate.setText(startTime + endTime);
        binding.tvDesc.setText(mData.getSelf());

        binding.tvName.setText(mData.getNickName());
        ImageLoader.show(this, mData.getPhoto(), binding.imgAvatar, false);

        LivePreviewDetail.Wanfaxiang wanfaxiang = mData.getWanfaxiang();
        String url;
        // A room start state of 0 takes the plain image; any other value, including -1, takes the
        // glass URL.
        if (mData.getRoom_start() == 0) {
            url = wanfaxiang.getImage();
        } else {
            url = wanfaxiang.getGlassUrl();
        }
        // An empty or null URL skips loading and leaves the cover view untouched.
        if (!TextUtils.isEmpty(url)) {
            // A fixed resize query with width 640 and height 512 is appended to the URL before it
            // is loaded as a thumbnail.
            ImageLoader.showThumbnail(this, url + "?imageView2/1/w/640/h/512", binding.imgCover, false);
        }

        // These calls come after data is set because updateTrailerState reads the field, not the
        // argument.
        updateSubscriberList(mData);
        updateTagList(mData);
        updateTrailerState();
    }

    private void updateSubscriberList(LivePreviewDetail mData) {
        List<SubscriberItem> subscrivesList = mData.getSubscrivesList();
        // The label and the list are shown or hidden together, so an empty or missing subscriber
        // list leaves no empty heading.
        if (CommonUtils.isListValid(subscrivesList)) {
            subscriberListAdapter.setList(subscrivesList);
            binding.rvParticipant.setVisibility(View.VISIBLE);
            binding.tvParticipant.setVisibility(View.VISIBLE);
        } else {
            binding.tvParticipant.setVisibility(View.GONE);
            binding.rvParticipant.setVisibility(View.GONE);
        }
    }

    private void updateTagList(LivePreviewDetail mData) {
        List<String> tags = mData.getTags();
        // A missing tag list becomes an empty one so the newcomer label can still be added.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        // The newcomer label goes to index 0, so it is drawn before the server tags.
        if (mData.isIs_people()) {
            tags.add(0, getString(R.string.newcomer));
        }

        List<RoomLabel> list = new ArrayList<>();
        // Every tag gets the same normal background. For example, tags [a, b] with the newcomer
        // flag set give three labels: newcomer, a, b.
        for (String tag : tags) {
            RoomLabel roomLabel = new RoomLabel(tag, R.drawable.shape_label_normal_bg);
            list.add(roomLabel);
        }
        tagsAdapter.setList(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the Umeng analytics agent; paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils reports inside its 500 ms window are dropped, so a quick
        // double tap cannot act twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llEnter:
                // Both actions need the loaded detail; before the first response arrives they do
                // nothing.
                if (data == null) {
                    return;
                }
                // When this stored flag is true, a toast is shown in place of the join and the
                // method returns.
                boolean isReview = PreferenceUtil.getBoolean("EenagerModeStatus", false);
                if (isReview) {
                    CustomToast.showBlackToast(getResources().getString(R.string.not_available_in_teen_mode));
                    return;
                }
                // Joins with the room id taken from the detail, not with the preview id.
                new JoinRoomUtils().joinRoom(this, user.getUserId(), data.getRoomId());
                break;
            case R.id.llTrailer:
                if (data == null) {
                    return;
                }
                trailerLive();
                break;
            default:
                break;
        }
    }

    private void trailerLive() {
        // Checked before sending, so an offline tap gives a toast rather than a request that fails
        // silently.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }

        // The current subscribe flag is sent as "1" when set and "0" otherwise.
        String type = data.isIs_subscribe() ? "1" : "0";
        ApiManager.trailerLive(id, type, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity s) {
                if (isFinishing()) {
                    return;
                }
                // The detail is reloaded instead of changing is_subscribe locally, so the button's
                // text and background follow the server's new state.
                getData();
                // The notification prompt is considered only when the user was not subscribed
                // before this tap, that is, when type is "0".
                if (TextUtils.equals(type, "0")) {
                    showOpenNotificationSettingDialog();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showOpenNotificationSettingDialog() {
        // If notifications are already enabled, no dialog is shown.
        boolean isEnabled = NotificationSetUtil.isNotificationEnabled(this);
        if (isEnabled) {
            return;
        }
        CustomDialog mDialog = new CustomDialog(this);
        // The dialog's button opens the system notification settings through NotificationSetUtil.
        View.OnClickListener btnListener = v -> OpenNotificationSetting();
        mDialog.showOpenPushDialog(btnListener);
    }

    /**
     * 前往通知设置界面
     */
    private void OpenNotificationSetting() {
        // The completion callback is empty; nothing on this screen reacts when the user comes
        // back.
        NotificationSetUtil.OpenNotificationSetting(this, () -> {
        });
    }

    private void updateTrailerState() {
        // A room start state of -1 or a set is_room flag hides the reminder button and skips
        // restyling it.
        if (data.getRoom_start() == -1 || data.isIs_room()) {
            binding.llTrailer.setVisibility(View.GONE);
            return;
        }

        // Background and label are both chosen from the same is_subscribe flag, so they always
        // change together.
        binding.llTrailer.setBackgroundResource(data.isIs_subscribe() ? R.drawable.shape_bbbbbb_15 : R.drawable.shape_f0446d_15);
        binding.tvTrailer.setText(getResources().getString(data.isIs_subscribe() ? R.string.cancel_appointment_course : R.string.live_trailer));
    }
}
