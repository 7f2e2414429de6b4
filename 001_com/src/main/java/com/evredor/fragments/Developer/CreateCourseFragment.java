/*
 * Edits the ordered list of cards that make up a course being created. The row list always ends
 * with a placeholder entry of data type 1, which the adapter shows as the add-card row.
 * updateList, setCardInfos and delete keep that placeholder last and turn swipe off for it. Swipe
 * menus on real rows offer rename and delete, and each change is recorded in a second list of
 * changed cards. A row's play button drives the host activity's music service, a MusicStopEvent
 * refreshes which row shows as playing, and Next numbers every row and sends the list to the
 * submit screen.
 */
package com.evredor.fragments.Developer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.CreateCourseCardInfoAdapter;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.activity.Developer.CreateCourseActivity;
import com.evredor.activity.Developer.SubmitCourseActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.TextDialog;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuAdapter;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 创建课程
 */
public class CreateCourseFragment extends BaseFragment implements View.OnClickListener {

    public static final String PAGE_NAME = "M38";

    private SwipeMenuListView lvCourse;
    /**
     * Host activity, set in onAttach; the play callback checks it and its mService for null before
     * using them.
     */
    private CreateCourseActivity mActivity;
    private TextView tvNext;

    private User user;

    private CreateCourseCardInfoAdapter cardInfoAdapter;
    /**
     * Rows shown by the adapter, which is built over this same list object; the last element is
     * kept as the add-card placeholder, so real cards number size() - 1.
     */
    private List<CardInfo> infos = new ArrayList<>();
    /**
     * Cards changed in this session: renamed cards, imported cards flagged new, and removed cards
     * flagged deleted; each add is guarded by contains, so a card is recorded at most once.
     */
    private List<CardInfo> deleteInfos = new ArrayList<>();
    private Context mContext;
    private ScrollRunnable scrollRunnable = new ScrollRunnable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a CreateCourseActivity; the play callback
        // and setPlaying rely on its mService.
        mActivity = (CreateCourseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_create_course, container, false);
        // initData must run before initView so the adapter is built over a list that already holds
        // the placeholder row.
        initData();
        initView(view);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        mContext = getActivity();

        // 添加卡片按钮占位item
        CardInfo cAddBtn = new CardInfo();
        // Data type 1 marks the placeholder row rather than a real card.
        cAddBtn.setDataType(1);
        infos.add(cAddBtn);
    }

    private void initView(View view) {

        lvCourse = (SwipeMenuListView) view.findViewById(R.id.rv_course);

        DispachLayout dlDispatch = (DispachLayout) view.findViewById(R.id.dl_dispatch);
        dlDispatch.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent event) {
                // On each down event the list is asked whether it should close, and that answer is
                // handed back to the dispatching layout unchanged.
                if (lvCourse != null && lvCourse.isShouldClose(event)) {
                    return true;
                }
                return false;
            }
        });

        cardInfoAdapter = new CreateCourseCardInfoAdapter(infos,mContext, new CreateCourseCardInfoAdapter.CallBack() {

            @Override
            public void onPlayImgClick(View view, int position) {
                // Positions outside the list are ignored, and nothing happens until the activity
                // and its service are available.
                if (position > -1 && position < infos.size()) {

                    if (mActivity == null || mActivity.mService == null) {
                        return;
                    }

                    // The tapped card is the one already loaded in the service, so playback is
                    // toggled instead of reloaded.
                    if (mActivity.mService.getPlayingBean() != null
                            && infos.get(position).getCard_id()
                            .equals(mActivity.mService.getPlayingBean().getCardId())) {

                        // When the static flag says playing, a running player is paused and any
                        // other state is stopped; in both cases the method returns without
                        // restarting.
                        if (PlayMusicService.isPlaying) {
                            if (mActivity.mService.isPlaying()) {
                                mActivity.mService.pause();
                            } else {
                                mActivity.mService.stop();
                            }
                            return;
                        } else {
                            // Not playing: resume only if the service's current position is past
                            // 10; at 10 or below it falls through and restarts from index 0.
                            if (mActivity.mService.getCurrentPosition() > 10) {
                                mActivity.mService.resume();
                                return;
                            }
                        }
                    } else {
                        // A different card replaces the service's play list with the one built
                        // from this card, which is then played from index 0.
                        CardInfo card = infos.get(position);
                        mActivity.mService.setPlayingList(card.constructPlayList(""));
                    }
                    mActivity.mService.playIndexWithPlayInform(0);
                }
            }
        });
        cardInfoAdapter.setFragment(this);

        lvCourse.setAdapter(cardInfoAdapter);

        tvNext = (TextView) view.findViewById(R.id.draft_tv_next);
        tvNext.setOnClickListener(this);

        initListView();

    }

    /**
     * 添加卡片后更新列表数据
     */
    public void updateList(List<CardInfo> infoList) {
        // A null list leaves the rows untouched.
        if (infoList != null) {
            // All rows are replaced, so the old placeholder is dropped and a fresh one is appended
            // after the new cards.
            infos.clear();
            infos.addAll(infoList);

            // 卡片占位item
            final CardInfo cardInfo = new CardInfo();
            cardInfo.setDataType(1);
            infos.add(cardInfo);
            cardInfoAdapter.notifyDataSetChanged();
            SwipeMenuAdapter swipeMenuAdapter = (SwipeMenuAdapter) lvCourse.getAdapter();
            // Swipe is turned off for the last index, the placeholder, so it never shows rename or
            // delete.
            swipeMenuAdapter.setDisableSwipe(infos.size() - 1);
            // More than two rows means at least two real cards plus the placeholder; for example,
            // 3 rows give the active Next background and 2 rows the inactive one.
            if (infos.size() > 2)
            {
                tvNext.setBackgroundResource(R.drawable.red_oval_bg);
            }
            else
            {
                tvNext.setBackgroundResource(R.drawable.button_bg_false);
            }
        }
    }

    // 播放状态变化后EventBus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        setPlaying();
    }


    public void setPlaying() {
        // Assumes the activity, its service and the playing bean are set whenever the flag is
        // true; an empty id clears the highlight.
        if (PlayMusicService.isPlaying) {
            cardInfoAdapter.setPlayingCardId(mActivity.mService.getPlayingBean().getCardId());
            cardInfoAdapter.notifyDataSetChanged();
        } else {
            cardInfoAdapter.setPlayingCardId("");
            cardInfoAdapter.notifyDataSetChanged();
        }
    }

    // 选择卡片后回调，如果添加卡片更新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result for request code 6 replaces the rows with its "infos" extra; the local list
        // here shadows the field of the same name.
        if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                List<CardInfo> infos = data.getParcelableArrayListExtra("infos");
                updateList(infos);
            }
        }
    }


    private void initListView(){

        // Every swipe menu gets two items in this order, so index 0 is rename and index 1 is
        // delete in the click listener below.
        final SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "rename" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mContext);
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.little_pink)));
                // set item width
                openItem.setWidth(DensityUtils.dip2px(mContext,90));
                // set item title
                openItem.setTitle(getString(R.string.rename));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.login_text_color)));
                // set item width
                deleteItem.setWidth(DensityUtils.dip2px(mContext,70));
                //set item title
                deleteItem.setTitle(getString(R.string.delete_item));
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        lvCourse.setMenuCreator(creator);

        lvCourse.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                CardInfo cardInfo = infos.get(position);
                switch (index) {
                    case 0:
                        // rename
                        rename(position);
                        break;
                    case 1:
                        // delete
                        deleteCourse(position);
                        break;
                }
                return false;
            }
        });


    }

    private void deleteCourse(final int position){
        if(getActivity() != null){
            // Deletion waits for confirmation: OK deletes the position captured when the menu was
            // used, and cancel does nothing.
            new AlertDialog(getActivity()).builder()
                    .setTitle(getString(R.string.tip))
                    .setMsg(getString(R.string.delete_card_prompt))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete(position);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    /**
     * 重新设置list中元素的order
     *
     * @param list
     * @param from
     * @param to
     */

    private void setListOrder(List<CardInfo> list, int from, int to) {
        // Only the span between the two indices, inclusive, is renumbered to one-based orders; for
        // example, from 4 to 1 gives indices 1, 2, 3 and 4 the orders 2, 3, 4 and 5.
        int min = Math.min(from, to);
        int max = Math.max(from, to);
        for (int i = min; i <= max; i++) {
            CardInfo info = list.get(i);
            info.setOrder(i+1);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.back:
            {
                getActivity().onBackPressed();
            }
            break;
            case R.id.draft_tv_next:
            {
                // Uses the same threshold as the button background, at least two real cards
                // besides the placeholder; with fewer, the tap is ignored.
                if(infos != null && infos.size() > 2){
                    Intent intent = new Intent(getActivity(), SubmitCourseActivity.class);
                    int i = 1;
                    // Orders run from 1 over every row, the placeholder included, so 2 cards plus
                    // the placeholder get 1, 2 and 3.
                    for (CardInfo c : infos) {
                        c.setOrder(i++);
                    }
                    // The cast holds because infos is created as an ArrayList and is only cleared
                    // or added to afterwards.
                    intent.putParcelableArrayListExtra("infos", (ArrayList<? extends Parcelable>) infos);
                    startActivity(intent);
                }
            }
            break;
        }

    }

    public void rename(int position){
        final CardInfo cardInfo = infos.get(position);
        // The dialog starts from the card's current title; confirming edits the card in place and
        // records it as changed once.
        TextDialog textDialog = new TextDialog(mContext, cardInfo.getTitle(), new TextDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                cardInfo.setTitle(text);
                cardInfoAdapter.notifyDataSetChanged();
                if (!deleteInfos.contains(cardInfo)) {
                    deleteInfos.add(cardInfo);
                }
            }
        });

        textDialog.setTitleName(R.string.rename);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
    }

    public void delete(int position){
        // Removes by index; a card already recorded as changed (renamed or imported) is only
        // dropped from the record, while an unrecorded card is flagged deleted and recorded.
        CardInfo cardInfo = infos.remove(position);
        if (deleteInfos.contains(cardInfo)) {
            deleteInfos.remove(cardInfo);
        } else {
            cardInfo.setIsDelete(true);
            deleteInfos.add(cardInfo);
        }
        cardInfoAdapter.notifyDataSetChanged();
        SwipeMenuAdapter  swipeMenuAdapter = (SwipeMenuAdapter) lvCourse.getAdapter();
        // Same swipe and Next-button refresh as updateList, applied to the new size.
        swipeMenuAdapter.setDisableSwipe(infos.size() - 1);
        if (infos.size() > 2)
        {
            tvNext.setBackgroundResource(R.drawable.red_oval_bg);
        }
        else
        {
            tvNext.setBackgroundResource(R.drawable.button_bg_false);
        }
    }

    // 导入卡片后更新列表数据
    public void setCardInfos(ArrayList<CardInfo> cardInfos) {
        // Inserts before the placeholder, keeping it last; this needs the placeholder present,
        // since an empty list would give index -1. Unlike updateList, the Next background is left
        // unchanged.
        infos.addAll(infos.size() - 1, cardInfos);
        if (cardInfos.size() > 0) {
            for (CardInfo cardInfo : cardInfos) {
                // Each imported card not yet recorded is flagged new and recorded.
                if (!deleteInfos.contains(cardInfo)) {
                    cardInfo.setIsNew(true);
                    deleteInfos.add(cardInfo);
                }
            }
        }
        cardInfoAdapter.notifyDataSetChanged();
        SwipeMenuAdapter  swipeMenuAdapter = (SwipeMenuAdapter) lvCourse.getAdapter();
        swipeMenuAdapter.setDisableSwipe( infos.size() - 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister is wrapped so that a failure there is only logged.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When run, scrolls the list by the set distance in pixels over 300 ms.
     */
    private class ScrollRunnable implements Runnable {
        private int distance = 0;

        public void setDistance(int distance) {
            this.distance = distance;
        }

        @Override
        public void run() {
            lvCourse.smoothScrollBy(distance, 300);
        }
    }

    public boolean checkList()
    {
        // Returns false when only the placeholder is present and true for one or more real cards,
        // a lower bar than the Next button's two.
        if(infos.size() > 1)
        {
            return true;
        }
        return false;
    }
}
