/*
 * Shows a list of ComparableContact as avatars only, loading each through YWContactHeadLoadHelper
 * by user id and app key. Tapping an avatar sends its position to the onItemClickListener if one
 * is set. setList swaps the contents and redraws every row.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectManagerRecyclerAdapter
        extends RecyclerView.Adapter<SelectManagerRecyclerAdapter.StudentViewHolder> {
    private List<ComparableContact> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private YWContactHeadLoadHelper mHelper;

    //建立接口
    public interface onItemClickListener{
        void onItemClick(int position);
    }

    //设置监听
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public SelectManagerRecyclerAdapter(List<ComparableContact> mDatas, Context context) {
        this.mDatas = mDatas;
        mContext = context;
        inflater = LayoutInflater.from(context);
        // The context must be an Activity, since it is cast here for the helper, and no adapter is
        // handed to the helper.
        mHelper = new YWContactHeadLoadHelper((Activity) mContext, null);
    }

    public void setList(List<ComparableContact> datas){
        // Clears and refills the list given to the constructor, so the caller's list changes too.
        // If datas is that same list, clear empties it first and nothing is added back.
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {
        ComparableContact user = mDatas.get(position);

        mHelper.setHeadView(holder.imgAvatar, user.getUserId(), user.getAppKey(),true);// 设置头像

        // Each bind sets a new listener that holds this bind's position, replacing the one left
        // from the row's earlier item.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_member_avatar, parent, false);

        //创建自己的一个ViewHolder
        StudentViewHolder viewHolder = new StudentViewHolder(view);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Calls the RecyclerView.Adapter default, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgAvatar;

        public StudentViewHolder(View itemView) {
            super(itemView);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        }
    }
}
