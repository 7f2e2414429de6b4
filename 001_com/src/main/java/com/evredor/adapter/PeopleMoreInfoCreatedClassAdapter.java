/*
 * Shows a user's created classes as cards in a RecyclerView. onCreateViewHolder inflates the card
 * layout and wraps it in a PeopleMoreInfoCreateddHolder. That holder looks up the cover, avatar,
 * class name, teacher name and seat views once and registers itself as the card's click listener.
 * onBindViewHolder fills those views from the CreatedClasses at the bound position. A tap is
 * passed, with the card's adapter position, to the MoreInfoCallBack given to the constructor.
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
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;

import java.util.List;

/**
 * 主页的已创建的课程
 */
public class PeopleMoreInfoCreatedClassAdapter extends RecyclerView.Adapter<PeopleMoreInfoCreatedClassAdapter.PeopleMoreInfoCreateddHolder> {

    /**
     * The list is stored as passed in, not copied, so binding reads whatever the caller's list
     * holds; the caller changes it and then notifies the adapter.
     */
    private List<CreatedClasses> mDatas;
    private Context context;
    /**
     * Handed to every holder built in onCreateViewHolder; it may be null, in which case taps do
     * nothing.
     */
    private PeopleMoreInfoCreateddHolder.MoreInfoCallBack callBack;
    private String mUserPhoto;
    private String mUserName;

    public PeopleMoreInfoCreatedClassAdapter(Context context, List<CreatedClasses> mDatas, PeopleMoreInfoCreateddHolder.MoreInfoCallBack callBack) {
        this.context = context;
        this.mDatas = mDatas;
        this.callBack = callBack;
    }

    @Override
    public PeopleMoreInfoCreateddHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fm_lsquare_class_item, null);
        PeopleMoreInfoCreateddHolder holder = new PeopleMoreInfoCreateddHolder(view,callBack);
        return holder;
    }

    @Override
    public void onBindViewHolder(PeopleMoreInfoCreateddHolder holder, int position) {
        // Each class must carry teacher info, because its photo and nickname are read without a
        // null check.
        CreatedClasses clases = mDatas.get(position);
        ImageLoader.show(context, clases.getCover_url(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, holder.cover, false);
        ImageLoader.show(context, clases.getTeacher_info().getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar,  holder.imgAvatar, false);
        holder.tvClassName.setText(clases.getGroup_name());
        // Seats left is num_limit minus members_count, turned into a string for the format: a
        // limit of 30 with 12 members shows 18.
        holder.tvMember.setText(String.format(KuyuApplication.getSugarContext().getString(R.string.xx_seats_left), (clases.getNum_limit() - clases.getMembers_count())+""));
        holder.tvName.setText(clases.getTeacher_info().getNickname());
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView asks for the count often during layout.
        LogUtils.b("item size is " + mDatas.size());
        return mDatas.size();
    }

    public static class PeopleMoreInfoCreateddHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgAvatar = null;
        private TextView tvName = null;
        private TextView tvMember = null;
        public ImageView cover = null;
        public TextView tvClassName = null;
        public  MoreInfoCallBack callBack;


        /**
         * Receives the tapped card view and its adapter position.
         */
        public  interface  MoreInfoCallBack{
            void onItemClick(View view, int position);
        }

        public PeopleMoreInfoCreateddHolder(View itemView,MoreInfoCallBack callBack) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.img_cover);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            tvMember = (TextView) itemView.findViewById(R.id.tv_member);
            this.callBack = callBack;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it reflects the card's current place; it
            // can be RecyclerView.NO_POSITION while the holder is not bound to a position.
            if (callBack !=null){

                callBack.onItemClick(v,getAdapterPosition());
            }

        }
    }
}
