/*
 * Shows two expandable sections, followed rooms and recently visited rooms, both filled from one
 * getFollowRoom request and handed to FollowRoomAdapter by updateFollowView. Pull-to-refresh,
 * load-more and an AuthenticationEvent all call getFollowRoom, which replaces both lists whole.
 * Tapping a room starts a join through JoinRoomUtils, shows a loading dialog and sets isLoading.
 * Only a CloseLoadingEvent from the bus clears that flag, so the bus must be registered (done in
 * onCreateView) before a join can finish. Delete callbacks from the adapter call the server first
 * and drop the row locally only after it succeeds.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.databinding.FragmentMineTalkBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.subscribe.event.AuthenticationEvent;
import com.evredor.talklive.adapter.FollowRoomAdapter;
import com.evredor.talklive.bean.FollowRoomBean;
import com.evredor.talklive.bean.TalkRoomListEntity;
import com.evredor.talklive.bean.TalkRoomWrapper;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.util.Utils;

import io.rong.imkit.picture.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTalkFragment extends BaseFragment implements OnItemClickListener {

    /**
     * View binding, created in onCreateView; the request callbacks use it, so they must not run
     * before the view exists.
     */
    private FragmentMineTalkBinding binding;
    /**
     * Host activity, cast in onAttach; the fragment must be attached to a StudyActivity or the
     * cast throws.
     */
    private StudyActivity activity;
    /**
     * Page sent to getFollowRoom: refresh and authentication reset it to 1, and load-more
     * increments it.
     */
    private int pageNum = 1;
    /**
     * Followed rooms from the last successful response; null until one arrives, and deleteFollow
     * removes from it by adapter position.
     */
    private List<TalkRoomWrapper> followRooms;
    /**
     * Recently visited rooms from the last successful response; deleteRecent removes from it by
     * adapter position.
     */
    private List<TalkRoomWrapper> recentRooms;
    private User user;
    private FollowRoomAdapter adapter;
    /**
     * Set when a join starts and cleared by loadingEvent; while true, further room taps are
     * ignored.
     */
    private boolean isLoading;


   private JoinRoomUtils joinRoomUtils;

    public static Fragment newInstance() {
        return new MineTalkFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineTalkBinding.inflate(LayoutInflater.from(getContext()));

        initView();
        getFollowRoom(pageNum);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        joinRoomUtils =new JoinRoomUtils();

        return binding.getRoot();
    }

    private void intentToRoomPage(TalkRoomWrapper item){
        // Items whose state is 2 do not open a room at all.
        if(item.getState()==2){
           return ;
        }
        if (isLoading)
            return;

        // With the "EenagerModeStatus" preference on, only a toast is shown and no join is
        // attempted.
        if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
            return;
        }

        // The guard and dialog go up before the join call, so a second tap arriving during the
        // join returns at the isLoading check.
        isLoading = true;
        showCircleDialog();

        joinRoomUtils.joinRoom(activity,user.getUserId(),item.getRoomId());
    }


    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(layoutManager);
        adapter = new FollowRoomAdapter(new FollowRoomAdapter.DelTalkFollowListener() {
            @Override
            public void deleteFollowTalk(String roomId, int position) {
                deleteFollow(roomId,position);
            }

            @Override
            public void deleteRecentTalk(String roomId, int position) {
               deleteRecent(roomId,position);
            }

            @Override
            public void onRoomItemClick(TalkRoomWrapper item) {
                // DoubleUtils drops a tap that follows the previous one too quickly, so one
                // gesture starts at most one join.
                if (!DoubleUtils.isFastDoubleClick()){
                    intentToRoomPage(item);
                }
            }
        });
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Only the last adapter position gets 100dp of bottom space; with two sections,
                // position 1 gets the padding.
                if (itemPosition == adapter.getItemCount() - 1) {
                    outRect.bottom = Utils.dp2px(getContext(), 100);
                }
            }
        });
        binding.rvList.setAdapter(adapter);
        // Whole-row clicks go to onItemClick, which toggles section expansion; room clicks come
        // through onRoomItemClick instead.
        adapter.setOnItemClickListener(this);

        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getFollowRoom(pageNum);
            }
        });

        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getFollowRoom(pageNum);
            }
        });

    }

    private void deleteRecent(String roomId,int itemPosition){
        ApiManager.delRecentvisits(roomId, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // itemPosition comes from the adapter callback, so it must still match recentRooms
                // when the response arrives; the whole adapter is then redrawn.
                recentRooms.remove(itemPosition);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Runs on the main thread because it dismisses the dialog; it ends the wait that
     * intentToRoomPage started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingEvent(CloseLoadingEvent event) {
        closeCircleDialog();
        isLoading = false;
    }

    private void deleteFollow(String roomId,int itemPosition){
        // The request passes "0" as its first argument to followRoom; the row leaves followRooms
        // only in onSuccess, so a failed call leaves the list unchanged.
        ApiManager.followRoom("0", roomId, user.getUserId(), new HttpCallback<GeneralEntity>() {


            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                followRooms.remove(itemPosition);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
    }




    private void getFollowRoom(int page){
        // With no network, the refresh spinner is stopped and no request is sent; pageNum is not
        // rolled back.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())){
            CustomToast.showBlackToast(getString(R.string.network_failed));
            binding.srl.finishRefresh();
            return;
        }
        // Requests page page with a size of "1000", both sent as strings; page 1 is sent as "1".
        ApiManager.getFollowRoom(String.valueOf(page), "1000", user.getUserId(), new HttpCallback<FollowRoomBean>() {
            @Override
            public void onSuccess(FollowRoomBean bean) {
                // Skips all UI work if the host activity is gone or finishing when the response
                // arrives.
                if (activity == null || activity.isFinishing()) return;
                if (binding.srl.isRefreshing())binding.srl.finishRefresh();
                if (binding.srl.isLoading())binding.srl.finishLoadMore();

                // Marks no more data after every success, so the full result is expected in one
                // response.
                binding.srl.setNoMoreData(true);
                FollowRoomBean bean2 =bean.getData();
                if(bean2!=null){
                    // Both lists are replaced by the server's; if getData() is null, the previous
                    // lists and views stay as they were.
                    followRooms =bean2.getFollowList();
                    recentRooms =bean2.getRecentList();
                    updateFollowView();
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing()) return;
                if (binding.srl.isRefreshing())binding.srl.finishRefresh();
                if (binding.srl.isLoading())binding.srl.finishLoadMore();
                CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            }
        });
    }

    /**
     * Builds two section entities, followed rooms first with type 4112, then recent rooms with
     * type 4113, and replaces the adapter's data with them.
     */
    private void updateFollowView(){
        List<TalkRoomListEntity> list =new ArrayList<>();

        // followed rooms section
        TalkRoomListEntity item1 =new TalkRoomListEntity();
        item1.setType(4112);
        item1.setList(followRooms);
        list.add(item1);

        // recently visited rooms section
        TalkRoomListEntity item2 =new TalkRoomListEntity();
        item2.setType(4113);
        item2.setList(recentRooms);
        list.add(item2);

        adapter.setList(list);

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows here are section entities; flipping isExpanded and redrawing only that position
        // opens or collapses the section.
        TalkRoomListEntity item =(TalkRoomListEntity) adapter.getData().get(position);
        item.setExpanded(!item.isExpanded());
        adapter.notifyItemChanged(position);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAuthenticationEvent(AuthenticationEvent event) {
        // Reloads from page 1 only while the fragment is visible; hidden fragments ignore the
        // event.
        if (isVisible()){
            pageNum = 1;
            getFollowRoom(pageNum);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView; the isRegistered check there prevents double
        // registration when the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }
}
