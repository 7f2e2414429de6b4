/*
 * Lists the parts of one module in a nested RecyclerView. Index 0 gets its own layout, other even
 * indices the left layout and odd indices the right layout. A full bind sets the icon, lock badge,
 * name and, for finished parts, the rating and finished badge. A payload bind either replays the
 * rating and finished badge with animation or hides them. Taps on the icon are debounced and
 * passed to the listener with the part, and ratings come from the right rate clamped to 0..100,
 * using the PST scale for course types 5 and 7.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.ChapterPartInfo;
import com.evredor.course.ui.view.listener.ItemClickListener;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.RatingUtils;
import com.evredor.view.ratingBar.ScaleRatingBar;

import java.util.List;

public class ChapterPartAdapter extends RecyclerView.Adapter<ChapterPartAdapter.ViewHolder> {
    private List<ChapterPartInfo> mList;
    private final Context mContext;
    public ItemClickListener mItemClickListener;
    private final int courseType;

    /**
     * Position view types; the UPDATE_ITEM values below are payloads, and all five values are
     * distinct.
     */
    public static final int TYPE_POSITION_ONE = 0x1010;
    public static final int TYPE_POSITION_LEFT = 0x1011;
    public static final int TYPE_POSITION_RIGHT = 0x1112;

    public static final int UPDATE_ITEM_INVISIBLE = 0x1110;
    public static final int UPDATE_ITEM_VISIBLE = 0x1111;

    public ChapterPartAdapter(Context context, List<ChapterPartInfo> list, int courseType,
            ItemClickListener listener) {
        mList = list;
        mContext = context;
        mItemClickListener = listener;
        this.courseType = courseType;
    }

    @Override
    public int getItemCount() {
        // mList is used without a null check.
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ViewHolder viewHolder;
        View view;
        switch (type) {
            case TYPE_POSITION_ONE:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_part_position_one, viewGroup,
                                false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_POSITION_LEFT:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_part_position_left, viewGroup,
                                false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_POSITION_RIGHT:
            default:
                view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_part_position_right, viewGroup,
                                false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ChapterPartInfo partInfo = mList.get(i);
        // 图标
        bindPartIcon(viewHolder.imgPartIcon, partInfo);
        // 是否锁定
        viewHolder.imgPartLocked.setVisibility(partInfo.isLocked() ? View.VISIBLE : View.GONE);
        // 标题
        viewHolder.tvPartName.setText(partInfo.getPartName());
        viewHolder.tvPartName.setTypeface(KuyuApplication.normalTypeface);
        // 完成状态
        if (partInfo.isFinished()) {
            // 正确率
            viewHolder.ratingBar.setVisibility(View.VISIBLE);
            // The raw right rate goes through validRightRate before being converted to stars.
            viewHolder.ratingBar.setRating(getRating(partInfo.getRightRate()));
            // 是否锁定
            viewHolder.imgPartFinished.setVisibility(partInfo.isLocked() ? View.GONE : View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so unfinished rows keep the same layout size as finished ones.
            viewHolder.ratingBar.setVisibility(View.INVISIBLE);
            viewHolder.imgPartFinished.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置部分图标
     */
    private void bindPartIcon(ImageView iv, ChapterPartInfo partInfo) {
        // Only course type 8 swaps the icon for a lock image when locked and otherwise loads the
        // part's remote icon; every other type shows the local icon resource and relies on
        // imgPartLocked for the lock.
        if (courseType == 8) {
            // 锁定时显示锁定icon，否则显示网络icon
            if (partInfo.isLocked()) {
                ImageLoader.show(mContext, R.drawable.icon_part_locked, iv, false);
            } else {
                ImageLoader.show(mContext, partInfo.getPartIcon(), iv, false);
            }
        } else {
            // 其他课程显示本地icon
            ImageLoader.show(mContext, partInfo.getPartIconRes(), iv, false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation runs the full two-argument bind, so the payload branches below
        // adjust a freshly bound row.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, unboxed as an Integer; any value other than
            // UPDATE_ITEM_VISIBLE hides the rating and badge.
            if ((int) payloads.get(0) == UPDATE_ITEM_VISIBLE) {
                showItemView(holder, position);
            } else {
                hideItemView(holder);
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        int type;
        // Index 0 gives TYPE_POSITION_ONE, 2 and 4 give TYPE_POSITION_LEFT, and 1 and 3 give
        // TYPE_POSITION_RIGHT.
        if (i % 2 == 0) {
            if (i == 0) {
                type = TYPE_POSITION_ONE;
            } else {
                type = TYPE_POSITION_LEFT;
            }
        } else {
            type = TYPE_POSITION_RIGHT;
        }
        return type;
    }

    private void showItemView(ViewHolder holder, int position) {
        ChapterPartInfo partInfo = mList.get(position);
        // Only unlocked, finished parts animate: the icon scales at once, while the finished badge
        // is hidden first and scaled in 300 ms later.
        if (!partInfo.isLocked() && partInfo.isFinished()) {
            holder.ratingBar.setChildInvisible();
            holder.ratingBar.setRatingAnim(getRating(partInfo.getRightRate()));
            AnimUtils.startScaleAnim(holder.imgPartIcon);
            holder.imgPartFinished.setVisibility(View.INVISIBLE);
            holder.imgPartIcon.postDelayed(() -> AnimUtils.startScaleAnim(holder.imgPartFinished), 300);
        } else {
            holder.ratingBar.setVisibility(View.INVISIBLE);
            holder.imgPartFinished.setVisibility(View.INVISIBLE);
        }
    }

    private void hideItemView(ViewHolder holder) {
        holder.ratingBar.setVisibility(View.INVISIBLE);
        holder.imgPartFinished.setVisibility(View.INVISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgPartIcon;
        public ImageView imgPartLocked;
        public ImageView imgPartFinished;
        public TextView tvPartName;
        public ScaleRatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);
            imgPartIcon = (ImageView) view.findViewById(R.id.imgPartIcon);
            imgPartLocked = (ImageView) view.findViewById(R.id.imgPartLocked);
            imgPartFinished = (ImageView) view.findViewById(R.id.imgPartFinished);
            tvPartName = (TextView) view.findViewById(R.id.tvPartName);
            ratingBar = (ScaleRatingBar) view.findViewById(R.id.rbRightRate);
            ratingBar.setScrollable(false);
            // Only the icon takes clicks, not the whole row.
            imgPartIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // 防止快速重复点击
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            if (mItemClickListener != null) {
                // getAdapterPosition can return NO_POSITION (-1) during a pending layout change,
                // and such a click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Reads the part at the current adapter position, not the one captured at bind
                // time.
                mItemClickListener.onItemClick(mList.get(position));
            }
        }
    }

    private float getRating(int rate) {
        float rating;
        // Course types 5 and 7 use the PST rating scale; every other type uses the default scale.
        if (courseType == 5 || courseType == 7) {
            rating = RatingUtils.getPSTRating(validRightRate(rate));
        } else {
            rating = RatingUtils.getRating(validRightRate(rate));
        }
        return rating;
    }

    private int validRightRate(int rate) {
        int rightRate;
        // Out-of-range rates become 0, not the nearest bound: 120 and -5 both give 0.
        if (rate >= 0 && rate <= 100) {
            rightRate = rate;
        } else {
            rightRate = 0;
        }
        return rightRate;
    }
}
