/*
 * Binds each membership benefit row: the benefit text plus a yes or no icon for the non-member and
 * member columns, on row backgrounds that alternate by adapter position.
 */
package com.evredor.member.ui.adapter;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.MemberBenefit;

import java.util.List;

public class MemberBenefitAdapter extends BaseQuickAdapter<MemberBenefit, BaseViewHolder> {

    public MemberBenefitAdapter(List<MemberBenefit> data) {
        super(R.layout.item_member_benefit,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBenefit item) {
        LinearLayout linearLayout = helper.getView(R.id.item);//交替设置权益列表item背景色
        // Even positions (0, 2, 4…) get the tinted colour and odd positions get white.
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(),
                (helper.getAdapterPosition() % 2 == 0) ? R.color.color_F5F5F5_66t : R.color.white));
        // A value of 0 from getCommon or getVip shows the no icon, and any other value, not only
        // 1, shows the yes icon.
        helper.setText(R.id.tvBenefit, item.getEquity()).
                setImageResource(R.id.imageNonmember,item.getCommon() == 0 ? R.drawable.icon_member_benefit_no : R.drawable.icon_member_benefit_yes).
                setImageResource(R.id.imageMember,item.getVip() == 0 ? R.drawable.icon_member_benefit_no : R.drawable.icon_member_benefit_yes);
    }
}
