/*
 * Edits the ordered card list of a course inside a UserCourseEditActivity host. Cards come from
 * the arguments, or from a full refetch when the argument count says more exist. They are numbered
 * from 1 and followed by a placeholder entry that cannot be swiped. Swipe menu items rename or
 * delete cards, play buttons drive the activity's PlayMusicService, and setCardInfos swaps in a
 * new set of selectable cards ahead of the placeholder. Edits collect in deleteInfos; the next
 * button renumbers the cards, hands deleteInfos to the activity's updateList and switches to
 * fragment 1, and checkListChanged tells whether anything changed.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.CardInfoAdapter;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.UserCourseEditActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.DispachLayout;
import com.evredor.view.TextDialog;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuAdapter;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 草稿列表
 */
public class FragmentDraftCourse1 extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set in onAttach. Because of the cast, this fragment can only be attached to a
     * UserCourseEditActivity, whose mService it uses.
     */
    private UserCourseEditActivity mActivity;
    private CardInfoAdapter cardInfoAdapter;
    private User user;
    private SwipeMenuListView rvCourse;
    /**
     * Cards shown by the list. After updateList, the list ends with a placeholder entry, and the
     * next button threshold, the swipe limit and the insert position in setCardInfos all count on
     * that last slot.
     */
    private List<CardInfo> infos = new ArrayList<>();
    /**
     * Cards whose changes must be saved: renamed or deleted non-selectable cards, and any card the
     * next button renumbers.
     */
    private List<CardInfo> deleteInfos = new ArrayList<>();
    private ScrollRunnable scrollRunnable = new ScrollRunnable();
    private ImageView imgBack, imgAudio;
    private TextView tvTitle, tvNext;
    /**
     * Set when setCardInfos inserts cards or when the next button goes ahead. checkListChanged
     * reports it.
     */
    private boolean dataSetChanged;

    private String courseCode;
    private AnimationDrawable animationDrawable;

    /**
     * The arguments carry the course code, the cards already known and the course's total card
     * count. initData compares the count with the card list to decide whether to fetch.
     */
    public static FragmentDraftCourse1 newInstance(String courseCode, ArrayList<CardInfo> cardInfos, int courseNum) {
        FragmentDraftCourse1 fragment = new FragmentDraftCourse1();
        Bundle bundle = new Bundle();
        bundle.putString("code",courseCode);
        bundle.putParcelableArrayList("list",cardInfos);
        bundle.putInt("size",courseNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (UserCourseEditActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_draftcourse1,container,false);
        initView(view);
        initData();
        // Registered after the views exist, because setPlaying, run on each MusicStopEvent,
        // touches the adapter. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        if (getArguments() != null) {
            courseCode = getArguments().getString("code");
            ArrayList<CardInfo> cardInfos = getArguments().getParcelableArrayList("list");
            int num = getArguments().getInt("size");
            // Example: 5 cards passed with size 8 start a fetch of all 8 cards. The passed cards
            // are shown at once and replaced when the reply arrives.
            if(num > cardInfos.size()){
                getList(num);
            }
            updateList(cardInfos);
        }
    }

    private void getList(int page_size) {
        String requestId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        // Parameters go into a TreeMap so they are kept sorted by key when generateSign builds the
        // signature. The same values are also sent as request arguments.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("appKey", "YOUR_APP_KEY");
        treeMap.put("reqId", requestId);
        treeMap.put("timeStamp", timeStamp);
        treeMap.put("device_id", user.getDeviceid());
        treeMap.put("user_id", user.getUserId());
        treeMap.put("verify", user.getVerify());
        treeMap.put("code", !TextUtils.isEmpty(courseCode) ? courseCode : "");
        // Page 1 with page_size equal to the course total asks for every card in one request.
        treeMap.put("page", 1);
        treeMap.put("page_size", page_size);

        String sign = StringUtil.generateSign(treeMap);
        RestClient.getApiService().getAudioCourseCards("YOUR_APP_KEY", sign, requestId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(),courseCode,1,page_size,
                new Callback<CourseCardsListWrapper>() {
            @Override
            public void success(CourseCardsListWrapper cardsListWrapper, Response response) {
                if (cardsListWrapper != null) {
                    ArrayList<CardInfo> cardInfoList = CardInfo.constructCardInfoList(cardsListWrapper.getCards());
                    // Clears the argument cards and the placeholder before updateList adds the
                    // fetched cards and a new placeholder. On failure the argument cards stay.
                    infos.clear();
                    updateList(cardInfoList);
                }
            }
            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    private void initView(View view) {
        rvCourse = (SwipeMenuListView) view.findViewById(R.id.rv_course);
        DispachLayout recordDispatchLayout = (DispachLayout) view.findViewById(R.id.dl_dispatch);
        recordDispatchLayout.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent event) {
                // Returning true consumes the down event whenever the list's isShouldClose check
                // says so; otherwise the event is passed on.
                if (rvCourse != null && rvCourse.isShouldClose(event)) {
                    return true;
                }
                return false;
            }
        });
        cardInfoAdapter = new CardInfoAdapter(infos, mActivity, new CardInfoAdapter.CallBack() {
            @Override
            public void onPlayImgClick(View recyclerView, int position) {
                // Ignores stale positions, and clicks made before the activity's mService is set.
                if (position > -1 && position < infos.size()
                        && mActivity != null && mActivity.mService != null) {
                    if (null == mActivity.mService.getPlayingBean() ||
                            !infos.get(position).getCard_id()
                                    .equals(mActivity.mService.getPlayingBean().getCardId())) {
                        //如果列表中的当前控件 与 正在播放的Card不相同
                        //则将列表全部替换为新列表
                        CardInfo cardInfo = infos.get(position);
                        // A card other than the playing one replaces the whole play queue with the
                        // list built from that card, then falls through to play index 0.
                        mActivity.mService.setPlayingList(cardInfo.constructPlayList(""));
                    } else {
                        //如果列表中的当前控件 与 正在播放的Card相同
                        if (PlayMusicService.isPlaying) {
                            //如果是正在播放
                            if (mActivity.mService.isPlaying()) {
                                // The static isPlaying flag and the service's own isPlaying are
                                // checked separately. When the flag is set but the service is not
                                // playing, playback is stopped instead of paused.
                                mActivity.mService.pause();
                            } else {
                                mActivity.mService.stop();
                            }
                            return;
                        }
                        else if(mActivity.mService.getCurrentPosition() > 10){
                            //如果之前播放过，则继续播放
                            mActivity.mService.resume();
                            return;
                        }//否则从头播放
                    }
                    // Reached for a new card, or for the playing card when nothing plays and the
                    // position is 10 or less, so playback starts from the first item.
                    mActivity.mService.playIndexWithPlayInform(0);
                }
            }
        });
        rvCourse.setAdapter(cardInfoAdapter);
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.edit_course));
        tvNext = (TextView) view.findViewById(R.id.draft_tv_next);
        tvNext.setOnClickListener(this);
        initListView();
    }

    public void updateList(List<CardInfo> cardInfoList) {
        if (cardInfoList != null) {
            // Appends the cards, then renumbers every card from 1 and marks it not selectable.
            // Delete and rename record only such cards, and setCardInfos removes only the
            // selectable ones.
            infos.addAll(cardInfoList);
            // Example: 3 cards get orders 1, 2 and 3. The placeholder then sits at index 3, which
            // is the index setDisableSwipe(infos.size() - 1) receives.
            int order = 1;
            for(CardInfo cardInfo : infos) {
                cardInfo.setCanSelected(false); // 设置不可点
                cardInfo.setOrder(order);
                order++;
            }
            //为了显示不可 滑动的item
            infos.add(new CardInfo(1));
            // Refreshes the adapter with the current playing state, which also redraws the newly
            // added rows.
            setPlaying();
            //设置禁止滑动，防止光标越界
            ((SwipeMenuAdapter) rvCourse.getAdapter()).setDisableSwipe(infos.size() - 1);
        }
    }

    public void setPlaying() {
        if (PlayMusicService.isPlaying && mActivity.mService != null
                && mActivity.mService.getPlayingBean() != null) {
            // Marks the playing card only once the service is bound and has a playing bean.
            cardInfoAdapter.setmPlayingCardId(mActivity.mService.getPlayingBean().getCardId());
            cardInfoAdapter.notifyDataSetChanged();
        }
        else {
            // An empty id clears any playing highlight when nothing is playing or the service is
            // not ready.
            cardInfoAdapter.setmPlayingCardId("");
            cardInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 音频停止时刷新播放状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        setPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListView() {
        //侧滑菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "rename" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.little_pink)));
                // set item width
                deleteItem.setWidth(DensityUtils.dip2px(mActivity,90));
                deleteItem.setTitle(getString(R.string.rename));
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(mActivity);
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.login_text_color)));
                // set item width
                openItem.setWidth(DensityUtils.dip2px(mActivity,70));
                // set item title
                openItem.setTitle(getString(R.string.delete_item));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };

        // Items are added in order, so menu index 0 is rename (90dp wide) and index 1 is delete
        // (70dp wide), matching the switch below.
        rvCourse.setMenuCreator(creator);
        rvCourse.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                final CardInfo cardInfo = infos.get(position);
                switch (index) {
                    case 0:
                        //重命名
                        rename(position);
                        break;
                    case 1:
                        deleteCourse(position);
                        break;
                }
                return false;
            }
        });
    }

    private void deleteCourse(final int position) {
        if (getActivity() != null) {
            new AlertDialog(getActivity()).builder().setTitle(getString(R.string.tip))
                    .setMsg(getString(R.string.delete_card_prompt))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removal happens only after the user confirms in the dialog; cancel
                            // does nothing.
                            delete(position);
                        }
                    }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).show();
        }
    }

    private void setListOrder(List<CardInfo> infoList, int start, int end) {
        int startPosition = Math.min(start, end);
        int endPosition = Math.max(start, end);
        CardInfo cardInfo;
        for (int i = startPosition; i <= endPosition; i++) {
            cardInfo = infoList.get(i);
            cardInfo.setOrder(i + 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.draft_tv_next:
                // More than two entries means at least two cards besides the placeholder. Below
                // that count, delete and setCardInfos gray out this button.
                if (infos != null && infos.size() > 2) {
                    UserCourseEditActivity courseEditActivity = (UserCourseEditActivity) getActivity();
                    int order;
                    //更新order值
                    int size = infos.size() - 1;
                    CardInfo cardInfo;
                    for (int i = 0; i < size; i++) {
                        cardInfo = infos.get(i);
                        order = i + 1;
                        if (cardInfo.getOrder() != order) {
                            cardInfo.setOrder(order);

                            if (cardInfo.isCanSelected()) { // 为自己草稿的cardinfo，需要update order
                                cardInfo.setIsNew(true);
                            }
                            deleteInfos.add(cardInfo);
                        }
                    }

                    if (deleteInfos != null && deleteInfos.size() > 0) {
                        // Pending changes are handed to the activity before it switches to
                        // fragment 1.
                        courseEditActivity.updateList.addAll(deleteInfos);
                    }

                    dataSetChanged = true;
                    courseEditActivity.initFragment(1);
                }
                break;
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
        }

    }

    public void rename(int position) {
        final CardInfo cardInfo = infos.get(position);
        TextDialog textDialog = new TextDialog(mActivity, cardInfo.getTitle(), new TextDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                cardInfo.setTitle(text);
                cardInfoAdapter.notifyDataSetChanged();
                // Only non-selectable cards are recorded. Removing the card first keeps it in
                // deleteInfos only once, at the end.
                if (!cardInfo.isCanSelected()) {
                    if (deleteInfos.contains(cardInfo)) {
                        deleteInfos.remove(cardInfo);
                    }
                    deleteInfos.add(cardInfo);
                }
            }
        });
        textDialog.setTitleName(R.string.rename);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
    }

    public void delete(int position) {
        // Non-selectable cards are marked deleted and kept for saving; selectable cards are only
        // dropped from the list.
        CardInfo cardInfo = infos.remove(position);
        if (!cardInfo.isCanSelected()) {
            cardInfo.setIsDelete(true);
            deleteInfos.add(cardInfo);
        }
        cardInfoAdapter.notifyDataSetChanged();
        //设置禁止滑动，防止光标越界
        ((SwipeMenuAdapter) rvCourse.getAdapter()).setDisableSwipe(infos.size() - 1);

        // The next button looks enabled only while more than two entries, placeholder included,
        // remain.
        if (infos.size() > 2) {
            tvNext.setBackgroundResource(R.drawable.red_oval_bg);
        } else {
            tvNext.setBackgroundResource(R.drawable.button_bg_false);
        }

    }
    public void setCardInfos(ArrayList<CardInfo> infoList) {
        if (infoList != null) {
            //删除上一次已添加的选中cardinfo
            Iterator<CardInfo> cardInfoIterator = infos.iterator();
            // Every selectable card, that is the earlier selection, is removed, so each call
            // replaces the previous selection rather than adding to it.
            while (cardInfoIterator.hasNext()) {
                CardInfo cardInfo = cardInfoIterator.next();
                if (cardInfo.isCanSelected()) {
                    cardInfoIterator.remove();
                }
            }
            if (infoList.size() > 0) {
                // New cards go just before the last entry. Example: [A, B, placeholder] with [X,
                // Y] becomes [A, B, X, Y, placeholder].
                infos.addAll(infos.size() - 1, infoList);
                dataSetChanged = true;
            }
            cardInfoAdapter.notifyDataSetChanged();
            //设置禁止滑动，防止光标越界
            ((SwipeMenuAdapter) rvCourse.getAdapter()).setDisableSwipe(infos.size() - 1);
            if (infos.size() > 2) {
                tvNext.setBackgroundResource(R.drawable.red_oval_bg);
            } else {
                tvNext.setBackgroundResource(R.drawable.button_bg_false);
            }
        }
    }
    public boolean checkListChanged() {
        // True after any recorded rename or deletion, any insertion, or any next press that went
        // ahead.
        return deleteInfos.size() > 0 || dataSetChanged;
    }
    private class ScrollRunnable implements Runnable {
        private int distance = 0;
        public void setDistance(int distance) {
            this.distance = distance;
        }
        @Override
        public void run() {
            rvCourse.smoothScrollBy(distance, 300);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
