/*
 * Binds the opening text of a practice part, taken from PartPreBean, as rows of type
 * PracticeItem.PREFACE. These rows share the listen-mode look and translation toggle of the
 * question rows but have no audio. PracticeActivity is held only to read listen mode on each bind.
 */
package com.evredor.ielts.ui.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.PartPreBean;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.ui.activity.PracticeActivity;

public class PracticePrefaceProvider extends BaseItemProvider<PracticeItem> {

    private PracticeActivity activity;

    public PracticePrefaceProvider(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return PracticeItem.PREFACE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_practice_preface;
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeItem data) {
        PartPreBean preBean = data.getPreBean();
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTrans = helper.getView(R.id.tvTrans);
        View llTrans = helper.getView(R.id.llTrans);
        ImageView imgTrans = helper.getView(R.id.imgTrans);

        tvContent.setTypeface(KuyuApplication.mediumTypeface);
        tvTrans.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setText(preBean.getContent());
        tvTrans.setText(preBean.getTranslated());

        // 听力模式
        tvContent.setTextColor(getContext().getResources().getColor(activity.isListenMode() ? R.color.black33_10t : R.color.black33));
        // Listen mode dims the text and lays a shape over it, while the transparent case clears
        // any overlay left from a recycled row.
        tvContent.setForeground(getContext().getResources().getDrawable(activity.isListenMode()? R.drawable.shape_listen_mode_bg: R.color.transparent));

        // 中译
        llTrans.setVisibility(preBean.isOpenTrans() ? View.VISIBLE : View.GONE);
        imgTrans.setOnClickListener(v -> {
            // The flag is flipped on the bean before the view is updated, which keeps the two in
            // step, and a later rebind reads the flag back.
            preBean.setOpenTrans(!preBean.isOpenTrans());
            llTrans.setVisibility(preBean.isOpenTrans() ? View.VISIBLE : View.GONE);
        });
    }
}
