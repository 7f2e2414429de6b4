/*
 * Shows a chapter's review items in a RecyclerView: each row inflates item_chapter_content and
 * binds the item's RevisionForm image and sentence, plus an icon chosen by the item's type. A tap
 * on the row goes to the OnItemClickListener and a tap on the type icon goes to the
 * OnCheckChangedListener, each with the item and its bound position. notifyItemDeleted keeps the
 * list and the displayed rows in step when a row is removed.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ChapterContentItem;
import com.evredor.review.model.RevisionForm;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class ChapterContentAdapter extends RecyclerView.Adapter<ChapterContentAdapter.ViewHolder> {

    private Context context;
    private List<ChapterContentItem> list;
    private User user;
    private String courseCode;
    private OnItemClickListener mListener;
    private OnCheckChangedListener checkChangedListener;

    public ChapterContentAdapter(Context context, List<ChapterContentItem> list, String courseCode){
        this.context = context;
        this.list = list;
        this.courseCode = courseCode;
        init();
    }

    private void init(){
        // The user is read once, when the adapter is built, and is not refreshed afterwards.
        user = KuyuApplication.getUser_2();
    }


    public void setCheckChangedListener(OnCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChapterContentItem item = list.get(position);
        final RevisionForm form = item.getForm();

        // Only the exact type "collect" gets the collected icon; any other type, null included,
        // gets the wrong-answer icon.
        holder.imgType.setImageResource("collect".equals(item.getType()) ? R.drawable.img_form_collected : R.drawable.img_form_wrong);

        ImageLoader.show(context, form.getImage(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        holder.tvSentence.setText(form.getSentence());

        // Both listeners are called without a null check, so they must be set before a row or icon
        // can be tapped; the position passed is the one captured when the row was bound.
        holder.llRoot.setOnClickListener(v ->
            mListener.onItemClick(v, position, item)
        );

        holder.imgType.setOnClickListener(v ->
            checkChangedListener.onChecked(item, position)
        );
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyItemDeleted(int position) {
        // Removing from the same list the adapter reads keeps getItemCount in step with the
        // notifications, and the range refresh rebinds every later row so its click handlers
        // capture the shifted position. Example: with 5 items, deleting position 1 leaves 4 and
        // rebinds positions 1 to 3.
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size()-position);
    }

    public interface OnCheckChangedListener {
        void onChecked(ChapterContentItem item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llRoot;
        public ImageView imgType;
        public RoundAngleImageView imgCover;
        public TextView tvSentence;

        public ViewHolder(View view) {
            super(view);

            llRoot = view.findViewById(R.id.ll_root);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
            imgType = (ImageView) view.findViewById(R.id.img_type);

        }
    }


}
