/*
 * Shows tribe members as round avatars in a RecyclerView and reports avatar taps by position. One
 * YWContactHeadLoadHelper, created in the constructor, loads every head image from the member's
 * user id and app key. setList refills the constructor's list in place and redraws every row, so
 * the list the caller passed in changes as well.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberRecyclerAdapter extends RecyclerView.Adapter<MemberRecyclerAdapter.StudentViewHolder> {
    private List<YWTribeMember> mDatas; //数据列表

    private Context mContext;

    private LayoutInflater inflater; //布局加载器

    private MemberRecyclerAdapter.onItemClickListener onItemClickListener; //item中view的监听事件

    /**
     * Created once and reused for every bind; its construction casts the context to Activity, so
     * the adapter must be built with an Activity.
     */
    private YWContactHeadLoadHelper mHelper;

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(MemberRecyclerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 构造方法
     */
    public MemberRecyclerAdapter(List<YWTribeMember> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mHelper = new YWContactHeadLoadHelper((Activity)mContext, null);
    }

    /**
     * Clears and refills the held list object instead of replacing it, then rebinds all rows.
     */
    public void setList(List<YWTribeMember> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing on size.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 绑定view, 将数据填充到createViewHolder创建好的viewHolder中。
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {
        YWTribeMember user = mDatas.get(position);

        // Each bind asks the shared helper for the head by user id and app key, so a recycled
        // avatar view is redrawn for its new member.
        mHelper.setHeadView(holder.imgAvatar, user.getUserId(), user.getAppKey(), true);


        //单击事件
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 创建并填充item的View
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_member_avatar, parent, false);

        StudentViewHolder viewHolder = new StudentViewHolder(view);

        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, so rows have no stable ids of their own.
        return super.getItemId(position);
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView imgAvatar;

        public StudentViewHolder(View itemView) {
            super(itemView);

            // The avatar view is both the image target and the only click target in the row.
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
