/*
 * Binds a ranked list of courses, each row showing a cover, a name, a producer label, a count or
 * price figure and its rank number. Rows follow one of two layouts by course type: type 0 versus
 * any other type. Each branch resets every view it touches, so a recycled holder never carries
 * state from the other kind of row. Taps reach the caller through the listener handed to each
 * holder.
 */
package com.evredor.RecyclerViewsAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.RankCourseViewHolder;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.StringUtil;

import java.util.List;

public class RankCourseRecyclerAdapter extends RecyclerView.Adapter<RankCourseViewHolder> {
    private RankCourseViewHolder.MyItemClickListener itemClickListener;
    private List<UserCourseModel> mData ;
    private Context context;
    private String talkmatBook;
    /**
     * Side length passed as both width and height to ImageOptimizeUtils: 80 by default, or 100
     * when the app reports a pad.
     */
    private int imageSize = 80;
    public RankCourseRecyclerAdapter(Context context, List<UserCourseModel> data, RankCourseViewHolder.MyItemClickListener itemClickListener) {
        this.context=context;
        this.mData=data;
        this.itemClickListener=itemClickListener;
        talkmatBook = context.getString(R.string.talkmat_book);
        if (KuyuApplication.getIsPad()) {
            imageSize = 100;
        }
    }
    /**
     * Returns the backing list field itself, so a caller can look up the course behind a tapped
     * position; changes made to it appear only after the adapter is notified.
     */
    public List<UserCourseModel> getDataList() {
        return mData;
    }
    @Override
    public RankCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_course_list_item,parent,false);
        RankCourseViewHolder holder = new RankCourseViewHolder(view,itemClickListener);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RankCourseViewHolder holder, int position) {
        UserCourseModel userCourseModel=mData.get(position);
        // The flag image URL is rewritten by ImageOptimizeUtils for the chosen size in webp, with
        // default_course passed as both fallback drawables.
        ImageLoader.show(context, ImageOptimizeUtils.getOptimizeUrl(context, userCourseModel.getFlag(),0,imageSize,imageSize, "webp"), R.drawable.default_course, R.drawable.default_course, holder.imageView, false);
        // Type 0 rows show the system-language name and the official_course label as a green tag
        // with 2dp side padding; any other type shows the module name and the author's nickname as
        // plain grey text.
        if (userCourseModel.getCourse_type() == 0) {
            holder.tvCoureseName.setText(userCourseModel.getName().getSysLanged());
            holder.tvProducer.setText(R.string.official_course);
            holder.tvProducer.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvProducer.setBackgroundColor(Color.parseColor("#88d08e"));
            holder.tvProducer.setPadding(DensityUtils.dip2px(context,2), 0, DensityUtils.dip2px(context,2), 0);
            holder.tvSubsribeNum.setText(StringUtil.formatNumber(userCourseModel.getBuy_num()));
            holder.imgCount.setImageResource(R.drawable.subscribe);
            holder.imgPrice.setVisibility(View.INVISIBLE);
            holder.imgAuthenState.setVisibility(View.GONE);
            // Cleared explicitly because a recycled holder may still show the part count of a
            // course of another type.
            holder.tvCoureseNum.setText("");
        } else {
            holder.tvCoureseName.setText(userCourseModel.getModule_name());
            // Author info must be present for every course whose type is not 0, since it is read
            // here and below without a null check.
            holder.tvProducer.setText(userCourseModel.getAuthor_info().getNickname());
            holder.tvProducer.setTextColor(Color.parseColor("#7e7e7e"));
            holder.tvProducer.setBackground(null);
            holder.tvProducer.setPadding(0, 0, 0, 0);
            // Figure rule: money type "coins" always shows the buy count; otherwise a positive
            // money value shows the price icon and that value, and zero or less falls back to the
            // buy count. For example, money_type "coins" with money 5 still shows buy_num.
            if ("coins".equals(userCourseModel.getMoney_type())) {
                holder.imgPrice.setVisibility(View.INVISIBLE);
                holder.imgCount.setImageResource(R.drawable.subscribe);
                holder.tvSubsribeNum.setText(StringUtil.formatNumber(userCourseModel.getBuy_num()));
            } else {
                if (userCourseModel.getMoney() > 0) {
                    holder.imgPrice.setVisibility(View.VISIBLE);
                    holder.imgCount.setImageResource(R.drawable.icon_rmb);
                    holder.tvSubsribeNum.setText(StringUtil.formatNumber(userCourseModel.getMoney()));
                } else {
                    holder.imgPrice.setVisibility(View.INVISIBLE);
                    holder.imgCount.setImageResource(R.drawable.subscribe);
                    holder.tvSubsribeNum.setText(StringUtil.formatNumber(userCourseModel.getBuy_num()));
                }
            }
            // The verification badge shows only when passed_authen is exactly 1; any other value
            // hides it.
            if (userCourseModel.getAuthor_info().getPassed_authen() == 1) {
                holder.imgAuthenState.setVisibility(View.VISIBLE);
            } else {
                holder.imgAuthenState.setVisibility(View.GONE);
            }
            // The card count is turned into a string and fed to the xx_part format, so 12 cards
            // fill its placeholder with "12".
            holder.tvCoureseNum.setText(String.format(context.getResources().getString(R.string.xx_part), userCourseModel.getCards_count() + ""));
        }
        // Rank is the 1-based list position: position 0 shows "1", so the list must already be in
        // rank order.
        holder.tvRank.setText(position + 1 + "");
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }
}
