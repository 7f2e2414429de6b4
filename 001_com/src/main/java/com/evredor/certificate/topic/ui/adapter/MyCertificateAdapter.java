/*
 * Binds certificate items into a two-column card list, giving every cover image the same size
 * worked out from the screen width. Each card shows the earned or not-yet-earned icon, the title
 * and a matching state label.
 */
package com.evredor.certificate.topic.ui.adapter;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.certificate.topic.model.ObtainedCertItem;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * The cover size is worked out once, when the adapter is attached, and reused for every row that
 * convert binds.
 */
public class MyCertificateAdapter extends BaseQuickAdapter<ObtainedCertItem, BaseViewHolder> {
    private int itemWidth;
    private int itemHeight;

    public MyCertificateAdapter(List<ObtainedCertItem> datas) {
        super(R.layout.item_my_certificate, datas);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        int screenWidth = DensityUtils.getScreenWidth();
        int itemLeftRightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp12);
        int itemPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.dp20);
        int divide = getContext().getResources().getDimensionPixelOffset(R.dimen.dp16);

        // Screen width minus both outer margins, both paddings and the one gap between columns,
        // halved for two columns; e.g. with a 1080 px screen and offsets of 36, 60 and 48 px:
        // (1080 - 72 - 120 - 48) / 2 = 420.
        itemWidth = (screenWidth - 2 * itemLeftRightMargin - 2 * itemPadding - divide) / 2;
        // Height keeps a fixed 0.69 aspect ratio; casting truncates, so 0.69 * 420 = 289.8 becomes
        // 289.
        itemHeight = (int) (0.69f * itemWidth);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObtainedCertItem item) {
        ImageView imageView = helper.getView(R.id.imgCover);
        // Set on every bind so recycled views always take the shared size; both values stay 0
        // until onAttachedToRecyclerView has run.
        imageView.getLayoutParams().width = itemWidth;
        imageView.getLayoutParams().height = itemHeight;
        // Earned items use the granted icon and the rest use the not-granted one.
        String imgUrl = item.isHasCert() ? item.getGrantIcon() : item.getGrantNoIcon();
        ImageLoader.show(getContext(), imgUrl, imageView, false);
        Resources resources = getContext().getResources();
        helper.setText(R.id.tvTitle, item.getTempTitle())
                .setText(R.id.tvState, item.isHasCert() ? resources.getString(R.string.already_obtained) : resources.getString(R.string.not_obtained));
    }
}
