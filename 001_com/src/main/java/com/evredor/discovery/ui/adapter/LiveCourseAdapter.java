/*
 * Renders live course rows with a cover image, subscription badge, name, schedule text, subscriber
 * count and price. The price has two paths chosen by hasDiscount. With a discount, the main price
 * view shows the discounted amount and the view inside the original-price container shows the full
 * amount, plus a free tag when the discount amount is the string "0". Without a discount, only the
 * full price is formatted and the container is hidden. Row clicks go to a
 * RadioCourseAdapter.Callback with the bound position.
 */
package com.evredor.discovery.ui.adapter;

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
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveInfo;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 直播课Adapter
 */
public class LiveCourseAdapter extends RecyclerView.Adapter<LiveCourseAdapter.MyViewHolder> {

    private Context context;
    private List<LiveCourseDetail> datas;
    /**
     * Must not be null, since every row click calls it directly.
     */
    private RadioCourseAdapter.Callback callback;

    public LiveCourseAdapter(Context context, List<LiveCourseDetail> datas, RadioCourseAdapter.Callback callback) {
        this.context = context;
        this.datas = datas;
        this.callback = callback;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_live, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LiveCourseDetail liveCourseDetail = datas.get(position);
        // The LiveInfo is dereferenced below for the schedule text, so each item needs one.
        LiveInfo liveInfo = liveCourseDetail.getLiveInfo();
        ImageLoader.show(context, liveCourseDetail.getFlag(),
                R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
        // Visibility is set in both branches so a recycled row never keeps the previous item's
        // badge. INVISIBLE keeps the badge's space in the layout.
        if (CourseStudyConfigUtils.hasSubRadio(liveCourseDetail.getCode())) {
            holder.tvSubscribe.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubscribe.setVisibility(View.INVISIBLE);
        }
        holder.llItem.setOnClickListener(v -> {
            // Passes the position captured at bind time, not the holder's current adapter
            // position.
            callback.onItemClick(position);
        });
        holder.tvCourseName.setText(liveCourseDetail.getModuleName());
        holder.tvPlan.setText(liveInfo.getDateNotice());
        holder.tvSubscribeNum.setText(getSubscribeNum(liveCourseDetail.getBuyNum()));
        // These raw values are replaced by formatted text below. tvDiscountPrice keeps its raw
        // value only in the no-discount branch, where its container is hidden.
        holder.tvPrice.setText(liveCourseDetail.getMoney());
        holder.tvDiscountPrice.setText(liveCourseDetail.getMoneyDiscount());

        if (liveCourseDetail.hasDiscount()) {
            holder.rlDiscount.setVisibility(View.VISIBLE);
            // tvPrice shows the discounted amount, and tvDiscountPrice, inside rlDiscount, shows
            // the full money value. Both use the same price format string from getPriceTextRes.
            holder.tvPrice.setText(String.format(context.getString(liveCourseDetail.getPriceTextRes()), liveCourseDetail.getMoneyDiscount()));
            holder.tvDiscountPrice.setText(String.format(context.getString(liveCourseDetail.getPriceTextRes()), liveCourseDetail.getMoney()));
            // An exact string comparison, so only a discount amount of exactly "0" shows the free
            // tag; "0.00" would not.
            if ("0".equals(liveCourseDetail.getMoneyDiscount())) {
                holder.tvFreeNow.setVisibility(View.VISIBLE);
            } else {
                holder.tvFreeNow.setVisibility(View.INVISIBLE);
            }
        } else {
            // Hiding the container and the free tag here stops a recycled row from keeping them
            // from a discounted item.
            holder.rlDiscount.setVisibility(View.INVISIBLE);
            holder.tvFreeNow.setVisibility(View.INVISIBLE);
            //没有折扣不需要计价，直接显示money
            holder.tvPrice.setText(String.format(context.getString(liveCourseDetail.getPriceTextRes()), liveCourseDetail.getMoney()));
            holder.rlDiscount.setVisibility(View.INVISIBLE);
            holder.tvFreeNow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // When CommonUtils.isListValid rejects the list, the adapter reports no rows instead of
        // reading its size.
        if (CommonUtils.isListValid(datas)) {
            count = datas.size();
        }
        return count;
    }

    /**
     * Static nested class, so it holds no reference to the adapter. Each view is looked up once
     * here and reused on every bind.
     */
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

        private MyViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvSubscribe = itemView.findViewById(R.id.tv_sub_state);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvPlan = itemView.findViewById(R.id.tv_plan);
            tvSubscribeNum = itemView.findViewById(R.id.tv_subscribe_num);
            rlDiscount = itemView.findViewById(R.id.rl_original_price);
            tvFreeNow = itemView.findViewById(R.id.tv_free_now);
            tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Counts below 10000 are shown whole. Larger counts are shown in units of 10000 with one
     * decimal, e.g. 12345 gives 1.2345, formatted as "1.2". The float cast keeps the fraction,
     * where integer division would give 1.
     */
    private String getSubscribeNum(int count) {
        if (count < 10000) {
            return String.format(context.getResources().getString(R.string.live_subscribe_num_xx), String.valueOf(count));
        }
        DecimalFormat df = new DecimalFormat("0.0");
        return String.format(context.getResources().getString(R.string.live_subscribe_num_format_xx), df.format((float) count / 10000));
    }

}
