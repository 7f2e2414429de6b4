/*
 * Binds a list of recommended course entries into RecyclerView rows, one item_course_live layout
 * per entry. onCreateViewHolder inflates the row, and MyViewHolder looks up its views once.
 * onBindViewHolder then fills the cover, subscribe badge, title, description, play count and
 * prices from the entry at that position. Taps go back through the Callback with the bound
 * position, and getItemCount reports zero whenever the list fails CommonUtils.isListValid.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class LiveCourseNewAdapter extends RecyclerView.Adapter<LiveCourseNewAdapter.MyViewHolder> {
    private Context context;
    /**
     * The list is kept as passed in, so changes the caller makes to it show up on the next bind or
     * count.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> datas;

    /**
     * Receives row taps; the adapter only ever calls onItemClick on it.
     */
    private RadioCourseNewAdapter.Callback callback;

    public LiveCourseNewAdapter(Context context, List<MateRecommendEntity.DataDTO.ListDTO> datas, RadioCourseNewAdapter.Callback callback) {
        this.context = context;
        this.datas = datas;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_live, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        MateRecommendEntity.DataDTO.ListDTO data = datas.get(position);
        ImageLoader.show(context, data.getCover(), R.drawable.img_default_cover, R.drawable.img_default_cover, viewHolder.imgCover, false);
        // The badge becomes INVISIBLE rather than GONE, so the row keeps the same layout space
        // whether or not the course code has a subscription.
        viewHolder.tvSubscribe.setVisibility(CourseStudyConfigUtils.hasSubRadio(data.getCode()) ? View.VISIBLE : View.INVISIBLE);
        // The listener captures the position given at bind time and hands that index to the
        // callback.
        viewHolder.llItem.setOnClickListener(v -> {
            callback.onItemClick(position);
        });

        viewHolder.tvCourseName.setText(data.getTitle());
        viewHolder.tvPlan.setText(data.getDescription());
        viewHolder.tvSubscribeNum.setText(String.valueOf(data.getPlay_count()));
        // Only the exact money type "CNY" picks the RMB label; any other value gets the coin
        // label. The chosen label is appended to both prices below.
        String type = data.getMoney_type().equals("CNY") ? context.getResources().getString(R.string.RMB) : context.getResources().getString(R.string.coin);
        // tvPrice receives the discounted amount and tvDiscountPrice the full amount, each
        // followed by the currency label.
        viewHolder.tvPrice.setText(data.getMoney_discount() + type);
        viewHolder.tvDiscountPrice.setText(data.getMoney() + type);
        // When the two amounts differ, the original-price block is shown. In that case the
        // free-now label stays hidden if the discounted amount is the string "0" and is shown
        // otherwise. When the amounts match, both views are hidden, and each branch sets both
        // views because rows are recycled.
        if (data.getMoney() != data.getMoney_discount()) {
            viewHolder.rlDiscount.setVisibility(View.VISIBLE);
            if ("0".equals(data.getMoney_discount())) {
                viewHolder.tvFreeNow.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvFreeNow.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.rlDiscount.setVisibility(View.INVISIBLE);
            viewHolder.tvFreeNow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of touching the list whenever CommonUtils.isListValid rejects it.
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private View llItem;
        private ImageView imgCover;
        private TextView tvSubscribe;
        private TextView tvCourseName;
        private TextView tvPlan;
        private TextView tvSubscribeNum;
        private RelativeLayout rlDiscount;
        private TextView tvFreeNow;
        private TextView tvDiscountPrice;
        private TextView tvPrice;

        private MyViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            imgCover = view.findViewById(R.id.img_cover);
            tvSubscribe = view.findViewById(R.id.tv_sub_state);
            tvCourseName = view.findViewById(R.id.tv_course_name);
            tvPlan = view.findViewById(R.id.tv_plan);
            tvSubscribeNum = view.findViewById(R.id.tv_subscribe_num);
            rlDiscount = view.findViewById(R.id.rl_original_price);
            tvFreeNow = view.findViewById(R.id.tv_free_now);
            tvDiscountPrice = view.findViewById(R.id.tv_discount_price);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }

    /**
     * Below 10000 the plain number is put into live_subscribe_num_xx. From 10000 up, the count is
     * divided by 10000 and formatted with one decimal, so 12345 gives "1.2" inside
     * live_subscribe_num_format_xx.
     */
    private String getSubscribeNum(int num) {
        if (num < 10000) {
            return String.format(context.getResources().getString(R.string.live_subscribe_num_xx), String.valueOf(num));
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            return String.format(context.getResources().getString(R.string.live_subscribe_num_format_xx), df.format(num / 10000f));
        }
    }
}
