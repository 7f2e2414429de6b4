/*
 * Shows Reply items in a RecyclerView. Each row appears either as a playable sound reply or as a
 * text comment, and more data is requested as the user nears the end of the list. The constructor
 * keeps the activity and, if it is one of the two correction screen types, a typed reference that
 * the avatar and sound click handlers call into. A scroll listener asks OnLoadMoreListener for the
 * next page once, then stays silent until the owner calls setLoaded. The owner must therefore call
 * setLoaded after appending each page.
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
import com.evredor.activity.BaseActivity;
import com.evredor.activity.group.Fragment_correction_part3_sound;
import com.evredor.activity.group.Fragment_correction_part3_write;
import com.evredor.fragments.Homework.Fragment_homework_part2_sound;
import com.evredor.listener.OnLoadMoreListener;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CorrectionCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    /**
     * Only the reference is stored, so rows show changes the owner makes to this list once the
     * owner sends a notify call.
     */
    private List<Reply> mDataset;

    /**
     * At most one of these is non-null, chosen by the activity's runtime type; when neither
     * matches, avatar and sound clicks do nothing.
     */
    private Fragment_correction_part3_sound soundFrag3;
    private Fragment_correction_part3_write writeFrag3;
    private final int VIEW_TYPE_ITEM = 0;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    /**
     * Load-more fires when the last visible position comes within this many rows of the item
     * count.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public CorrectionCommentListAdapter(List<Reply> mDataset, RecyclerView mRecyclerView, BaseActivity activity) {
        this.mDataset = mDataset;
        this.activity = activity;

        if (activity instanceof Fragment_correction_part3_sound) {
            soundFrag3 = (Fragment_correction_part3_sound) activity;
        } else if (activity instanceof Fragment_correction_part3_write) {
            writeFrag3 = (Fragment_correction_part3_write) activity;
        }

        // The RecyclerView must already use a LinearLayoutManager: any other type fails this cast,
        // and a missing manager makes onScrolled throw.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and last visible position 15, 20 <= 15 + 5 holds, so one
                // load is requested. isLoading is set even when no listener is registered, which
                // blocks later requests until setLoaded.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Formats the current date as year-month-day in the device's default time zone, creating a new
     * SimpleDateFormat on each call.
     */
    public String getCurrentTime() {
        long time = System.currentTimeMillis();
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the root layout params from XML are not applied.
        // viewType is ignored because there is only one item type.
        final View view = LayoutInflater.from(activity).inflate(R.layout.fm_layout_homework_part2_write_item, null);
        final CommentItemViewHolder holder = new CommentItemViewHolder(view);

        // Listeners are set once per holder and look up the row through getAdapterPosition at
        // click time, so they stay correct after the holder is rebound to another row.
        holder.abt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (soundFrag3 != null) {
                        soundFrag3.onSoundClick(mDataset.get(holder.getAdapterPosition()).getSound());
                    }
                    if (writeFrag3 != null) {
                        writeFrag3.onSoundClick(mDataset.get(holder.getAdapterPosition()).getSound());
                    }
                } catch (IndexOutOfBoundsException e) {
                    // getAdapterPosition gives -1 for a row that is being removed. The resulting
                    // IndexOutOfBoundsException is only printed, so that click is dropped.
                    e.printStackTrace();
                }
            }
        });
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (soundFrag3 != null) {
                        soundFrag3.onPersonDetailClick(mDataset.get(holder.getAdapterPosition()));
                    }
                    if (writeFrag3 != null) {
                        writeFrag3.onPersonDetailClick(mDataset.get(holder.getAdapterPosition()));
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant view type is enough.
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.show(activity, mDataset.get(position).getPhoto(), R.drawable.default_avatar, ((CommentItemViewHolder) holder).ivAvatar, false);                               //头像
        ((CommentItemViewHolder) holder).aft1.setText(mDataset.get(position).getNickname());                   //昵称
        ((CommentItemViewHolder) holder).aft2.setText(mDataset.get(position).getLocation());                   //用户地址
        ((CommentItemViewHolder) holder).aft4.setText(mDataset.get(position).getSound_time() + "\"");          //音频时间
        // Below, a null or empty comment marks a sound reply: the play button and duration become
        // visible and the comment view is hidden.
        String time = mDataset.get(position).getCreated_at();                                                  //优化时间显示
        ((CommentItemViewHolder) holder).aft3.setText(TimeUtils.timeToShow(time));

        //是否有文本
        if (TextUtils.isEmpty(mDataset.get(position).getComment())) {
            ((CommentItemViewHolder) holder).abt1.setVisibility(View.VISIBLE);
            ((CommentItemViewHolder) holder).aft4.setVisibility(View.VISIBLE);
            ((CommentItemViewHolder) holder).comment.setVisibility(View.GONE);
            ((CommentItemViewHolder) holder).comment.setText(mDataset.get(position).getComment());

        } else {
            // With text present, the marker value TAK-HO-PRAISE is shown as the localized praise
            // string and any other text is shown as it is. The sound controls are hidden.
            if (mDataset.get(position).getComment().equals("TAK-HO-PRAISE"))
                ((CommentItemViewHolder) holder).comment.setText(activity.getString(R.string.give_you_a_big_praise));
            else
                ((CommentItemViewHolder) holder).comment.setText(mDataset.get(position).getComment());
            ((CommentItemViewHolder) holder).abt1.setVisibility(View.GONE);
            ((CommentItemViewHolder) holder).aft4.setVisibility(View.GONE);
            ((CommentItemViewHolder) holder).comment.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // A null dataset is reported as zero items, so no row is ever bound against it.
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * Call this once a load-more request has finished; until then the scroll listener requests
     * nothing further.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Caches the row views found in the item layout, so binding does not repeat the findViewById
     * lookups.
     */
    static class CommentItemViewHolder extends RecyclerView.ViewHolder {
        public String sound;
        public int pos;
        public Fragment_homework_part2_sound frag;
        public Reply reply;

        public CircleImageView ivAvatar;
        public TextView aft1, aft2, aft3, aft4;                     //昵称 地址 时间 音频时长
        public ImageView abt1;
        public TextView comment;

        public CommentItemViewHolder(View view) {
            super(view);
            ivAvatar = (CircleImageView) view.findViewById(R.id.iv_head);
            aft1 = (TextView) view.findViewById(R.id.t1);
            aft2 = (TextView) view.findViewById(R.id.t2);
            aft3 = (TextView) view.findViewById(R.id.t3);
            aft4 = (TextView) view.findViewById(R.id.t4);
            abt1 = (ImageView) view.findViewById(R.id.btsound);
            comment = (TextView) view.findViewById(R.id.tv_comment);
        }
    }
}
