/*
 * RecyclerView adapter for the horizontal chapter cards of one unit. For each card it binds a
 * cover, a "LessonN" label, the description, the completion percentage and a free or charge badge.
 * The badge depends on position and on the membership flag given when the adapter is built.
 */
package com.evredor.courseImprove.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.R;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class ChapterListAdapter extends BaseQuickAdapter<StudyTabItemChapter, BaseViewHolder> {

    /**
     * Fixed at construction; UnitListAdapter passes a fresh value each time it builds this
     * adapter.
     */
    private boolean isMember;   //用户是否为会员

    public ChapterListAdapter(List<StudyTabItemChapter> pChapters, boolean isMember) {
        super(R.layout.item_course_chapter, pChapters);
        this.isMember = isMember;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTabItemChapter item) {
        Chapter chapter = item.getChapter();
        int position = helper.getAdapterPosition();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the last card gets a dp20 end margin; every other card is reset to 0 so a recycled
        // view does not keep an old margin.
        lp.setMarginEnd(helper.getAdapterPosition() == getItemCount() - 1 ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp20) : 0);

        RoundAngleImageView imgCover = helper.getView(R.id.imgCover);
        TextView tvProgress = helper.getView(R.id.tvProgress);
        TextView tvUnitIndex = helper.getView(R.id.tvChapterName);
        TextView tvChapterDesc = helper.getView(R.id.tvChapterDesc);
        ImageView imgFreeSign = helper.getView(R.id.imgFreeSign);

        tvProgress.setText(getChapterProgress(item));
        // Numbering is one-based with no space, so position 0 shows "Lesson1".
        tvUnitIndex.setText("Lesson" + (position + 1));
        tvChapterDesc.setText(chapter.getDescription());
        ImageLoader.show(getContext(), item.getCover(), R.drawable.img_default_card, R.drawable.img_default_card, imgCover, false);
        // Non-members see the free badge only on the first card; members see the charge badge on
        // every card, including the first.
        imgFreeSign.setImageResource(position == 0 && !isMember ? R.drawable.icon_chapter_free : R.drawable.icon_chapter_charge);
    }

    //章节完成度比例
    private String getChapterProgress(StudyTabItemChapter chapter) {
        // The integer progress is shown with a percent sign, so 45 becomes "45%".
        int progress = chapter.getChapterProgress();
        return progress + "%";
    }
}
