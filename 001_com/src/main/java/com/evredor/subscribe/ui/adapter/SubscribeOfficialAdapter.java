/*
 * Binds Course items into rows of the item_subscribe_official layout: the cover image goes through
 * ImageLoader, the title and description get two asset typefaces, and the buy count is formatted
 * by MathUtil.getNumFormatW. Each bound row also gets a touch listener on its root view. While the
 * row is pressed, the listener shows a petal icon to the left of the title, and it removes the
 * icon on release or cancel.
 */
package com.evredor.subscribe.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.R;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;

/**
 * 我的课程  精品课程
 */
public class SubscribeOfficialAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    private Context context;
    private Typeface typefaceTitle;
    private Typeface typeface;

    public SubscribeOfficialAdapter(Context context) {
        super(R.layout.item_subscribe_official);
        this.context = context;
        // Both typefaces are read from assets once per adapter here and reused in every convert
        // call, so binding a row never reloads a font file.
        typefaceTitle = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
        typeface = Typeface.createFromAsset(context.getAssets(), "Alibaba_Regular.ttf");
    }

    @Override
    protected void convert(BaseViewHolder holder, Course item) {
        ImageLoader.show(context, item.getCover(), holder.getView(R.id.imgCover), false);
        TextView tvTitle=  holder.getView(R.id.tvTitle);
        TextView tvDesc=  holder.getView(R.id.tvDesc);
        tvTitle.setTypeface(typefaceTitle);
        tvTitle.setText(item.getTitle());
        tvDesc.setTypeface(typeface);
        tvDesc.setText(item.getDescription());

        holder.setText(R.id.tvSubscribeNum, MathUtil.getNumFormatW(item.getBuyNum()));
        // setOnTouchListener replaces any listener already on a recycled row, so rebinding does
        // not stack listeners. Each listener captures the tvTitle of the row it was bound with.
        holder.getView(R.id.tabRootLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int motionEvent = event.getAction();
                if (motionEvent==MotionEvent.ACTION_DOWN) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_petals, 0, 0, 0);
                    // The 10 passed here is in pixels and sets the gap between the petal icon and
                    // the title text only while the row is pressed.
                    tvTitle.setCompoundDrawablePadding(10);
                }
                if (motionEvent== MotionEvent.ACTION_UP || motionEvent== MotionEvent.ACTION_CANCEL) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvTitle.setCompoundDrawablePadding(0);
                }
                // Returning false leaves the event unconsumed, so the adapter's item click
                // handling on the same row still runs; this listener only changes the look of the
                // title.
                return false;
            }
        });
    }

}
