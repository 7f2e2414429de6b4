/*
 * Lists the classes a user has joined in a RecyclerView, using the same card layout and binding as
 * the created-classes list. Each PeopleMoreInfoJoinedHolder resolves its child views once in its
 * constructor. It forwards taps on the whole card to the MyItemClickListener supplied to the
 * adapter. onBindViewHolder copies the cover, teacher avatar and nickname, class name and
 * remaining seats from the JoinedClasses at the bound position.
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
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * 主页的已参加的课程
 */
public class PeopleMoreInfoJoinedAdapter extends RecyclerView.Adapter<PeopleMoreInfoJoinedAdapter.PeopleMoreInfoJoinedHolder> {

    /**
     * Held by reference, so binding reads whatever the caller's list holds at that moment.
     */
    private List<JoinedClasses> datas;
    private Context context;
    private PeopleMoreInfoJoinedHolder.MyItemClickListener itemClickListener;

    public PeopleMoreInfoJoinedAdapter(Context context, List<JoinedClasses> datas,  PeopleMoreInfoJoinedHolder.MyItemClickListener itemClickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PeopleMoreInfoJoinedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fm_lsquare_class_item, null);
        PeopleMoreInfoJoinedHolder holder = new PeopleMoreInfoJoinedHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(PeopleMoreInfoJoinedHolder holder, int position) {
        //绑定数据
        JoinedClasses clases = datas.get(position);
        ImageLoader.show(context, clases.getCover_url(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, holder.cover, false);
        // Teacher info is read directly here and for the nickname below, so every JoinedClasses in
        // the list needs it.
        ImageLoader.show(context, clases.getTeacher_info().getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);
        holder.tvClassName.setText(clases.getGroup_name());
        // Remaining seats is getNum_limit() minus getMembers_count(); for example 20 and 20 gives
        // "0", which fills the slot in xx_seats_left.
        holder.tvMember.setText(String.format(KuyuApplication.getSugarContext().getString(R.string.xx_seats_left), (clases.getNum_limit() - clases.getMembers_count())+""));
        holder.tvName.setText(clases.getTeacher_info().getNickname());

    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return datas.size();
    }


    public static class PeopleMoreInfoJoinedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgAvatar = null;
        private TextView tvName = null;
        private TextView tvMember = null;
        public ImageView cover = null;
        public TextView tvClassName = null;
        public MyItemClickListener itemClickListener;

        /**
         * Callback for a card tap; it receives the clicked card view and the holder's adapter
         * position.
         */
        public interface MyItemClickListener {
            public void onItemClick(View view, int postion);
        }


        public PeopleMoreInfoJoinedHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            // The listener is stored before the click listener is attached, and onClick checks it
            // for null, so a null listener is allowed.
            this.itemClickListener = itemClickListener;
            cover = (ImageView) itemView.findViewById(R.id.img_cover);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            tvMember = (TextView) itemView.findViewById(R.id.tv_member);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the position at tap time, which can be
            // RecyclerView.NO_POSITION if the holder is not bound to a position.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
