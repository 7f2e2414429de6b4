/*
 * Lists explanation items. Each shows a cover image, a title and a type badge chosen by the item's
 * show type. Tapping a cover opens VideoLoopPlayActivity with the item's video URL and title, but
 * only when the item's type is "video"; for any other type the tap does nothing. The current user
 * is read from KuyuApplication once, at construction.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.VideoLoopPlayActivity;
import com.evredor.bean.ExplainBean;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class CourseExplainAdapter extends RecyclerView.Adapter<CourseExplainAdapter.ViewHolder>{

    private Context context;
    private List<ExplainBean> list;
    private User user;

    public CourseExplainAdapter(List<ExplainBean> list, Context context) {
        this.list = list;
        this.context = context;
        user = KuyuApplication.getUser_2();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_explain,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseExplainAdapter.ViewHolder holder, final int position) {

        final ExplainBean bean = list.get(position);

        // The cast needs llItem to be the row's root view, as attached to the RecyclerView.
        // Otherwise its layout params are not RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llItem.getLayoutParams();
        // Every row except the first gets a 10dp left margin. The first row is set back to 0 so a
        // recycled view does not keep that margin.
        if(position != 0){
            layoutParams.setMargins(DensityUtils.dip2px(context, 10f), 0, 0, 0);
        }else {
            layoutParams.setMargins(DensityUtils.dip2px(context, 0f), 0, 0, 0);
        }
        // 封面
        ImageLoader.show(context, bean.getCover(), R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
        // 名称
        holder.tvName.setText(bean.getTitle());
        // 是否显示类型图标
        if ("video".equals(bean.getShow_type())) {
            holder.imgType.setVisibility(View.VISIBLE);
            holder.imgType.setImageResource(R.drawable.img_type_video);
        } else if ("radio".equals(bean.getShow_type())) {
            holder.imgType.setVisibility(View.VISIBLE);
            holder.imgType.setImageResource(R.drawable.img_type_radio);
        }else {
            // Any other show type, including null, hides the badge. Putting the string constant
            // first in equals means a null type causes no NullPointerException.
            holder.imgType.setVisibility(View.GONE);
        }

        holder.imgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetailPage(bean);
            }
        });
    }

    private void goToDetailPage(ExplainBean bean){
        bean.getShow_type();
        // Navigation is decided by getType, not by the show type that picks the badge, so the
        // badge and the tap behaviour depend on different fields.
        String type = bean.getType();
        if ("video".equals(type)) {
            Intent intent = new Intent(context, VideoLoopPlayActivity.class);
            intent.putExtra("url", bean.getVideo_url());
            intent.putExtra("title", bean.getTitle());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private RoundAngleImageView imgCover;
        private ImageView imgType;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            imgType = (ImageView) itemView.findViewById(R.id.img_type);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
