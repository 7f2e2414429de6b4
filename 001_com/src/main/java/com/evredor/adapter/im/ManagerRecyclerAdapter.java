/*
 * Lists group creators as round avatars in a RecyclerView and reports avatar taps by position.
 * setList refills the list passed to the constructor in place, so the caller's list changes too,
 * and then redraws every row. Each photo comes from the Creator's getPhoto through ImageLoader,
 * with default_avatar as the placeholder.
 */
package com.evredor.adapter.im;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ManagerRecyclerAdapter extends RecyclerView.Adapter<ManagerRecyclerAdapter.StudentViewHolder> {
    /**
     * Shared with the caller: setList clears and refills this same object rather than swapping in
     * a new one.
     */
    private List<Creator> mDatas; //数据列表

    private Context mContext;

    private LayoutInflater inflater;

    private onItemClickListener onItemClickListener; //item中view的监听事件

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(ManagerRecyclerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 构造方法
     *
     * @param mDatas
     */
    public ManagerRecyclerAdapter(List<Creator> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<Creator> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        // Rebinds every row, not only the changed ones, since no finer change is reported.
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
        Creator user = mDatas.get(position);
        ImageLoader.show(mContext, user.getPhoto(),R.drawable.default_avatar, holder.imgAvatar, false);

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

            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
