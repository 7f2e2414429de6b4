/*
 * Lists review chapters with a background image, a formatted chapter name and a line counting the
 * chapter's collected and wrong forms. The listener given to the constructor is handed to each
 * ViewHolder, which reports taps by adapter position only, so the host looks up the ReviewChapter
 * in its own list.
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
import com.evredor.review.model.ReviewChapter;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 复习主页面
 *
 */
public class ReviewHomeAdapter extends RecyclerView.Adapter<ReviewHomeAdapter.ViewHolder> {

    private List<ReviewChapter> datas = new ArrayList<>();
    private Context context;
    public MyItemClickListener itemClickListener;

    public ReviewHomeAdapter(List<ReviewChapter> datas, Context context, MyItemClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_chapter, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ReviewChapter bean = datas.get(position);
        ImageLoader.show(context, bean.getBg_image(), R.drawable.default_course, R.drawable.default_course, holder.imgChapter, false);
        holder.tvChapter.setText(StringUtil.courseFormatChapter(context, bean.getChapter_code()));

        StringBuilder sb = new StringBuilder();

        // A count of 1 uses the singular string and more than 1 the plural; zero or less adds
        // nothing. The count reaches the format as a string. Example: 3 collections and 1 wrong
        // gives the xx_collections text for "3", a space, then the xx_wrong text for "1".
        int collect_num = bean.getCollect_num();
        if (collect_num > 0) {
            if (collect_num > 1) {
                sb.append(String.format(context.getResources().getString(R.string.xx_collections), "" + collect_num)).append(" ");
            } else {
                sb.append(String.format(context.getResources().getString(R.string.xx_collection), "" + collect_num)).append(" ");
            }
        } else {
            sb.append("");
        }

        // No space follows this part, so with no collections the line is just the wrong count, and
        // with no wrong forms it ends in the space left by the collection part.
        int wrong_num = bean.getWrong_num();
        if (wrong_num > 0) {
            if (wrong_num > 1) {
                sb.append(String.format(context.getResources().getString(R.string.xx_wrongs), "" + wrong_num));
            } else {
                sb.append(String.format(context.getResources().getString(R.string.xx_wrong), "" + wrong_num));
            }
        } else {
            sb.append("");
        }

        holder.tvDesc.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RoundAngleImageView imgChapter;
        private TextView tvChapter;
        private TextView tvDesc;

        public MyItemClickListener itemClickListencer;

        public ViewHolder(View itemView, MyItemClickListener listencer) {
            super(itemView);
            itemClickListencer = listencer;
            imgChapter = itemView.findViewById(R.id.img_chapter);
            tvChapter = itemView.findViewById(R.id.tv_chapter);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            // The whole row is clickable, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition gives the row's position at click time rather than at bind
                // time, so taps stay correct after items move; it can be RecyclerView.NO_POSITION
                // while a pending change is being applied.
                itemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

}
