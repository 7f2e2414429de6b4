/*
 * Binds the list entries of MateRecommendEntity into rows of the item_subscribe_unofficial layout.
 * The cover image goes through ImageLoader, the title gets a heavy asset typeface, and the author
 * line gets a regular one. The author line is shown only when the author has a nickname, formatted
 * through the course_teacher_xx string resource. Each row's root also gets a touch listener that
 * shows a petal icon beside the title while pressed and clears it on release or cancel.
 * CollectFragment and AccompanyingVideoFragment both use this adapter.
 */
package com.evredor.subscribe.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.ImageLoader;

/**
 * 我的课程 非精品课程 适配器
 */
public class SubscribeUnofficialAdapter extends BaseQuickAdapter<MateRecommendEntity.DataDTO.ListDTO, BaseViewHolder> {

    private Context context;
    private Typeface typefaceTitle;
    private Typeface typeface;

    public SubscribeUnofficialAdapter(Context context) {
        super(R.layout.item_subscribe_unofficial);
        this.context = context;
        typefaceTitle = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
        // Fonts are created once in the constructor and shared by all rows this adapter binds.
        typeface = Typeface.createFromAsset(context.getAssets(), "Alibaba_Regular.ttf");
    }

    @Override
    protected void convert(BaseViewHolder holder, MateRecommendEntity.DataDTO.ListDTO item) {
        ImageLoader.show(context, item.getCover(), holder.getView(R.id.imgCover), false);
        TextView tvTitle=  holder.getView(R.id.tvTitle);
        TextView tvAuthor=  holder.getView(R.id.tvAuthor);
        tvTitle.setTypeface(typefaceTitle);
        tvTitle.setText(item.getTitle());
        MateRecommendEntity.DataDTO.ListDTO.AuthorDTO author = item.getAuthor();
        tvAuthor.setTypeface(typeface);
        // TextUtils.isEmpty is true for both null and "", so a missing nickname hides the line.
        // INVISIBLE rather than GONE keeps the line's space, so rows with and without an author
        // have the same layout height.
        if(TextUtils.isEmpty(author.getNickname())){
            tvAuthor.setVisibility(View.INVISIBLE);
        }else {
            tvAuthor.setVisibility(View.VISIBLE);
            // The nickname fills the format placeholder in course_teacher_xx. Visibility is set in
            // both branches because recycled rows may carry the state of a previous item.
            tvAuthor.setText(String.format(context.getResources().getString(R.string.course_teacher_xx), author.getNickname()));
        }
        holder.getView(R.id.tabRootLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int motionEvent = event.getAction();
                // ACTION_DOWN adds the icon, and both ACTION_UP and ACTION_CANCEL remove it.
                // Handling cancel keeps the icon from sticking when a scroll steals the gesture.
                if (motionEvent==MotionEvent.ACTION_DOWN) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_petals, 0, 0, 0);
                    tvTitle.setCompoundDrawablePadding(10);
                }
                if (motionEvent== MotionEvent.ACTION_UP || motionEvent== MotionEvent.ACTION_CANCEL) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvTitle.setCompoundDrawablePadding(0);
                }
                // The event is not consumed, so the adapter's click listener for the row still
                // fires.
                return false;
            }
        });
    }

}
