/*
 * Binds one teacher row of a duty plan list: the name, a start-end time range and an avatar. It
 * serves view type 2, beside the title (1) and divider (3) providers, so the multi-type adapter
 * uses it for items of that type.
 */
package com.evredor.member.ui.adapter.provider;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.DutyPlanTeacher;
import com.evredor.member.ui.vo.DutyPlanItem;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;

public class DutyPlanContentProvider extends BaseItemProvider<DutyPlanItem> {

    @Override
    public void convert(BaseViewHolder helper, DutyPlanItem data) {
        DutyPlanTeacher teacher = data.getTeacher();
        helper.setText(R.id.tvName, getName(teacher)).
                setText(R.id.tvTime, teacher.getStartTime() + "-" + teacher.getEndTime());
        ImageLoader.show(getContext(), teacher.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar,
                (ImageView) helper.getView(R.id.imageAvatar));
    }

    private SpannableStringBuilder getName(DutyPlanTeacher teacher) {
        // With languages, name A and languages EN give A (EN), and only the name part gets the
        // styled span at sp14 (in pixels, cut to int); otherwise a plain builder holds just the
        // name.
        if (!TextUtils.isEmpty(teacher.getLanguages())) {
            return SpannableStringUtils.getTextBoldSizeSpan(teacher.getName() + " (" + teacher.getLanguages() + ")", teacher.getName(),
                    (int) getContext().getResources().getDimension(R.dimen.sp14));
        } else {
            return new SpannableStringBuilder(teacher.getName());
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_duty_plan_provider_body;
    }
}
