/*
 * A dialog pinned to the bottom of the screen that lists the play service's card list and marks
 * the card the service reports as playing. mPlayList holds the list, and the inner adapter reads
 * it by index. notifyChange refreshes that list from the service. show calls notifyChange and then
 * scrolls to the service's card index. Tapping a row either just closes the dialog, or moves the
 * index, posts a stop event and closes, or hands the list to the service and plays the tapped
 * index. Dialog.show runs onCreate on first display, so the views and adapter exist before the
 * refresh.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayListDialog extends Dialog implements View.OnClickListener {

    private ListView listView;
    private ImageView imgClose;

    private Context mContext;
    /**
     * This can be swapped for the service's own list, but it never stays null, because
     * notifyChange and onCreate substitute an empty list.
     */
    private List<PlayListBean> mPlayList = new ArrayList<>();
    private PlayListAdapter mAdapter;
    private PlayMusicService mService;

    public PlayListDialog(Context context, PlayMusicService service) {
        super(context, R.style.dialogstyle);
        mService = service;
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // The height is fixed at 400dp converted to pixels, and the dialog slides in from the
        // bottom using the animation style.
        lp.height = DensityUtils.dip2px(mContext, 400);
        lp.windowAnimations=R.style.animationPopup;
        window.setAttributes(lp);
    }

    /**
     *
     * @param isScroll  是否滚动
     */
    public void notifyChange(boolean isScroll){
        if(mService != null){
            // The adapter reads this field directly, so reassigning it and then calling
            // notifyDataSetChanged is enough to show the new list.
            mPlayList = mService.getCardList();
            if(mPlayList == null) {
                mPlayList = new ArrayList<>();
            }
            // mAdapter is null until onCreate, so a call before the first show only replaces the
            // list.
            if(mAdapter != null)
                mAdapter.notifyDataSetChanged();
            // The scroll happens only when the caller asks for it and the service's comparison
            // returns true.
            if(mService.comparePlayingCardBean() && isScroll){
                smoothScroll();
                LogUtils.b("dialog data set changed");
            }
        }
    }

    @Override
    public void show() {
        // On the first show, super.show() triggers onCreate, so listView and mAdapter are ready
        // for the two calls below.
        super.show();
        notifyChange(false);
        // notifyChange(false) never scrolls, so this call is what brings the current card into
        // view on every show.
        smoothScroll();
        LogUtils.b("dialog show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_list_dialog);
        // getCardList is called twice here. A null result falls back to an empty list so that
        // getCount never fails.
        if(mService != null && mService.getCardList() != null) {
            mPlayList = mService.getCardList();
        }
        else
            mPlayList = new ArrayList<>();

        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        mAdapter = new PlayListAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same mPlayList the adapter shows, so the tapped row and
                // this bean match.
                PlayListBean bean = mPlayList.get(position);
                if(mService != null && bean != null) {
                    boolean isThisCoursePlaying = false;
                    // A row counts as playing only when the static isPlaying flag is set and both
                    // the course code and the card id equal the playing bean's. equals is called
                    // on the playing bean's values, so those must not be null.
                    if (PlayMusicService.isPlaying && mService.getPlayingBean() != null &&
                            mService.getPlayingBean().getCourseCode().equals(bean.getCourseCode()) &&
                            mService.getPlayingBean().getCardId().equals(bean.getCardId())) {
                        isThisCoursePlaying = true;
                    }
                    // For a tapped card that is already playing, a true comparison just closes the
                    // dialog. Otherwise the index is set, MusicStopEvent is posted, and the dialog
                    // closes.
                    if (isThisCoursePlaying) {
                        //同一课程点击了播放按钮,并且当前正在播放，直接关闭dialog，不做改变
                        //如果点击了其他播放按钮，则播放点击位置
                        if(mService.comparePlayingCardBean())
                            PlayListDialog.this.dismiss();
                        else {
                            mService.setCardIndex(position);
                            EventBus.getDefault().post(new MusicStopEvent(3));
                            PlayListDialog.this.dismiss();
                        }
                    }
                    else {
                        // For any other card, the service's playing list becomes the current card
                        // list, then playback starts at the tapped index. The dialog stays open.
                        mService.setPlayingList(mService.getCardList());
                        LogUtils.b("playingList is:" + mService.getPlayingList().size()
                                + " position:" + position);
                        mService.setCardIndex(position);
                        mService.playIndexWithChangeInform(position);
                    }
                }
            }
        });

    }

    /**
     * 当对话框有已经播放卡片可先显示该卡片，不用一直拉到底部才能看到
     */
    private void smoothScroll(){
        if(mService != null && listView != null
                && mPlayList != null){
            int cardIndex = mService.getCardIndex();
            // This bounds check skips invalid indexes, for example -1, or 5 when the list holds 5
            // cards.
            if(cardIndex > -1 && cardIndex < mPlayList.size()) {
                // The 130dp offset places the current row below the top edge rather than flush
                // against it.
                listView.smoothScrollToPositionFromTop(cardIndex,
                        DensityUtils.dip2px(getContext(), 130)
                );
                LogUtils.b("here to smoothScroll");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                PlayListDialog.this.dismiss();
                break;
        }
    }

    class PlayListAdapter extends BaseAdapter {

        private Context mContextIn;

        public PlayListAdapter(Context context) {
            mContextIn = context;
        }

        @Override
        public int getCount() {
            // The count is read live from the field, so replacing mPlayList changes the row count
            // after the next notify.
            return mPlayList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPlayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A recycled row keeps its Holder in the tag, so findViewById runs only when a new row
            // is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContextIn).inflate(R.layout.item_play_list, null);
                holder = new Holder();
                holder.imgPlaying = (ImageView) convertView.findViewById(R.id.img_playing);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            PlayListBean bean = mPlayList.get(position);
            holder.tvTitle.setText(bean.getCardName());
            holder.tvTime.setText(TimeUtils.secondsToMinutes(bean.getSoundTime()));

            // The playing state is worked out again at every bind with the same rule as the click
            // handler, so a stale indicator clears only after a data-set notify.
            boolean isPlaying = false;
            if(mService != null && PlayMusicService.isPlaying && mService.getPlayingBean() != null
                    && mService.getPlayingBean().getCourseCode().equals(bean.getCourseCode()) &&
                    mService.getPlayingBean().getCardId().equals(bean.getCardId())){
                isPlaying = true;
            }

            // GONE removes the indicator's space, so rows that are not playing lay out without a
            // gap.
            holder.imgPlaying.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * The holder is static so it keeps no reference to the dialog. It caches the three child views
     * of a row.
     */
    static class Holder{
        ImageView imgPlaying;
        TextView tvTitle;
        TextView tvTime;
    }
}
