/*
 * Supplies rows for an AdapterView from a list of VideoModel, each showing a cover image and a
 * name. getView reuses a convertView when it carries a Holder tag, and it sizes the cover frame
 * only when a row is first inflated. The cover URL is rebuilt from the screen width on every call,
 * so recycled rows load the image for their new position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.VideoModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    private Context mContext;
    private List<VideoModel> mList;

    public VideoListAdapter(Context context, List<VideoModel> mList){
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, capped at the list size for any index above it.
        return position > mList.size() ? mList.size() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        int screenWidth = DensityUtils.getScreenWidth();
        View view = convertView;
        // A recycled view without a tag is treated as new, so only views this method inflated and
        // tagged are reused.
        if (view == null || view.getTag() == null){
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_videoview,null);
            holder.frCover = (FrameLayout) view.findViewById(R.id.fr_cover);
            holder.imgCover = (ImageView) view.findViewById(R.id.img_cover);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ViewGroup.LayoutParams params = holder.frCover.getLayoutParams();
            // The cover spans the full screen width at a 2.45:1 ratio. For a 1080 px screen the
            // height is 1080/2.45 = 440.8, truncated to 440.
            params.width = screenWidth ;
            params.height = (int) (params.width/2.45);
            holder.frCover.setLayoutParams(params);
            view.setTag(holder);
        }else {
            holder = (Holder) view.getTag();
        }
        // The image is requested at screenWidth+50 wide and screenWidth/2 high in webp, for
        // example 1130 by 540 on a 1080 px screen.
        String coverUrl = ImageOptimizeUtils.getBannersOptimizeUrl(mContext,mList.get(position).getPic(),0,
                    screenWidth+50,screenWidth/2, "webp");
        // bg_white is shown while loading and when loading fails.
        ImageLoader.show(mContext, coverUrl , R.drawable.bg_white, R.drawable.bg_white, holder.imgCover,
                    false);
        holder.tvTitle.setText(mList.get(position).getName());
        return view;
    }

    public static class Holder{
        public FrameLayout frCover;
        public ImageView imgCover;
        public TextView tvTitle;

    }
}
