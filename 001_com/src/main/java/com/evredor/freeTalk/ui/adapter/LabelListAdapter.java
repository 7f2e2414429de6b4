/*
 * Binds each TopicLabel row onto a fixed set of LabelView children inside a ConstraintLayout,
 * filling child i from tag i and hiding children that have no tag. A payload carrying a tag index
 * updates only that one child instead of rebinding the row.
 */
package com.evredor.freeTalk.ui.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.freeTalk.model.TopicLabel;
import com.evredor.freeTalk.ui.view.LabelView;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class LabelListAdapter extends BaseQuickAdapter<TopicLabel, BaseViewHolder> {
    public LabelListAdapter() {
        super(R.layout.item_label_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicLabel topicLabel) {


        ConstraintLayout cslRoot = baseViewHolder.getView(R.id.cslRoot);
        List<SceneTag> tagList = topicLabel.getList();

        // The number of children sets how many tags can show, e.g. 5 children and 3 tags show
        // children 0–2 and hide 3 and 4.
        for (int i = 0; i < cslRoot.getChildCount(); i++) {
            LabelView labelView = (LabelView) cslRoot.getChildAt(i);
            if (CommonUtils.isListPositionValid(tagList,i)) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setLabelInfo(tagList.get(i));
            } else {
                labelView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicLabel topicLabel, List<?> payloads) {
        super.convert(holder, topicLabel, payloads);
        if (!payloads.isEmpty()) {
            // 局部刷新：只更新payload指定位置的标签
            int position = (int) payloads.get(0);
            ConstraintLayout cslRoot = holder.getView(R.id.cslRoot);
            List<SceneTag> tagList = topicLabel.getList();
            for (int i = 0; i < cslRoot.getChildCount(); i++) {
                LabelView labelView = (LabelView) cslRoot.getChildAt(i);
                if (CommonUtils.isListPositionValid(tagList,i) && i == position) {
                    labelView.setLabelInfo(tagList.get(i));
                    return;
                }
            }
        } else {
            // With no payload the row is bound in full, including visibility.
            convert(holder, topicLabel);
        }
    }
}
