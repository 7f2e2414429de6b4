/*
 * Lists course feature posters in a RecyclerView, each shown as an image as wide as the screen
 * with a height that follows the image's aspect ratio. onBindViewHolder sizes the cover from the
 * DensityUtils screen width and the ImageUtils ratio before ImageLoader loads the picture.
 */
package com.evredor.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.course.PSTFeaturesBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.feed.ninegridview.previewlibrary.view.ImageUtils;

import java.util.List;

public class PSTCourseAdapter extends RecyclerView.Adapter<PSTCourseAdapter.MyViewHolder> {

    private Context context;
    private List<PSTFeaturesBean> datas;

    public PSTCourseAdapter(Context context, List<PSTFeaturesBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pst_course_poster, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PSTFeaturesBean pstFeaturesBean = datas.get(position);
        // The params are cast to LinearLayout.LayoutParams, so the item layout must place
        // img_cover directly inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgCover.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        float ratio = ImageUtils.getCoverAspectRatio(pstFeaturesBean.getImg());
        // Height is width times ratio, truncated to int: a 1080 px wide screen with ratio 0.5625
        // gives 607.5, stored as 607 px.
        params.height = (int) (params.width * ratio);
        ImageLoader.show(context, pstFeaturesBean.getImg(), R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);

    }

    @Override
    public int getItemCount() {
        // Reports 0 items whenever CommonUtils.isListValid rejects datas, instead of calling size
        // on it.
        return CommonUtils.isListValid(datas)?datas.size():0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgCover;

        private MyViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
        }
    }
}
