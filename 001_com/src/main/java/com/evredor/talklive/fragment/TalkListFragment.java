/*
 * Lists recommended rooms for one play type and lets the user join a live room, open a room's
 * preview, or play its video. A load starts when LazyLoadBaseFragment reports the page visible, or
 * when the host calls onRefresh. Each load fetches rooms for playType and the current user,
 * rebuilds each room's display labels, then fills the adapter or shows an empty view. Either way
 * it ends the host listener's refresh and load-more states. Joining a room sets isLoading and
 * shows a loading dialog, and both stay until a CloseLoadingEvent arrives through EventBus. That
 * is why the fragment registers in onCreateView and unregisters in onDestroy.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.databinding.FragmentRoomListBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.PreviewDetailActivity;
import com.evredor.talklive.adapter.RoomListAdapter;
import com.evredor.talklive.bean.RecommendRoomBean;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.talklive.bean.RoomLabel;
import com.evredor.talklive.dialog.AnchorVideoDialog;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;
import com.sunfusheng.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalkListFragment extends LazyLoadBaseFragment implements OnItemClickListener, OnItemChildClickListener {

    private FragmentRoomListBinding binding;
    private User user;
    private StudyActivity activity;
    private RoomListAdapter adapter;
    private int playType;
    private JoinRoomUtils joinRoomUtils;
    /**
     * True from the start of a room join until a CloseLoadingEvent arrives; while true, further
     * join taps are ignored.
     */
    private boolean isLoading;
    private IQExoticaFragment.RefreshLoadMoreListener listener;

    /**
     * playType goes in the arguments Bundle and survives recreation by the system. The listener is
     * only a field, so a recreated copy has none.
     */
    public static TalkListFragment newInstance(int playType, IQExoticaFragment.RefreshLoadMoreListener listener) {
        TalkListFragment fragment = new TalkListFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putInt("playType", playType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StudyActivity, or this cast throws ClassCastException. The activity
        // is later used for resources, network checks, dialogs and the room join.
        this.activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; getData and intentToRoomPage use this user's id.
        user = KuyuApplication.getUser_2();
        Bundle bundle = getArguments();
        if (bundle != null) {
            playType = bundle.getInt("playType");
        }
        joinRoomUtils = new JoinRoomUtils();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRoomListBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        // onCreateView can run again for the same instance when its view is rebuilt, while the
        // registration lasts until onDestroy. Registering twice would make EventBus throw, hence
        // the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leave room below the last item for the navigation bar
                if ((adapter.getItemCount() - 1) >= 0
                        && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    // Only the view at the last adapter position gets this bottom offset. With 10
                    // rooms, that is position 9. An empty adapter fails the first test, and every
                    // other item keeps the zero offset from super.
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.talk_navigation_bar_height);
                }
            }
        });
        adapter = new RoomListAdapter();
        binding.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        // Registering llVideo sends taps on that child view to onItemChildClick instead of
        // onItemClick.
        adapter.addChildClickViewIds(R.id.llVideo);
        adapter.setOnItemChildClickListener(this);
    }

    private void getData() {
        // With no network, nothing is requested and only a toast is shown.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        ApiManager.getRecommendRoom(playType, user.getUserId(), new HttpCallback<RecommendRoomBean>() {
            @Override
            public void onSuccess(RecommendRoomBean bean) {
                // Ignores responses that arrive after the host activity finished or this fragment
                // was removed, because label building and adapter updates need both.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                List<RoomItem> list = bean.getData();
                updateRoomList(list, listener);
            }

            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.finishRefresh();
                    listener.finishLoadMore();
                }
            }
        });
    }

    /**
     * Called only with the listener field from getData, so the parameter and the field hold the
     * same value.
     */
    private void updateRoomList(List<RoomItem> list, IQExoticaFragment.RefreshLoadMoreListener listener) {
        if (CommonUtils.isListValid(list)) {
            constructLabel(list);
            adapter.setList(list);
        } else {
            showEmpty();
        }
        // Both states are ended after every load, because a load started by refresh or by
        // load-more takes the same path.
        if (listener != null) {
            listener.finishRefresh();
            listener.finishLoadMore();
        }
    }

    /**
     * 构建标签
     */
    private void constructLabel(List<RoomItem> list) {
        // Rebuilds every room's labels from scratch by clearing the list returned by getLabels.
        // That list must therefore not be null. A preview room gets only its time label. Any other
        // room gets, in order: the partner label or its tags, then its school, then language with
        // level.
        for (RoomItem roomItem : list) {
            List<RoomLabel> labels = roomItem.getLabels();
            labels.clear();
            // 时间
            if (roomItem.isPreview()) {
                // The start time is formatted with the mm_dd_hh_mm pattern, and the end time with
                // " ~ HH:mm" is appended to it. The end shows only hour and minute, and the joined
                // text fills the one placeholder of preview_time_xx.
                String labelStr = String.format(activity.getResources().getString(R.string.preview_time_xx),
                        DateUtils.getHeralddate(roomItem.getPreviewStartTime(), getString(R.string.mm_dd_hh_mm)) + DateUtils
                                .getHeralddate(roomItem.getPreviewEndTime(), " ~ HH:mm"));
                labels.add(new RoomLabel(labelStr, R.drawable.shape_label_preview_bg));
                roomItem.setLabels(labels);
                continue;
            }
            // 伴侣
            if (roomItem.getPlayType() == 1) {
                labels.add(new RoomLabel(activity.getResources().getString(R.string.popularity_partner), R.drawable.shape_label_popularity_bg));
            } else {
                // 标签
                List<String> tags = roomItem.getTags();
                if (CommonUtils.isListValid(tags)) {
                    for (String str : tags) {
                        labels.add(new RoomLabel(str, R.drawable.shape_label_normal_bg));
                    }
                }
            }
            // 学校
            if (!TextUtils.isEmpty(roomItem.getSchool())) {
                labels.add(new RoomLabel(roomItem.getSchool(), R.drawable.shape_label_school_bg));
            }
            // 语言+等级
            String lanLevel = roomItem.getLanLevel();
            if (!TextUtils.isEmpty(lanLevel)) {
                // A room with language name "English" and level "中级" gets the text "English·中级"
                // with the middle drawable. "初级" picks the primary drawable, and any other level
                // keeps the high one.
                String lanStr = roomItem.getLanName() + "·" + lanLevel;
                int id = R.drawable.shape_label_language_high;
                if (lanLevel.equals("初级")) {
                    id = R.drawable.shape_label_language_primary;
                } else if (lanLevel.equals("中级")) {
                    id = R.drawable.shape_label_language_middle;
                }
                labels.add(new RoomLabel(lanStr, id));
            }
            roomItem.setLabels(labels);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Fetches again each time the lazy-load base reports the page visible, not only on first
        // display.
        getData();
    }

    public void onRefresh() {
        // The host can call this before the fragment is added or after it is removed. getData
        // needs the activity and string resources, so such calls are skipped.
        if (!isAdded()) {
            return;
        }
        getData();
    }

    private void showEmpty() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_talk_list_empty, null);
        TextView titleTv = emptyView.findViewById(R.id.tvTitle);
        titleTv.setTypeface(KuyuApplication.boldTypeface);
        TextView contentTv = emptyView.findViewById(R.id.tvContent);
        contentTv.setTypeface(KuyuApplication.normalTypeface);
        // The old rooms are cleared first so that they don't stay on screen alongside the empty
        // view.
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. Unregistering here instead of when the
        // view goes keeps the registration through view rebuilds.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingEvent(CloseLoadingEvent closeLoadingEvent) {
        // Ends the join started in intentToRoomPage by closing its loading dialog and clearing
        // isLoading, so the next tap can join again.
        closeCircleDialog();
        isLoading = false;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps within 500 ms of the previous one are dropped.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            return;
        }
        List<?> data = adapter.getData();
        if (CommonUtils.isListPositionValid(data, position)) {
            RoomItem roomItem = (RoomItem) data.get(position);
            // Live rooms are joined directly. Any other room opens its preview page by preview id.
            if (roomItem.isLiving()) {
                intentToRoomPage((RoomItem) data.get(position));
            } else {
                PreviewDetailActivity.newInstance(activity, roomItem.getPreviewId());
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            return;
        }
        List<?> data = adapter.getData();
        if (CommonUtils.isListPositionValid(data, position)) {
            RoomItem roomItem = (RoomItem) data.get(position);
            // Only rooms with a non-empty video URL open the video dialog; taps on others do
            // nothing.
            if (!TextUtils.isEmpty(roomItem.getVideoUrl())) {
                showVideoDialog(roomItem.getVideoUrl());
            }
        }
    }

    private void showVideoDialog(String url) {
        AnchorVideoDialog videoDialog = new AnchorVideoDialog(activity);
        videoDialog.playVideo(url);
        videoDialog.show();
    }

    /**
     * 跳转直播间
     */
    private void intentToRoomPage(RoomItem roomItem) {
        if (isLoading) {
            return;
        }
        // While the preference flag under the key "EenagerModeStatus" is true, joining is refused
        // with a toast, and isLoading stays false.
        if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
            return;
        }
        // Set before the join starts, so a second tap during the join returns early at the
        // isLoading check.
        isLoading = true;
        showCircleDialog();
        joinRoomUtils.joinRoom(activity, user.getUserId(), roomItem.getRoomId());
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
