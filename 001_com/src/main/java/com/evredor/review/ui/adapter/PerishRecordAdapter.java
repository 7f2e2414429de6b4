/*
 * Shows a read-only list of recorded slides, each row binding the sentence and image of the
 * slide's wrong content into item_my_recording; no click handling is attached.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class PerishRecordAdapter extends RecyclerView.Adapter<PerishRecordAdapter.ViewHolder> {

    private Context context;
    private List<RevisionSlide> slideList;

    /**
     * The list is kept by reference, so binding and getItemCount follow changes the caller makes
     * to it once the adapter is notified.
     */
    public PerishRecordAdapter(Context context, List<RevisionSlide> slideList) {
        this.context = context;
        this.slideList = slideList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_recording, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getWrongContent must return a form for every slide, since its image and sentence are
        // read without a null check.
        RevisionForm form = slideList.get(position).getWrongContent();

        ImageLoader.show(context, form.getImage(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        holder.tvSentence.setText(form.getSentence());
    }

    @Override
    public int getItemCount() {
        return slideList.size();
    }

    /**
     * Holds the row views, looked up once per inflated layout so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llRoot;
        public RoundAngleImageView imgCover;
        public TextView tvSentence;

        public ViewHolder(View view) {
            super(view);

            llRoot = view.findViewById(R.id.ll_root);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvSentence = (TextView) view.findViewById(R.id.tv_sentence);

        }
    }
}
