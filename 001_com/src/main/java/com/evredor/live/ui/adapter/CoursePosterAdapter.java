/*
 * Shows a list of poster image URLs. Each image is sized to the screen width minus a dp16 margin
 * on both sides, with a height taken from the aspect ratio ImageUtils reports for that URL.
 * ImageLoader then loads the URL into the resized view, with img_default_cover passed as the
 * fallback drawable.
 */
package com.evredor.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.feed.ninegridview.previewlibrary.view.ImageUtils;

import java.util.List;

/**
 * 直播详情页->课程海报adapter
 */
public class CoursePosterAdapter extends RecyclerView.Adapter<CoursePosterAdapter.MyViewHolder> {

    private Context context;
    private List<String> datas;

    public CoursePosterAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_poster, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String cover = datas.get(position);
        // The cast requires img_cover to sit directly in a LinearLayout in item_course_poster;
        // another parent type would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imgCover.getLayoutParams();
        // 适应屏幕宽度
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.dp16);
        // Example: on a 1080px-wide screen where dp16 is 48px, the width is 1080 - 96 = 984px.
        layoutParams.width = DensityUtils.getScreenWidth() - margin * 2;
        float scale = ImageUtils.getCoverAspectRatio(cover);
        // The ratio is treated as height over width and the product is truncated, so 984 × 0.5625
        // = 553.5 becomes 553px.
        layoutParams.height = (int) (layoutParams.width * scale);
        // 图片
        ImageLoader.show(context, cover, R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListValid(datas) ? datas.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgCover; // 课程封面

        private MyViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
        }
    }
}
