/*
 * Adapter for the course unit list. Each row shows a unit name, an expand or collapse state taken
 * from StudyTabItemUnit.isExpanded, and a nested horizontal RecyclerView of chapter cards. Every
 * full bind rebuilds the nested snap helper, layout manager and ChapterListAdapter. A tap on a
 * card checks the network and then opens ProChapterDetailActivity. A partial bind with a payload
 * refreshes only one chapter card inside the row.
 */
package com.evredor.courseImprove.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.snap.StartSnapHelper;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.ui.activity.chapterDetail.ProChapterDetailActivity;
import com.evredor.courseImprove.model.StudyTabItemUnit;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.expandablelayout.ExpandableLayout;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class UnitListAdapter extends BaseQuickAdapter<StudyTabItemUnit, BaseViewHolder> {

    /**
     * Must be non-null, because isMemberValid is read each time a row's chapter list is built.
     */
    private User user;

    public UnitListAdapter(List<StudyTabItemUnit> pUnits, User user) {
        super(R.layout.item_course_unit, pUnits);
        this.user = user;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTabItemUnit item) {
        ExpandableLayout expandableLayout = helper.getView(R.id.expandable_layout);
        TextView tvUnitName = helper.getView(R.id.tvUnitName);
        ImageView imgArrow = helper.getView(R.id.imgArrow);

        tvUnitName.setTypeface(KuyuApplication.mediumTypeface);
        tvUnitName.setText(item.getUnitName());

        //更改展开状态和箭头图标
        if (item.isExpanded()) {
            expandableLayout.expand(true);
            imgArrow.setImageResource(R.drawable.icon_unit_fold);
        } else {
            expandableLayout.collapse(false);
            imgArrow.setImageResource(R.drawable.icon_unit_expand);
        }

        initChapterList(helper, item);
    }

    private void initChapterList(BaseViewHolder helper, StudyTabItemUnit unit) {
        RecyclerView rvChapter = helper.getView(R.id.rvChapter);
        StartSnapHelper mPagerSnapHelper = new StartSnapHelper();
        // A SnapHelper throws IllegalStateException when attached to a RecyclerView that already
        // has a fling listener, and rows are rebound, so the old listener is cleared first.
        rvChapter.setOnFlingListener(null);
        mPagerSnapHelper.attachToRecyclerView(rvChapter);

        AdjustLinearLayoutManager mLinearLayoutManager = new AdjustLinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLinearLayoutManager.setScrollType(0);
        rvChapter.setLayoutManager(mLinearLayoutManager);

        List<StudyTabItemChapter> chapters = unit.getChapters();
        ChapterListAdapter chapterListAdapter = new ChapterListAdapter(chapters, user.isMemberValid());
        rvChapter.setAdapter(chapterListAdapter);

        rvChapter.setNestedScrollingEnabled(false);
        chapterListAdapter.setOnItemClickListener((adapter, view, chapterPosition) -> {
            // With no network, a toast is shown and the detail screen is not opened.
            if (!NetUtil.isNetworkOk(getContext())) {
                CustomToast.showNetworkFailed(getContext());
                return;
            }
            // chapterPosition indexes the list handed to the child adapter. The unit index passed
            // on is taken from the chapter itself.
            StudyTabItemChapter chapter = chapters.get(chapterPosition);
            viewChapterDetail(unit.getChapters().get(chapterPosition), chapter.getUnitIndex());
        });
    }

    private void viewChapterDetail(StudyTabItemChapter chapter, int unitIndex) {
        ProChapterDetailActivity.newInstance(getContext(), chapter.getCourseCode(), chapter.getChapterCode(), chapter.getCover(),
                chapter.getChapterIndex(), unitIndex, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTabItemUnit item, List<?> payloads) {
        super.convert(helper, item, payloads);

        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }

        //局部刷新：payload为需要刷新的章节位置
        RecyclerView rvChapter = helper.getView(R.id.rvChapter);
        int chapterPosition = (int) payloads.get(0);
        RecyclerView.Adapter adapter = rvChapter.getAdapter();
        if (adapter != null && CommonUtils.isListPositionValid(item.getChapters(), chapterPosition)) {
            adapter.notifyItemChanged(chapterPosition);
        }
    }
}
