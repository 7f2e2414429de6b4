/*
 * Shows up to three headline entries in a RecyclerView, with a different layout for the first row.
 * The first row shows a cover image, the title, and a line made of the tag title and read count;
 * every later row shows only the title. Tapping any row adds the current user's device id, verify
 * value and user id to the entry's jump URL as query parameters, then opens HeadLineDetailActivity
 * with that URL. The user is read once, when the adapter is built.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.Discovery.HeadLineDetailActivity;
import com.evredor.bean.HeadlinesBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class HeadLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the caller. Only the first three items are ever read.
     */
    private List<HeadlinesBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The two view-type ids only need to differ. getItemViewType returns one of them, and both
     * onCreateViewHolder and onBindViewHolder branch on it.
     */
    private static final int TYPE_WITH_IMAGE = 0x1011;
    private static final int TYPE_WITHOUT_IMAGE =0x1010;
    private User user;
    public HeadLineAdapter(List<HeadlinesBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Captured once and reused for every tap in goToDetailPage.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_WITH_IMAGE){
            return new ImageHolder(inflater.inflate(R.layout.item_headline_image,parent,false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_headline,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HeadlinesBean bean = list.get(position);
        // The cast below is sound only because this check uses the same getItemViewType that
        // onCreateViewHolder used to pick the holder class.
        if (getItemViewType(position) == TYPE_WITH_IMAGE){
            ImageHolder imageHolder = ((ImageHolder) holder);
            imageHolder.tvTitle.setText(bean.getTitle());
            // The read line is the tag title, two spaces, then read_num_xx formatted with the hit
            // count as a string. For example, tag "News" and 120 hits give "News  " followed by
            // the formatted text containing "120".
            imageHolder.tvRead.setText(bean.getTag_title()+"  "+String.format(context.getResources().getString(R.string.read_num_xx), bean.getHits()+""));
            // The same drawable serves as both placeholder and error image.
            ImageLoader.show(context, bean.getThumb(),
                    R.drawable.img_chapter_bg, R.drawable.img_chapter_bg,
                    imageHolder.imgCover, false);
            // The listener is replaced on every bind, so a recycled row opens the entry it now
            // shows.
            imageHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetailPage(bean.getJump_url());
                }
            });
        }else {
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.tvTitle.setText(bean.getTitle());
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetailPage(bean.getJump_url());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: 5 items give 3, 2 give 2, and an empty list gives 0.
        return list.size()<3? list.size():3;
    }

    private void goToDetailPage(String url) {
        // Picks "?" or "&" depending on whether the URL already has a query. For example,
        // "detail?id=5" becomes "detail?id=5&device_id=D&verify=V&user_id=U", while "detail"
        // becomes "detail?device_id=D&verify=V&user_id=U".
        url = url+((url.contains("?"))?"&":"?")+"device_id="+user.getDeviceid()+"&verify="+user.getVerify()+"&user_id="+user.getUserId();
        Intent intent = new Intent(context, HeadLineDetailActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the first position gets the image layout.
        if (position == 0){
            return TYPE_WITH_IMAGE;
        }
        return TYPE_WITHOUT_IMAGE;
    }

    /**
     * Holder for the title-only rows. llItem is the view that takes clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvTitle;
        private View llItem;
        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvTitle = ((TextView) view.findViewById(R.id.tv_title));
        }
    }

    /**
     * Holder for the first row, which carries the cover, title and read-count views.
     */
    public class ImageHolder extends RecyclerView.ViewHolder{

        private RoundAngleImageView imgCover;
        private TextView tvTitle;
        private TextView tvRead;
        private View llItem;

        public ImageHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            imgCover = ((RoundAngleImageView) view.findViewById(R.id.img_cover));
            tvTitle = ((TextView) view.findViewById(R.id.tv_title));
            tvRead = ((TextView) view.findViewById(R.id.tv_read));
        }
    }
}
