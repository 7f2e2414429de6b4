/*
 * Binds a list of joined classes to RecyclerView rows, each showing a cover image, a group name, a
 * teacher nickname and the number of seats still open. onCreateViewHolder inflates a row and hands
 * it the listener given to the constructor. onBindViewHolder fills the row from the item at that
 * position. The holder turns a tap anywhere on the row into onItemClick with the row view and its
 * position. The adapter keeps the list it is given, so getItemCount and binding read that list's
 * current size and contents.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class SpecificLanClassAdapter extends RecyclerView.Adapter<SpecificLanClassAdapter.MyViewHolder> {
    private List<JoinedClasses> mData;
    private Context mContext;
    private MyItemClickListener itemClickListener;
    /**
     * Callback for row taps, which receives the tapped row's root view and its adapter position.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
    public SpecificLanClassAdapter(List<JoinedClasses> mData, Context context, MyItemClickListener itemClickListener) {
        this.mData = mData;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets its layout params, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spec_lang_class, parent, false);
        MyViewHolder holder = new MyViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JoinedClasses joinedClasses = mData.get(position);
        ImageLoader.show(mContext, joinedClasses.getCover_url()
                , R.drawable.talkmate_bg, R.drawable.talkmate_bg, holder.imageView, false);
        holder.tvCoureseName.setText(joinedClasses.getGroup_name());
        // Seats left are the class limit minus the current members, turned into a string before
        // formatting; with a limit of 30 and 12 members the row shows 18.
        holder.tvMemberCount.setText(String.format(mContext.getString(R.string.xx_seats_left)
                , "" + (joinedClasses.getNum_limit() - joinedClasses.getMembers_count())));
        // The teacher line shows the nickname when teacher info is present and is cleared otherwise.
        if (joinedClasses.getTeacher_info() != null)
        holder.tvTeacher.setText(joinedClasses.getTeacher_info().getNickname());
        else
        holder.tvTeacher.setText("");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public RoundAngleImageView imageView;
        public TextView tvCoureseName;
        public TextView tvTeacher;
        public TextView tvMemberCount;
        public MyItemClickListener itemClickListencer;

        public MyViewHolder(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListencer = itemClickListener;

            imageView = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            tvCoureseName = (TextView) itemView.findViewById(R.id.course_name);
            tvTeacher = (TextView) itemView.findViewById(R.id.tv_teacher);
            tvMemberCount = (TextView) itemView.findViewById(R.id.tv_member_count);

            // The holder itself handles clicks on the whole row, not only on one child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, getPosition());
            }
        }
    }


}
