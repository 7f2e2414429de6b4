/*
 * Lists Correction items in a swipeable UltimateRecyclerView, where each row pulls out a delete
 * action from its right edge. Row taps and delete taps are forwarded by adapter position to the
 * owning Fragment_todo_correction, which does the actual work. Each row shows an avatar, nickname,
 * a sentence or word string chosen by form type, location, formatted time and an unread dot. add,
 * insert and remove change the shared list and send the matching insert or remove notification.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Correction;
import com.evredor.R;
import com.evredor.fragments.Homework.Fragment_todo_correction;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.TimeUtils;
import com.marshalchen.ultimaterecyclerview.SwipeableUltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CorrectionTodoAdapter extends SwipeableUltimateViewAdapter {

    private Context mContext;
    private List<Correction> mData;
    private Fragment_todo_correction fragment;//用于删除时间跳转

    public CorrectionTodoAdapter(List<Correction> mData, Context context, Fragment_todo_correction fragment) {
        this.mData = mData;
        mContext = context;
        this.fragment = fragment;
    }

    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {

        Context context = parent.getContext();
        // attachToRoot is false, so the parent's layout params apply and RecyclerView stays in
        // charge of attaching the view.
        View view = LayoutInflater.from(context).inflate(R.layout.fm_layout_correction_item, parent, false);
        final CorrectionViewHolder viewHolder = new CorrectionViewHolder(view);
        SwipeLayout swipeLayout = viewHolder.swipeLayout;
        // Dragging from the right edge pulls the delete panel out beside the row content.
        swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // set the OnItemClick Listener to deleteButton directly
        ((CorrectionViewHolder) viewHolder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time. The bounds check skips rows already being
                // removed (position -1) and positions past the list end, so delete_correction only
                // ever gets a valid index.
                int posiotion = viewHolder.getAdapterPosition();
                if (CorrectionTodoAdapter.this.mData != null && posiotion > -1 && posiotion < CorrectionTodoAdapter.this.mData.size()) {
                    String correctionid = CorrectionTodoAdapter.this.mData.get(posiotion).getCorrectionid();
                    fragment.delete_correction(correctionid ,posiotion);
                }
            }
        });

        viewHolder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posiotion = viewHolder.getAdapterPosition();
                // goToCorrection receives the raw adapter position unchecked, which is -1 while a
                // row is being removed.
                fragment.goToCorrection(posiotion);
            }
        });

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Correction bean = mData.get(position);
        // ImageOptimizeUtils rewrites the photo URL to request a webp image that is
        // def_avatar_width wide and high.
        ImageLoader.show(mContext, ImageOptimizeUtils.getOptimizeUrl(mContext,
                bean.getPhoto(), 0,
                mContext.getResources().getInteger(R.integer.def_avatar_width),
                mContext.getResources().getInteger(R.integer.def_avatar_width), "webp"), R.drawable.default_avatar, ((CorrectionViewHolder) holder).img, false);
        ((CorrectionViewHolder) holder).t1.setText(mData.get(position).getNickname());
        // The form type picks the text and icon: repeatSpeakH shows the sentence with a microphone
        // icon, writeWordsH shows the word string with a homework icon. Any other type leaves t2
        // and the icon as the recycled view last had them.
        if ("repeatSpeakH".equals(bean.getForm_show_type())) {
            ((CorrectionViewHolder) holder).t2.setText(bean.getSentence());
            ((CorrectionViewHolder) holder).iv_type.setImageResource(R.drawable.mic_correction);
        } else if ("writeWordsH".equals(bean.getForm_show_type())) {
            ((CorrectionViewHolder) holder).t2.setText(bean.getWordString());
            ((CorrectionViewHolder) holder).iv_type.setImageResource(R.drawable.zuoye);
        }
        ((CorrectionViewHolder) holder).t4.setText(bean.getLocation());
        ((CorrectionViewHolder) holder).t4.setVisibility(View.VISIBLE);
        // The red dot shows only when view_by equals "0"; any other value, null included, hides
        // it.
        String time = bean.getCreated_at();
        ((CorrectionViewHolder) holder).tvTime.setText(TimeUtils.timeToShow(time));
        ((CorrectionViewHolder) holder).redDot.setVisibility("0".equals(bean.getView_by()) ? View.VISIBLE : View.GONE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // This adapter uses no header, so no header holder is created.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so mData must not be null.
        return (mData.size());
    }

    @Override
    public int getAdapterItemCount() {
        // Returns 0 whatever the data holds; the rows are counted by getItemCount above.
        return 0;
    }

    @Override
    public long generateHeaderId(int position) {
        // Every row reports the same header id, 0.
        return 0;
    }

    /**
     * Looks up the row views once per holder. The swipeLayout used in onCreateViewHolder is
     * inherited from the base holder.
     */
    public static class CorrectionViewHolder extends UltimateRecyclerviewViewHolder {

        public LinearLayout deleteButton = null;
        public LinearLayout l1 = null;

        public CircleImageView img = null;
        public TextView t1 = null;
        public TextView t2 = null;
        public TextView t3 = null;
        public TextView t4 = null;//显示地址

        public ImageView iv_type;


        public ImageView redDot;
        public TextView tvTime;

        public CorrectionViewHolder(View itemView) {
            super(itemView);
            l1 = (LinearLayout) itemView.findViewById(R.id.l1);
            img = (CircleImageView) itemView.findViewById(R.id.iv_head);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            deleteButton = (LinearLayout) itemView.findViewById(R.id.delete);

            redDot = (ImageView) itemView.findViewById(R.id.iv_red_dot);

            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    public void add(Correction correction) {

        // Appends by inserting at the current size. For example, with 3 items the new one goes to
        // index 3.
        insert(correction, mData.size());
    }

    public void insert(Correction correction, int position) {

        // Open swipe rows are closed through closeAllExcept(null) before the positions shift.
        closeAllExcept(null);
        // position must lie between 0 and size; otherwise List.add throws before any notification
        // is sent.
        mData.add(position, correction);
        notifyItemInserted(position);
    }

    public void remove(int position) {

        // The list entry is removed first, then the swipe state at that position is closed and the
        // view is notified. position must be a valid index.
        mData.remove(position);
        closeItem(position);
        notifyItemRemoved(position);
    }
}
