/*
 * Binds a horizontal strip of course cards. Each card shows a cover, buyer count, title, author, a
 * price label and a member-free badge. Margins depend on the card's position, so the strip has a
 * 15dp inset at both ends and 10dp gaps between cards. Taps are throttled through ClickCheckUtils
 * and open the course through CustomCourseDetailActivity.newInstance with the card's code and
 * course type.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.bean.RadiosBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list.
     */
    private List<RadiosBean> list = new ArrayList<>();

    public RadioAdapter(List<RadiosBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RadioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RadiosBean bean=list.get(position);
        // Edits the existing layout params in place. Each branch sets all four margins, so a
        // recycled card never keeps margins from an earlier position. With three cards the lefts
        // are 15, 10 and 10dp, and only the third card gets a 15dp right margin. A single card
        // matches the first branch and gets no right margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.llItem.getLayoutParams();
        if (position==0) {
            params.setMargins(DensityUtils.dip2px(context,15),0, 0, 0);
        }else if (position==list.size()-1){
            params.setMargins(DensityUtils.dip2px(context,10) , 0, DensityUtils.dip2px(context,15), 0);
        }else {
            params.setMargins(DensityUtils.dip2px(context,10) , 0, 0, 0);
        }
        ImageLoader.show(context, bean.getCover(),
                R.drawable.img_default_cover, R.drawable.img_default_cover,
                holder.imgCover, false);
        // Concatenating with "" turns the buyer count into a String, so setText receives text
        // rather than a resource id.
        holder.tvSubscribe.setText(""+bean.getBuy_num());
        holder.tvCourseName.setText(bean.getTitle());
        holder.tvAuthors.setText(bean.getAuthor_name());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when isFastClick(500) returns false.
                if (!ClickCheckUtils.isFastClick(500)) {
                    goToRadioPage(bean.getCode(),bean.getCourse_type());
                }
            }
        });
        // Picks the price label. When money is above zero and the type is "coins", the label is
        // coins_speed_xx formatted with the amount. Any other type, including null, gives "¥ "
        // plus the amount, so 30 becomes "¥ 30". Zero or a negative amount shows the Free string.
        if (bean.getMoney() > 0) {
            if ("coins".equals(bean.getMoney_type())){
                holder.tvPrice.setText(String.format(context.getResources().getString(R.string.coins_speed_xx),bean.getMoney() + ""));
            }else {
                holder.tvPrice.setText("¥ " + bean.getMoney());
            }
        } else {
            holder.tvPrice.setText(context.getResources().getString(R.string.Free));
        }
        // Visibility is set in both branches because holders are recycled.
        if (bean.isFree_for_member()){
            holder.tvMemberFree.setVisibility(View.VISIBLE);
        }else {
            holder.tvMemberFree.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void goToRadioPage(String code, int type) {
        CustomCourseDetailActivity.newInstance(context, code, type);
    }

    /**
     * Holds the views found in item_radio. llItem is cast to LinearLayout, and its params are cast
     * to RecyclerView.LayoutParams during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private RoundAngleImageView imgCover;
        private TextView tvSubscribe;
        private TextView tvPrice;
        private TextView tvCourseName;
        private TextView tvAuthors;
        private ImageView imgType;
        private TextView tvMemberFree;
        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvMemberFree = (TextView) view.findViewById(R.id.tv_member_free);
            imgType = (ImageView) view.findViewById(R.id.img_type);
            tvSubscribe = (TextView) view.findViewById(R.id.tv_subscribe);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvAuthors = (TextView) view.findViewById(R.id.tv_author);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
