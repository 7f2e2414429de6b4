/*
 * Fills a RecyclerView with user-made theme courses, capped at 16 rows. Each row shows a resized
 * cover, the module name, the author nickname with an optional verification badge, and either a
 * buy count or a price. Every bind sets each view it touches on both branches, so recycled holders
 * do not keep a previous course's icons. Item layouts are inflated per holder through an inflater
 * created once in the constructor.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.UserCourseCenterViewHolder;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ThemeCourseModelCenterAdapter  extends RecyclerView.Adapter<UserCourseCenterViewHolder> {

    public LayoutInflater mInflater;
    private Context context;
    private List<UserCourseModel> datas = null;
    /**
     * Side length used as both width and height of the requested cover: 90, or 110 when the app
     * reports a pad.
     */
    private int imgaeSize = 90;
    private UserCourseCenterViewHolder.MyItemClickListener itemClickListener;

    public ThemeCourseModelCenterAdapter(Context context, List<UserCourseModel> datas, UserCourseCenterViewHolder.MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener=itemClickListener;
        mInflater = LayoutInflater.from(context);
        if (KuyuApplication.getIsPad()) {
            imgaeSize = 110;
        }
    }

    @Override
    public UserCourseCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.square_user_course_item,parent, false);
        UserCourseCenterViewHolder holder = new UserCourseCenterViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserCourseCenterViewHolder holder, int position){
        // The caller's list is read directly, so it must not shrink below getItemCount without the
        // adapter being notified.
        UserCourseModel userCourseModel = datas.get(position);
        ImageLoader.show(context, ImageOptimizeUtils.getOptimizeUrl(context, userCourseModel.getCover(), 0, imgaeSize, imgaeSize, "webp"), R.drawable.default_course, R.drawable.default_course, holder.cover, false);
        holder.tvCourseName.setText(userCourseModel.getModule_name());
        holder.tvStudent.setText(formatStudentNum(userCourseModel.getBuy_num()));
        holder.tvNickName.setText(userCourseModel.getAuthor_info().getNickname());
        // Only passed_authen equal to 1 shows the badge; 0, 2 or any other value hides it.
        int authenFlag = (userCourseModel.getAuthor_info().getPassed_authen()==1)?1:0;
        holder.tvNickName.setTextColor(Color.parseColor("#7e7e7e"));
        if (authenFlag!=0) {
            holder.imgAuthen.setVisibility(View.VISIBLE);
        } else {
            holder.imgAuthen.setVisibility(View.GONE);
        }
        // Same figure rule as the ranking rows: "coins" always gives the buy count, a positive
        // money value gives the price with its icon, and anything else gives the buy count.
        if ("coins".equals(userCourseModel.getMoney_type())) {
            holder.imgPrice.setVisibility(View.INVISIBLE);
            holder.imgCount.setImageResource(R.drawable.subscribe);
            holder.tvStudent.setText(StringUtil.formatNumber(userCourseModel.getBuy_num()));
        } else {
            if (userCourseModel.getMoney() > 0) {
                holder.imgPrice.setVisibility(View.VISIBLE);
                holder.imgCount.setImageResource(R.drawable.icon_rmb);
                holder.tvStudent.setText(StringUtil.formatNumber(userCourseModel.getMoney()));
            } else {
                holder.imgPrice.setVisibility(View.INVISIBLE);
                holder.imgCount.setImageResource(R.drawable.subscribe);
                holder.tvStudent.setText(StringUtil.formatNumber(userCourseModel.getBuy_num()));
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list reports 0 rows; otherwise the count is capped, so 20 courses report 16 and
        // items from index 16 on are never bound, while 5 courses report 5.
        if (datas != null) {
            // at most 16 items are shown
            if (datas.size() > 16) {
                return 16;
            } else {
                return datas.size();
            }
        }
        return 0;
    }
    /**
     * Negative counts show as "0", counts above 999999 as "999999+", and the rest are grouped in
     * threes with the default locale's separator; for example, 12345 gives "12,345" in an English
     * locale.
     */
    private String formatStudentNum(long src) {
        if (src < 0)
            src = 0;
        if (src > 999999)
            return "999999+";
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(src);
    }



}
