/*
 * Binds student info to RecyclerView cells that each show an avatar and a nickname.
 * onCreateViewHolder inflates a cell with the inflater made in the constructor. onBindViewHolder
 * loads the photo and the name. A tap on the avatar reports the cell's position through an
 * optional listener.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.StudentInfo;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentRecyclerAdapter extends RecyclerView.Adapter<StudentRecyclerAdapter.StudentViewHolder> {
    /**
     * May be called before or after binding, because each click reads this field when it happens;
     * null turns the clicks off.
     */
    public void setOnItemClickListener(StudentRecyclerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private StudentRecyclerAdapter.onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private List<StudentInfo> mDatas;
    private LayoutInflater inflater;
    private Context mContext;


    public StudentRecyclerAdapter(List<StudentInfo> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(final StudentViewHolder holder, final int position) {
        StudentInfo studentInfo = mDatas.get(position);
        ImageLoader.show(mContext, studentInfo.getPhoto(), R.drawable.default_avatar, holder.imgAvatar, false);
        // A new listener is set on every bind and captures that bind's position, so a tap reports
        // the position the cell was last bound with.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
        // The nickname is set after the image load is started, and only the avatar reacts to taps;
        // the name does not.
        holder.itemName.setText(studentInfo.getNickname());
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_student_avatar, parent, false);
        StudentViewHolder viewHolder = new StudentViewHolder(view);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, so items carry no stable ids.
        return super.getItemId(position);
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgAvatar;

        public TextView itemName;

        public StudentViewHolder(View itemView) {
            super(itemView);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            itemName = (TextView) itemView.findViewById(R.id.item_name);

        }
    }
}
