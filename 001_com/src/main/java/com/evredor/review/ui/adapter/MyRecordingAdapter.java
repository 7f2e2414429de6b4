/*
 * Lists review slides as rows of a cover picture and the sentence of each slide's errorForm, and
 * passes a row tap with its position and slide to the OnItemClickListener. It matches the chapter
 * review list without the type icon, so rows here offer no star or delete action.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyRecordingAdapter extends RecyclerView.Adapter<MyRecordingAdapter.ViewHolder> {

    private List<ReviewSlide> datas = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context context;

    /**
     * Stores the caller's list itself, so later edits to it show only after one of the adapter's
     * notify calls.
     */
    public MyRecordingAdapter(Context context, List<ReviewSlide> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_recording, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ReviewSlide bean = datas.get(position);
        final ReviewForm reviewform = bean.getErrorForm();

        // Both the placeholder and the error image are default_course, so a missing picture and a
        // failed load look the same.
        ImageLoader.show(context, reviewform.getForm_picture(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.tvSentence.setText(reviewform.getSentence());

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects a listener set through setOnItemClickListener; the position passed is
                // the one captured when this row was bound.
                mListener.onItemClick(v, position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llRoot;
        public RoundAngleImageView imgCover;
        public TextView tvSentence;

        public ViewHolder(View view) {
            super(view);
            llRoot = view.findViewById(R.id.ll_root);
            imgCover = view.findViewById(R.id.img_cover);
            tvSentence = view.findViewById(R.id.tv_sentence);
        }
    }
}
