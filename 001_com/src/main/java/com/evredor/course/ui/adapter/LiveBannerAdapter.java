/*
 * Shows live sessions as banner cards, each in one of three states chosen per item: live now,
 * counting down, or planned. getItemViewType picks the state from the item's state and remaining
 * time, and the holder's updateTextView sets the countdown and plan text to match. A countdown
 * restarts when its card is attached and stops when the card is detached. When a countdown ends,
 * finishedCountdown marks the item live and rebinds it, so the card moves to the live state.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.course.model.LiveInfo;
import com.evredor.live.ui.acitivity.UserCourseLiveActivity;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveBannerAdapter extends RecyclerView.Adapter<LiveBannerAdapter.ViewHolder> {
    private static final int TYPE_CASTING = 1;
    private static final int TYPE_COUNTDOWN = 2;
    private static final int TYPE_PLANNING = 3;

    private Context context;
    private List<LiveInfo> list = new ArrayList<>();
    private int[] backgrounds = new int[]{
            R.drawable.img_live_background_1,
            R.drawable.img_live_background_2,
            R.drawable.img_live_background_3,
            R.drawable.img_live_background_4,
            R.drawable.img_live_background_5
    };
    private boolean multiLanguage;

    public LiveBannerAdapter(Context context, List<LiveInfo> list, boolean multi) {
        this.context = context;
        this.list = list;
        multiLanguage = multi;
    }

    @Override
    public int getItemViewType(int position) {
        LiveInfo liveInfo = list.get(position);
        // State 1 means live; otherwise a remaining time above 24 * 3600 = 86,400 means planned.
        // Example: 90,000 gives TYPE_PLANNING and 3,600 gives TYPE_COUNTDOWN.
        return liveInfo.getState() == 1 ? TYPE_CASTING :
                (liveInfo.getLeftTime() > 24 * 3600 ? TYPE_PLANNING : TYPE_COUNTDOWN);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(list.get(position), position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payload the whole card is bound; with any payload only the state text and
        // countdown are refreshed, and the index, title, cover and listeners stay as they were.
        if (payloads.isEmpty())
        {
            onBindViewHolder(holder, position);
        }
        else
        {
            LiveInfo liveInfo = list.get(position);
            holder.updateData(liveInfo, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION when the holder has no current item, and indexing
        // the list with it would throw.
        if (position == RecyclerView.NO_POSITION)
            return;
        LiveInfo liveInfo = list.get(position);
        int type = getItemViewType(position);
        // The remaining time is worked out again from the end timestamp and the current clock, so
        // a card that was stopped on detach resumes at the right point; an end 60,000 ms ahead
        // starts at 60,000.
        if (type == TYPE_COUNTDOWN)
            holder.refreshTime(liveInfo, liveInfo.getEndCountDownTime() - System.currentTimeMillis(), position);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        int type = holder.getItemViewType();
        // This uses the type the holder was created with, so the countdown is stopped even if the
        // item's state changed after binding.
        if (type == TYPE_COUNTDOWN)
            holder.countdownView.stop();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private TextView tvIndex;
        private TextView tvTag;
        private RoundAngleImageView imgCover;
        private TextView tvTitle;
        private TextView tvPlan;
        private CountdownView countdownView;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvIndex =  view.findViewById(R.id.tv_index);
            tvTag =  view.findViewById(R.id.tv_tag);
            imgCover =  view.findViewById(R.id.img_cover);
            tvTitle =  view.findViewById(R.id.tv_title);
            tvPlan =  view.findViewById(R.id.tv_plan);
            countdownView =  view.findViewById(R.id.countdown_view);
        }

        public void bindData(LiveInfo live, int position) {
            int count = list.size();
            String tag = getTag(live);
            tvTag.setVisibility(View.VISIBLE);
            // An empty tag hides the label as INVISIBLE, which keeps its space in the layout.
            tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.INVISIBLE : View.VISIBLE);
            tvTag.setText(tag);
            // Example: position 0 in a list of 3 shows "1/3".
            tvIndex.setText(position+1 + "/" + count);
            tvTitle.setText(live.getTitle());
            // Covers cycle through the five backgrounds, so position 7 uses index 2.
            imgCover.setImageResource(backgrounds[position % backgrounds.length]);

            countdownView.setOnCountdownEndListener(cv -> finishedCountdown(llItem, live, position));
            updateTextView(live, position);

            llItem.setOnClickListener(v -> UserCourseLiveActivity.newInstance(context, live.getCode(), true));
        }

        public void updateData(LiveInfo live, int position) {
            updateTextView(live, position);
        }

        public void refreshTime(LiveInfo live, long countdownTime, int position) {
            // A remaining time of zero or less skips the countdown, shows zeros and ends it at
            // once, which still turns the item live.
            if (countdownTime > 0)
            {
                countdownView.start(countdownTime);
            }
            else
            {
                countdownView.stop();
                countdownView.allShowZero();
                finishedCountdown(llItem, live, position);
            }
        }

        private void updateTextView(LiveInfo live, int position) {
            // The holder's type is fixed when it is created; a state change reaches the screen
            // only through notifyItemChanged, which makes getItemViewType run again.
            int itemViewType = getItemViewType();
            switch (itemViewType) {
                case TYPE_CASTING:
                    countdownView.setVisibility(View.GONE);
                    tvPlan.setText(R.string.live_casting);
                    break;
                case TYPE_COUNTDOWN:
                    countdownView.setVisibility(View.VISIBLE);
                    // Here the remaining time comes from getCountDownTime, not from the end
                    // timestamp that is used on attach.
                    refreshTime(live, live.getCountDownTime(), position);
                    tvPlan.setText(R.string.live_time_countdown);
                    break;
                case TYPE_PLANNING:
                    countdownView.setVisibility(View.GONE);
                    tvPlan.setText(live.getLiveInfo().getDateNotice());
                    break;
            }
        }
    }

    private String getTag(LiveInfo liveInfo) {
        // The tag is the system-language name only in multi-language mode and only when that name
        // exists; otherwise it is empty.
        return multiLanguage && liveInfo.getLangName() != null
                  && !TextUtils.isEmpty(liveInfo.getLangName().getSysLanged())
                ? liveInfo.getLangName().getSysLanged()
                : "";
    }

    private void finishedCountdown(View v, LiveInfo liveInfo, int position) {
        // Posted to run later because refreshTime can reach here during binding, and RecyclerView
        // rejects change notifications in that pass.
        v.post(() -> {
            liveInfo.setState(1);
            // No payload is passed, so the card is fully rebound and its view type is read again,
            // now as TYPE_CASTING.
            notifyItemChanged(position);
        });
    }
}
