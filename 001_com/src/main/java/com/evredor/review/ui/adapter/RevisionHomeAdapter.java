/*
 * Shows the review home's chapters, each row with a cover image, a localized title and a summary
 * of its collected and wrong item counts. Taps on a whole row go through the ViewHolder to
 * MyItemClickListener with the row's current adapter position, filtered by ClickCheckUtils.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.review.model.RevisionChapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class RevisionHomeAdapter extends RecyclerView.Adapter<RevisionHomeAdapter.ViewHolder> {

    private Context context;
    private List<RevisionChapter> chapterList;
    public MyItemClickListener itemClickListener;

    public RevisionHomeAdapter(List<RevisionChapter> chapterList, Context context, MyItemClickListener itemClickListener) {
        this.chapterList = chapterList;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_chapter, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RevisionChapter chapter = chapterList.get(position);

        ImageLoader.show(context, chapter.getCover(), R.drawable.default_course, R.drawable.default_course, holder.imgChapter, false);

        MultiLanguageModel title = chapter.getChapterTitle();
        // A chapter without a title gets an empty string, so a recycled row doesn't keep the
        // previous chapter's text.
        holder.tvChapter.setText(title != null ? title.getSysLanged() : "");

        StringBuilder strDesc = new StringBuilder();
        int collectNum = chapter.getCollectNum();
        // A count of 0 or less adds nothing, 1 uses the singular string and more uses the plural,
        // with the count passed in as a string. Example: collectNum 3 and wrongNum 1 give the
        // xx_collections text for "3", a space, then the xx_wrong text for "1"; both zero give an
        // empty description.
        strDesc.append( collectNum > 0 ?
                        (collectNum > 1 ?
                        String.format(context.getResources().getString(R.string.xx_collections), "" + collectNum)
                        : String.format(context.getResources().getString(R.string.xx_collection), "" + collectNum)) + " "
                        : "");

        int wrongNum = chapter.getWrongNum();
        strDesc.append(wrongNum > 0 ?
                        wrongNum > 1 ?
                        String.format(context.getResources().getString(R.string.xx_wrongs), "" + wrongNum)
                        : String.format(context.getResources().getString(R.string.xx_wrong), "" + wrongNum)
                        : "");
        holder.tvDesc.setText(strDesc.toString());
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RoundAngleImageView imgChapter;
        private TextView tvChapter;
        private TextView tvDesc;

        public ViewHolder(View view, MyItemClickListener itemClickListener) {
            super(view);

            imgChapter = (RoundAngleImageView) view.findViewById(R.id.img_chapter);
            tvChapter = (TextView) view.findViewById(R.id.tv_chapter);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);

            view.setOnClickListener(this);// 设置监听器
        }

        @Override
        public void onClick(View v) { //点击时回掉接口
            // This reads the adapter's public itemClickListener field, not the constructor
            // argument, so a listener assigned to the field later is used and a null one is
            // skipped.
            if(itemClickListener != null){
                // The callback is skipped whenever ClickCheckUtils.isFastClick(500) returns true.
                // The position is looked up at tap time, so it stays correct after items move, but
                // it can be RecyclerView.NO_POSITION while the row is being removed.
                if(!ClickCheckUtils.isFastClick(500))
                    itemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    //在Adapter中定义一个接口
    public interface MyItemClickListener{
        void onItemClick(View view, int position); //参数：点击的view和索引
    }
}
