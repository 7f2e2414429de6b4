/*
 * Shows a course's review items as rows with a cover picture, a sentence and a type icon that
 * marks each one as a collected form or a wrong-answer form. Binding reads each ReviewSlide's
 * errorForm. Row taps go to the OnItemClickListener and icon taps go to the
 * onCheckChangedListener, so both listeners are set before rows are tapped. The star path also
 * asks CollectResultEngine, keyed by the current user, the course code and the form code, which
 * icon to show next. The host removes rows through notifyItemDeleted, which edits the same list it
 * passed in.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 复习界面(章节复习)
 *
 */
public class ChapterReviewAdapter extends RecyclerView.Adapter<ChapterReviewAdapter.ViewHolder> {

    private List<ReviewSlide> datas = new ArrayList<>();
    private Context context;
    private User user;
    private String courseCode;
    /**
     * Receives icon taps: onStarClicked for collected items, onDeleteClicked for every other
     * review type.
     */
    private onCheckChangedListener checkChangedListener;
    private OnItemClickListener mListener;

    public interface onCheckChangedListener {
        void onStarClicked(ReviewSlide bean, int position);
        void onDeleteClicked(ReviewSlide bean, int position);
    }

    /**
     * Keeps a reference to the caller's list, so the caller and notifyItemDeleted work on one
     * list. The user is read once here and used for every later collection lookup.
     */
    public ChapterReviewAdapter(Context context, List<ReviewSlide> datas, String course_code) {
        this.context = context;
        this.datas = datas;
        this.courseCode = course_code;
        user = KuyuApplication.getUser_2();
    }

    public void setCheckChangedListener(onCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ReviewSlide bean = datas.get(position);
        final ReviewForm reviewform = bean.getErrorForm();

        // Only the exact type "collect" gets the collected icon; any other value is drawn as a
        // wrong-answer item.
        if (bean.getReview_type().equals("collect")) {
            holder.imgType.setImageResource(R.drawable.img_form_collected);
        } else {
            holder.imgType.setImageResource(R.drawable.img_form_wrong);
        }

        ImageLoader.show(context, reviewform.getForm_picture(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.tvSentence.setText(reviewform.getSentence());

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured at this bind, which is why
                // notifyItemDeleted rebinds the rows that follow a removal.
                mListener.onItemClick(v, position, bean);
            }
        });

        holder.imgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getReview_type().equals("collect")) {//收藏
                    checkChangedListener.onStarClicked(bean, position);

                    // This lookup runs after onStarClicked returns, so the icon follows the
                    // collection state as it stands once the listener has acted: collected gives
                    // the gray icon, not collected gives the collected icon, each with the same
                    // animation.
                    boolean hasCollected = CollectResultEngine.hasCollected(user.getUserId(), courseCode, bean.getReview_form_code());
                    if (hasCollected) {
                        holder.imgType.setImageResource(R.drawable.img_form_collection_gray);
                        AnimUtils.startCollectionAnim(holder.imgType);
                    } else {
                        holder.imgType.setImageResource(R.drawable.img_form_collected);
                        AnimUtils.startCollectionAnim(holder.imgType);
                    }
                } else { //错题本
                    checkChangedListener.onDeleteClicked(bean, position);
                }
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
        public ImageView imgType;

        public ViewHolder(View view) {
            super(view);
            llRoot = view.findViewById(R.id.ll_root);
            imgCover = view.findViewById(R.id.img_cover);
            tvSentence = view.findViewById(R.id.tv_sentence);
            imgType = view.findViewById(R.id.img_type);
        }
    }

    public void notifyItemDeleted(int pos) {
        datas.remove(pos);
        notifyItemRemoved(pos);
        // Rebinding every row from pos to the end refreshes the positions captured by the click
        // listeners; for example, deleting pos 1 from five rows leaves four and rebinds positions
        // 1 to 3.
        notifyItemRangeChanged(pos, datas.size()-pos);
    }
}
