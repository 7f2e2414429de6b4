/*
 * Shows up to six learning partners, binding each one's nickname and avatar from the list given to
 * the constructor.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.LearnPartnerWrapper;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class LearnMateAdatper extends RecyclerView.Adapter<LearnMateAdatper.MateHolder> {

    private final Context context;
    /**
     * Held by reference, so changes to the caller's list appear once the adapter is notified.
     */
    private List<LearnPartnerWrapper.StudyStateBean.UsersBean> mateList;

    public LearnMateAdatper (Context context, List<LearnPartnerWrapper.StudyStateBean.UsersBean> list) {
        this.context = context;
        this.mateList = list;
    }

    @Override
    public MateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_learn_mate, parent, false);
        return new MateHolder(view);
    }

    @Override
    public void onBindViewHolder(MateHolder holder, int position) {
        LearnPartnerWrapper.StudyStateBean.UsersBean bean = mateList.get(position);
        holder.tvName.setText(bean.getNickname());
        // Loads the photo through ImageLoader and passes the default avatar drawable for both
        // drawable arguments.
        ImageLoader.show(context, bean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);
    }

    // show at most six mates
    @Override
    public int getItemCount() {
        // With 4 mates this returns 4, and with 9 it returns 6, so onBindViewHolder only ever gets
        // positions 0 to 5.
        int size = mateList.size();
        return size > 6 ? 6:size;
    }

    public static class MateHolder extends RecyclerView.ViewHolder {

        private final ImageView imgAvatar;
        private final TextView tvName;

        public MateHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time RecyclerView recycles the
            // row.
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
