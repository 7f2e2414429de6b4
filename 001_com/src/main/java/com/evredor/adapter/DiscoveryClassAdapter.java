/*
 * Shows at most 16 recommended classes. Each item shows a cover, the teacher's avatar and
 * nickname, the class name and the seats left. The adapter does no navigation of its own. Each
 * holder sends item taps to the MyItemClickListener passed to the constructor, with the holder's
 * position, so the caller decides what a tap does.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Discovery.ClassesRecommend;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class DiscoveryClassAdapter extends RecyclerView.Adapter<DiscoveryClassAdapter.DiscoveryClassHolder> {
    private Context context;
    private List<ClassesRecommend> datas;
    private DiscoveryClassHolder.MyItemClickListener itemClickListener;

    public DiscoveryClassAdapter(Context context, List<ClassesRecommend> datas, DiscoveryClassHolder.MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DiscoveryClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discovery_class_item,null);
        DiscoveryClassHolder holder = new DiscoveryClassHolder(view,itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(DiscoveryClassHolder holder, int position) {
        ClassesRecommend clases = datas.get(position);
        ImageLoader.show(context, clases.getCover_url(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, holder.cover,false);
        ImageLoader.show(context, clases.getTeacher_info().getPhoto(), R.drawable.default_avatar,R.drawable.default_avatar, holder.imgAvatar,false);
        holder.tvClassName.setText(clases.getGroup_name());
        // Seats left is num_limit minus members_count, turned into a String before formatting; for
        // example, a limit of 30 with 24 members shows 6. The format string is read through the
        // application context from KuyuApplication.
        holder.tvMember.setText(String.format(KuyuApplication.getSugarContext().getString(R.string.xx_seats_left),""+(clases.getNum_limit() - clases.getMembers_count())));
        holder.tvName.setText(clases.getTeacher_info().getNickname());
    }

    // shows at most 16 classes
    @Override
    public int getItemCount() {
        // Caps the count at 16. For example, 20 classes show 16, 10 show 10, and a null list shows
        // none.
        return datas != null ? (datas.size() <= 16 ? datas.size() : 16) : 0;
    }

    /**
     * The holder listens for taps on the whole item view and forwards them.
     */
    public static class DiscoveryClassHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView imgAvatar = null;
        private TextView tvName = null;
        private TextView tvMember = null;

        public ImageView cover = null;
        public TextView tvClassName = null;

        /**
         * May be null, in which case taps are ignored.
         */
        public MyItemClickListener itemClickListener;

        public interface MyItemClickListener {
            void onItemClick(View view, int position);
        }

        public DiscoveryClassHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;

            this.cover = (ImageView) itemView.findViewById(R.id.img_cover);
            this.imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            this.tvMember = (TextView) itemView.findViewById(R.id.tv_member);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null){
                // getPosition gives the holder's position when the tap happens, which can differ
                // from the position it was bound at if the list changed since.
                itemClickListener.onItemClick(view,getPosition());
            }
        }
    }

}
