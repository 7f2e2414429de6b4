/*
 * Shows a scrolling list of chapter catalog entries, each row with a round cover image, a title, a
 * description and a formatted content count. RecyclerView builds rows through onCreateViewHolder
 * and fills them through onBindViewHolder, which hands the entry at that position to bindData.
 * Each row's holder forwards taps to the one optional listener as the row's adapter position, and
 * taps are ignored while no listener is set.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.review.model.GeneralChapterCatalogs;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RevisionChapterAdapter extends RecyclerView.Adapter<RevisionChapterAdapter.ViewHolder> {

    /**
     * Held by reference as passed, so later changes to this list appear only after the adapter is
     * notified.
     */
    private List<GeneralChapterCatalogs> list;
    private Context context;

    private OnItemClickListener itemClickListener;

    public RevisionChapterAdapter(Context context, List<GeneralChapterCatalogs> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its parent's layout params
        // without adding it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_revision_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount keeps position within 0 to size minus 1, so the lookup stays in range.
        bindData(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CircleImageView imgChapter;
        private TextView tvTitle, tvDesc, tvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgChapter = itemView.findViewById(R.id.imgChapter);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvNum = itemView.findViewById(R.id.tvNum);

            // The holder is its own click listener, so the listener is wired once when the row is
            // created rather than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read at click time, so it follows moves since binding; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed or layout is
                // pending.
                itemClickListener.onItemClicked(getAdapterPosition());
            }
        }
    }


    private void bindData(ViewHolder holder, GeneralChapterCatalogs item) {
        ImageLoader.show(context, item.getCover(), R.drawable.icon_small_talkamte_e,
                R.drawable.icon_small_talkamte_e, holder.imgChapter, false);
        holder.tvTitle.setText(item.getChapterTitle());
        holder.tvDesc.setText(item.getChapterDesc());
        holder.tvNum.setText(String.format(context.getResources().getString(R.string.chapter_revision_num_xx), item.getContentNum()));
    }

    /**
     * Holders read the field at click time, so a listener set or replaced later takes effect
     * without rebinding.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
