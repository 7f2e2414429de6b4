/*
 * Binds a live course row in the member list: a cover image, the course title, and a date and a
 * time range both formatted by DateUtils from the course's start and end times.
 */
package com.evredor.member.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.MemberLiveCourse;
import com.evredor.member.ui.vo.MemberListItem;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

public class MemberCenterLiveProvider extends BaseItemProvider<MemberListItem> {
    @Override
    public void convert(BaseViewHolder helper, MemberListItem data) {
        MemberLiveCourse liveCourse = data.getLive();
        // The same default cover is passed twice, so one image shows both while loading and when
        // loading fails.
        ImageLoader.show(getContext(), liveCourse.getPhoto(), R.drawable.img_default_cover,
                R.drawable.img_default_cover, (ImageView) helper.getView(R.id.imageCover));
        helper.setText(R.id.tvCourseName, liveCourse.getTitle())
                .setText(R.id.tvDate, DateUtils.getSimpleLiveTime(liveCourse.getStartTime()))
                .setText(R.id.tvTime, DateUtils.getLiveTime(liveCourse.getStartTime(), liveCourse.getEndTime()));
    }

    @Override
    public int getItemViewType() {
        return MemberListItem.LIVE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_live;
    }
}
