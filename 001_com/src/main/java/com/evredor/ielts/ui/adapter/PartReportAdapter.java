/*
 * Lists a report's questions, each titled with its 1-based position and followed by a nested list
 * of ScoreTipBean rows rendered by ReportListAdapter. When the question has a blankMsg, the nested
 * list is cut to its first tip, and that tip shows blankMsg instead of its own content.
 */
package com.evredor.ielts.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.QuestionReportBean;
import com.evredor.ielts.model.ScoreTipBean;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class PartReportAdapter extends BaseQuickAdapter<QuestionReportBean, BaseViewHolder> {

    public PartReportAdapter(List<QuestionReportBean> list) {
        super(R.layout.item_part_report, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionReportBean item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        // The adapter position is 0-based, so the first question reads "1.Title".
        tvTitle.setText((holder.getAdapterPosition() + 1) + "." + item.getTitle());

        initExplainList(holder, item);
    }

    /**
     * Hides the nested list when CommonUtils.isListValid rejects the detail list. Otherwise it
     * gives the list a vertical LinearLayoutManager and a fresh ReportListAdapter on every bind.
     */
    private void initExplainList(BaseViewHolder holder, QuestionReportBean info) {
        RecyclerView rvList = holder.getView(R.id.rvList);
        if (CommonUtils.isListValid(info.getDetail())) {
            rvList.setVisibility(View.VISIBLE);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));

            // subList returns a view backed by the detail list, not a copy. Example: three tips
            // and an empty blankMsg pass all three; three tips and blankMsg "x" pass only the
            // first, displayed as "x".
            List<ScoreTipBean> tempList = TextUtils.isEmpty(info.getBlankMsg()) ?
                    info.getDetail().subList(0, info.getDetail().size()) : info.getDetail().subList(0, 1);
            rvList.setAdapter(new ReportListAdapter(tempList, info.getBlankMsg()));
        } else {
            rvList.setVisibility(View.GONE);
        }
    }
}
