/*
 * Lists the replies to a homework, each shown either as a voice reply with a play button and
 * duration, or as a text comment. It works with two fragment types, frag and frag2. Each non-null
 * one is used as the Context for inflating rows and loading images, and receives the sound and
 * avatar clicks. If both are non-null, both get every callback and frag2's inflated view is the
 * one used. The constructor attaches a scroll listener that asks for more data near the end of the
 * list. It then blocks further requests until setLoaded is called.
 */
package com.evredor.RecyclerViewsAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.HomeworkSpeakHeaderViewsHolders;
import com.evredor.fragments.Homework.Fragment_homework_part2_sound;
import com.evredor.fragments.Homework.Fragment_homework_part2_write;
import com.evredor.listener.OnLoadMoreListener;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkCommentListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public HomeworkSpeakHeaderViewsHolders tt;
    private Fragment_homework_part2_sound frag;
    private Fragment_homework_part2_write frag2;

    private List<Reply> mDataset;

    private boolean isLoading;
    /**
     * The number of rows before the end of the list at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private int totalItemCount;
    private int lastVisibleItem;
    private OnLoadMoreListener mOnLoadMoreListener;

    public HomeworkCommentListAdapter(List<Reply> list,
                                      RecyclerView mRecyclerView, Fragment_homework_part2_sound frag,
                                      Fragment_homework_part2_write frag2) {

        mDataset = list;

        this.frag = frag;
        this.frag2 = frag2;

        // The layout manager is read and cast once here, so the RecyclerView must already have a
        // LinearLayoutManager set; a layout manager set later is not seen by the scroll listener.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView
                .getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // Fires once the last visible position is within visibleThreshold of the end. With
                // 20 items and last visible position 15, 20 <= 15 + 5 triggers; at position 14, 20
                // <= 19 does not.
                if (!isLoading
                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered, so no further load is requested
                    // until setLoaded runs.
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Must be called after a requested page has been added; until then, scrolling never triggers
     * another load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Returns the current date formatted as a four-digit year, two-digit month and two-digit day,
     * in the default time zone.
     */
    public String getCurrentTime() {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        Date mDate = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(mDate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view = null;

        // At least one fragment must be non-null; otherwise view stays null, and the
        // RecyclerView.ViewHolder constructor rejects a null item view.
        if (frag != null) {
            view = LayoutInflater.from(frag).inflate(
                    R.layout.fm_layout_homework_part2_sound_item, null);
        }

        if (frag2 != null) {
            view = LayoutInflater.from(frag2).inflate(
                    R.layout.fm_layout_homework_part2_sound_item, null);
        }

        final CommentItemHolder holder = new CommentItemHolder(view);

        // The position is read at click time, so a recycled holder always resolves the reply it
        // currently shows.
        holder.abt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (frag != null) {
                    frag.onSoundClick(mDataset.get(holder.getAdapterPosition())
                            .getSound());
                }
                if (frag2 != null) {
                    frag2.onSoundClick(mDataset.get(holder.getAdapterPosition()).getSound());

                }
            }
        });

        // An avatar tap passes the whole Reply, not just one field, to onPersonDetailClick.
        holder.img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (frag != null) {
                    frag.onPersonDetailClick(mDataset.get(holder
                            .getAdapterPosition()));
                }
                if (frag2 != null) {
                    frag2.onPersonDetailClick(mDataset.get(holder
                            .getAdapterPosition()));
                }
            }
        });


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        final CommentItemHolder mHolder = (CommentItemHolder) holder;

        if (frag != null) {
            ImageLoader.show(frag,mDataset.get(position).getPhoto(),R.drawable.default_icon,mHolder.img,false);
        }

        if (frag2 != null) {
            ImageLoader.show(frag2,mDataset.get(position).getPhoto(),R.drawable.default_icon,mHolder.img,false);
        }

        mHolder.aft1.setText(mDataset.get(position).getNickname());
        mHolder.aft2.setText(mDataset.get(position).getLocation());
        // The duration gets a trailing double quote, so a sound time of 12 shows as 12".
        mHolder.aft4.setText(mDataset.get(position).getSound_time() + "\"");

        String dateTime = mDataset.get(position).getCreated_at();

        mHolder.aft3.setText(TimeUtils.timeToShow(dateTime));

        // An empty comment marks a voice reply; its comment text is still set (to empty) but is
        // hidden.
        if (TextUtils.isEmpty(mDataset.get(position).getComment())) {
            // 播放录音的按钮显示，录音时间显示
            mHolder.abt1.setVisibility(View.VISIBLE);
            mHolder.aft4.setVisibility(View.VISIBLE);
            // 显示评论的文字显示部分隐藏
            mHolder.comment.setVisibility(View.GONE);
            mHolder.comment.setText(mDataset.get(position).getComment());

        } else {
            // 判断是否为老师的点赞评论
            if (mDataset.get(position).getComment().equals("TAK-HO-PRAISE")) {
                if (frag != null) {
                    mHolder.comment.setText(frag
                            .getString(R.string.give_you_a_big_praise));
                }
                if (frag2 != null) {
                    mHolder.comment.setText(frag2
                            .getString(R.string.give_you_a_big_praise));
                }
            } else {
                mHolder.comment.setText(mDataset.get(position).getComment());
            }
            // 播放录音的按钮隐藏，录音时间隐藏
            mHolder.abt1.setVisibility(View.GONE);
            mHolder.aft4.setVisibility(View.GONE);
            // 显示评论的文字显示部分
            mHolder.comment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Caches the row's child views: ids t1 to t4 map to aft1 to aft4, btsound to abt1, and
     * tv_comment to comment.
     */
    static class CommentItemHolder extends RecyclerView.ViewHolder {

        public CircleImageView img;
        public TextView aft1, aft2, aft3, aft4, comment;
        public ImageView abt1;
        public Reply reply;
        public Fragment_homework_part2_sound frag;
        public String sound;
        public int pos;

        public CommentItemHolder(View view) {
            super(view);
            img = (CircleImageView) view.findViewById(R.id.iv_head);
            aft1 = (TextView) view.findViewById(R.id.t1);
            aft2 = (TextView) view.findViewById(R.id.t2);
            aft3 = (TextView) view.findViewById(R.id.t3);
            aft4 = (TextView) view.findViewById(R.id.t4);
            abt1 = (ImageView) view.findViewById(R.id.btsound);
            // 添加评论区域
            comment = (TextView) view.findViewById(R.id.tv_comment);
        }
    }
}
