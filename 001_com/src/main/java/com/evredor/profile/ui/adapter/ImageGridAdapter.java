/*
 * Backs a grid of picked media that ends with an "add" cell while fewer than selectMax items are
 * held. getItemCount and getItemViewType decide whether that extra cell exists; it sits at the
 * position one past the last media item. onBindViewHolder sizes each cell as a square, three to a
 * row. Media cells get a thumbnail through Glide, or a fixed image for audio, plus a duration
 * badge and a delete area. Deleting removes the entry from the list handed in through setList and
 * reports it to the OnItemClickListener. Tapping the add cell calls the onAddPicClickListener
 * given to the constructor.
 */
package com.evredor.profile.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.picture.lib.tools.DateUtils;
import com.evredor.view.picture.lib.tools.DebugUtil;
import com.evredor.view.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    /**
     * View type of the trailing add cell; TYPE_PICTURE marks every media cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private Context context;
    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    /**
     * setList stores the caller's list itself, so deletions in the grid remove entries from that
     * same list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Defaults to 9. Once the list holds this many items, the add cell disappears.
     */
    private int selectMax = 9;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Nothing is refreshed here; the grid shows the new list only after the adapter is notified.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public ImageGridAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 4 items with a max of 9 give 5 cells, the last being the add cell; 9 items give
        // exactly 9 cells.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_grid, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        // Position list.size() is one past the last media item, which exists only when
        // getItemCount added the extra cell.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //每行三个正方形条目
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlItem.getLayoutParams();
        // Takes four dp16 gaps off the screen width and splits the rest into three; if dp16
        // resolves to 48px on a 1080px screen, each cell is (1080 - 192) / 3 = 296px.
        layoutParams.width = (DensityUtils.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.dp16) * 4) / 3;
        layoutParams.height = layoutParams.width;

        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.icon_add_picture);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the add cell's layout the same as a media cell's.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(view -> {
                // The position is read at click time because earlier deletions shift rows without
                // rebinding every holder.
                int index = holder.getAdapterPosition();
                // getAdapterPosition() 可能返回 -1
                if (index != RecyclerView.NO_POSITION) {
                    LocalMedia media = list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows from index onward so that their views reflect the shifted
                    // list.
                    notifyItemRangeChanged(index, list.size());
                    DebugUtil.i("delete position:", index + "--->remove after:" + list.size());
                    if (mItemClickListener != null) {
                        // The listener gets the removed media after the list has already shrunk.
                        mItemClickListener.onItemDelete(media);
                    }
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path;
            // A compressed copy, when there is one, is what the thumbnail loads.
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            // The badge is visible only when isPictureType returns 2; audio, checked next, turns
            // it on whatever this result is.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            long duration = media.getDuration();
            holder.tv_duration.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.tv_duration.setVisibility(View.VISIBLE);
                // Audio rows get the audio icon on the badge, and every other type gets the video
                // icon.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
            }
            holder.tv_duration.setText(DateUtils.timeParse(duration));
            // Audio has no frame to show, so Glide is skipped and a fixed placeholder is set.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Center-crop fits the square cell, and a colour placeholder shows until the load
                // finishes.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.test_complete_background)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only when one is set at bind time, so rows bound before
                // setOnItemClickListener get it only when they are rebound.
                holder.itemView.setOnClickListener(view -> {
                    int index = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(index, view);
                });
            }

        }
    }


    public interface OnItemClickListener {
        void onItemDelete(LocalMedia media);

        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    /**
     * rlItem is the root view whose size is set during binding; mImg serves as the thumbnail for
     * media cells and as the button for the add cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rlItem;
        RoundAngleImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            rlItem = (View) view.findViewById(R.id.rl_item);
            mImg = (RoundAngleImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
