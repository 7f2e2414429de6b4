/*
 * Shows the service's card list as a bottom-sheet dialog, marks the entry that matches the
 * service's playing bean, and hands row taps back to the service to switch or resume playback.
 * onCreate builds the views and adapter; show() then refreshes the list from the service, fills
 * the count label and scrolls to the service's current card index. The adapter reads mPlayList
 * directly, so any refresh must replace that field before calling notifyDataSetChanged.
 * notifyChange can also be called from outside to resync after the service's list changes.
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

import androidx.core.content.ContextCompat;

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

public class NewPlayListDialog extends Dialog implements View.OnClickListener{

    private TextView tvClose;
    private ListView listView;
    private TextView tvNum;
    private Context mContext;
    /**
     * Starts empty so getCount and show never see null before onCreate assigns whatever
     * getCardList returned.
     */
    private List<PlayListBean> mPlayList = new ArrayList<PlayListBean>();
    private PlayListAdapter mAdapter;
    private PlayMusicService mService;

    /**
     * Window attributes are set here, before any show: the window is pinned bottom-centre at 400
     * dp, converted to pixels by DensityUtils.
     */
    public NewPlayListDialog(Context context, PlayMusicService service) {
        super(context, R.style.dialogstylebg);
        mService = service;
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.height = DensityUtils.dip2px(mContext, 400);
        lp.windowAnimations = R.style.animationPopup;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * must only controls scrolling: the list scrolls to the current card when must is true and
     * comparePlayingCardBean returns true. With a null service nothing changes, and before
     * onCreate mAdapter is null, so only the field is replaced.
     */
    public void notifyChange(boolean must) {
        if (mService != null) {
            mPlayList = mService.getCardList();
            // A null list from the service becomes an empty one, so getCount, getView and the
            // click handler never dereference null.
            if (mPlayList == null) mPlayList = new ArrayList<PlayListBean>();
            if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
            if (mService.comparePlayingCardBean() && must) {
                smoothScroll();
                LogUtils.b("dialog data set changed");
            }
        }
    }

    @Override
    public void show() {
        // super.show() must run first because the first show triggers onCreate, which finds tvNum
        // and listView; setting text or scrolling earlier would hit null views.
        super.show();
        notifyChange(false);
        // The size is passed as a string argument to the total_class format, e.g. five entries
        // pass "5".
        tvNum.setText(String.format(mContext.getString(R.string.total_class), mPlayList.size() + ""));
        // notifyChange(false) skipped its conditional scroll, so the current card is brought into
        // view unconditionally here.
        smoothScroll();
        LogUtils.b("dialog show");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_play_list_dialog);
        if (mService != null && mService.getCardList() != null) {
            mPlayList = mService.getCardList();
        } else {
            mPlayList = new ArrayList<PlayListBean>();
        }
        tvNum = (TextView) findViewById(R.id.tv_class_num);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        mAdapter = new PlayListAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same mPlayList the adapter draws from, so the tapped row
                // and bean match as long as the list was not replaced without a notify.
                PlayListBean bean = mPlayList.get(position);
                if (mService != null && bean != null) {
                    // True only while the service reports playing and its playing bean has the
                    // same course code and card id as the tapped bean.
                    boolean isEqual = PlayMusicService.isPlaying && mService.getPlayingBean() != null &&
                            mService.getPlayingBean().getCourseCode().equals(bean.getCourseCode())
                            && mService.getPlayingBean().getCardId().equals(bean.getCardId());
                    if (isEqual) {
                        // Tapping the entry already playing just closes the dialog when
                        // comparePlayingCardBean holds; otherwise the index is moved to the tapped
                        // row and a MusicStopEvent with code 3 is posted before closing.
                        if (mService.comparePlayingCardBean()) {
                            dismiss();
                        } else {
                            mService.setCardIndex(position);
                            EventBus.getDefault().post(new MusicStopEvent(3));
                            dismiss();
                        }
                    } else {
                        // A different entry makes the card list the playing list, sets the index
                        // to the tapped row and starts playback at that position.
                        mService.setPlayingList(mService.getCardList());
                        LogUtils.b("playingList is:" + mService.getPlayingList().size() + " position" +
                                ":" + position);
                        mService.setCardIndex(position);
                        mService.playIndexWithChangeInform(position);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Does nothing before onCreate (listView is null) or when the service index falls outside
     * mPlayList, e.g. -1 or an index equal to its size; otherwise scrolls so that row sits 130 dp
     * below the list's top.
     */
    private void smoothScroll() {
        if (mService != null && listView != null && mPlayList != null) {
            int index = mService.getCardIndex();
            if (index > -1 && index < mPlayList.size()) {
                int smoothScrollHeight = DensityUtils.dip2px(getContext(), 130);
                listView.smoothScrollToPositionFromTop(index, smoothScrollHeight);
                LogUtils.b("here to smoothScroll");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Inner (non-static) so it reads the dialog's mPlayList and mService on every call, reflecting
     * any list the dialog swapped in.
     */
    class PlayListAdapter extends BaseAdapter {

        private Context mContextIn;

        public PlayListAdapter(Context context) {
            mContextIn = context;

        }

        @Override
        public int getCount() {
            return mPlayList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPlayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change when the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder mHolder;
            // Recycled rows reuse the Holder stored in their tag, avoiding repeated findViewById
            // calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContextIn).inflate(R.layout.item_play_list, null);
                mHolder = new Holder();
                mHolder.imgPlaying = (ImageView) convertView.findViewById(R.id.img_playing);
                mHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(mHolder);
            } else {
                mHolder = (Holder) convertView.getTag();
            }
            PlayListBean bean = mPlayList.get(position);
            // Numbering starts at 1: position 0 with card name "A" shows "1.A".
            mHolder.tvTitle.setText((position + 1) + "." + bean.getCardName());
            mHolder.tvTime.setText(TimeUtils.secondsToMinutes(bean.getSoundTime()));
            // Same match test as the click handler, plus a null-service guard; a matching row
            // shows the playing icon and gets the highlight colour.
            boolean isPlaying = mService != null && PlayMusicService.isPlaying &&
                    mService.getPlayingBean() != null &&
                    mService.getPlayingBean().getCourseCode().equals(bean.getCourseCode())
                    && mService.getPlayingBean().getCardId().equals(bean.getCardId());
            mHolder.imgPlaying.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            int resId;
            if (isPlaying) {
                resId = R.color.color_ee2a58;
            } else {
                resId = R.color.color_0a2b40;
            }
            // Colour is resolved with the dialog's mContext, which is the same context the adapter
            // was built with.
            mHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, resId));
            return convertView;
        }

    }

    /**
     * Static because it only caches the three child views of one row.
     */
    static class Holder {
        TextView tvTitle;
        TextView tvTime;
        ImageView imgPlaying;
    }
}
