/*
 * Shows a list of recommended items as recycler rows, each with a cover, a title, and an author
 * photo and name, and passes row taps to a listener supplied by the caller. The adapter reads the
 * list it was given in place, so row count and bindings follow that list as it stands. Each holder
 * finds its row's views once and forwards clicks with the row's current adapter position.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.R;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class SearchRadioNewAdapter extends RecyclerView.Adapter<SearchRadioNewAdapter.MyViewHolder> {

    private List<MateRecommendEntity.DataDTO.ListDTO> mData;
    private Context mContext;
    private MyItemClickListener itemClickListener;

    public SearchRadioNewAdapter(List<MateRecommendEntity.DataDTO.ListDTO> mData, Context mContext, MyItemClickListener itemClickListener) {
        this.mData = mData;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_radio, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MateRecommendEntity.DataDTO.ListDTO dto = mData.get(position);
        // The same drawable serves as placeholder and error image, so a missing or failed cover
        // looks like one still loading.
        ImageLoader.show(mContext, dto.getCover(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        // Built on every bind; the author photo shows light gray until loaded and is
        // center-cropped to fill its view.
        RequestOptions ro = new RequestOptions()
                .placeholder(R.color.light_gray)
                .centerCrop();

        // An entry with no author shows no author photo or name.
        if (dto.getAuthor() != null) {
            Glide.with(mContext).load(dto.getAuthor().getPhoto()).apply(ro).into(holder.imgAuthor);
            holder.tvAuthor.setText(dto.getAuthor().getNickname());
        } else {
            // Clearing cancels any pending load on this recycled view, so a row never keeps
            // showing an earlier entry's author photo or name.
            Glide.with(mContext).clear(holder.imgAuthor);
            holder.tvAuthor.setText("");
        }
        holder.tvCoureseName.setText(dto.getTitle());
    }

    @Override
    public int getItemCount() {
        // Because the list is shared, callers must notify the adapter after changing it, or counts
        // and rows go out of step.
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgCover;
        private TextView tvCoureseName;
        private TextView tvAuthor;
        private ImageView imgAuthor;
        public MyItemClickListener itemClickListencer;

        /**
         * Views are looked up once here, so each bind reuses them without searching the layout
         * again.
         */
        public MyViewHolder(View view, MyItemClickListener itemClickListencer) {
            super(view);
            this.itemClickListencer = itemClickListencer;
            imgCover = (ImageView) view.findViewById(R.id.img_cover);
            tvCoureseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvAuthor = (TextView) view.findViewById(R.id.tv_author);
            imgAuthor = (ImageView) view.findViewById(R.id.img_author);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored; the position can be RecyclerView.NO_POSITION
            // (-1) if the item was removed before layout caught up.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
