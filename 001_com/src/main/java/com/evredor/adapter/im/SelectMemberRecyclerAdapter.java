/*
 * Shows one circular avatar per ComparableContact in a RecyclerView and reports a tap on an avatar
 * by its adapter position to an optional listener. setList replaces the contents of the held list
 * in place and redraws every row. Avatars are loaded by the head-load helper from each contact's
 * user ID and app key.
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

/**
 * 成员头像列表
 */
public class SelectMemberRecyclerAdapter extends RecyclerView.Adapter<SelectMemberRecyclerAdapter.StudentViewHolder> {

    /**
     * The caller's list is kept and mutated by setList, so the caller sees the same changes.
     * setList needs this list to be non-null, even though getItemCount tolerates null.
     */
    private List<ComparableContact> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private YWContactHeadLoadHelper mHelper;
    // 声明自定义的监听器
    private onItemClickListener onItemClickListener;
    // 设置自定义的监听器
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectMemberRecyclerAdapter(List<ComparableContact> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        // The context passed in must be an Activity, or this cast throws. The helper gets no
        // adapter here, unlike in the search adapters.
        mHelper = new YWContactHeadLoadHelper((Activity) mContext, null);
    }

    public void setList(List<ComparableContact> datas) {
        // Clears first, then copies. If datas is the same object as mDatas, clearing empties both
        // lists, so the adapter ends up with no items.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {
        ComparableContact user = mDatas.get(position);
        mHelper.setHeadView(holder.imgAvatar, user.getUserId(), user.getAppKey(), true);
        // The listener captures the position at bind time. A new one is set on every bind, so a
        // recycled avatar reports the row it currently shows, and nothing is reported while no
        // listener is set.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent for its layout params but not attached,
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_member_avatar, parent, false);
        StudentViewHolder viewHolder = new StudentViewHolder(view);
        return viewHolder;
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgAvatar;

        public StudentViewHolder(View itemView) {
            super(itemView);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        }
    }

    /**
     * 为点击事件自定义一个接口：
     */
    public interface onItemClickListener {
        /**
         * Receives the adapter position of the tapped avatar, as captured when that row was last
         * bound.
         */
        public void onItemClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


}
