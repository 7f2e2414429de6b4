/*
 * Lists course comments, each with the author's avatar, verification badge, nickname, relative
 * time and an expandable comment body. The expanded or collapsed state is stored on each
 * CourseCommentBean, so it survives recycling: binding reads isExpand, and the expand listener
 * writes it back. Tapping an avatar opens UserInfoDetailsActivity for that comment's user. setSize
 * can cap how many comments are shown.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.bean.CourseCommentBean;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.evredor.view.ExpandableTextView;

import java.util.List;

public class UserCourseCommentRecyclerAdapter extends RecyclerView.Adapter<UserCourseCommentRecyclerAdapter.MyViewHolder> {

    private Context context;
    private List<CourseCommentBean> data;
    /**
     * -1 means no cap; getItemCount applies the cap only when it is above zero.
     */
    private int  maxSize=-1;
    public UserCourseCommentRecyclerAdapter(Context context, List<CourseCommentBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_user_comment,null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgAvatar, imgIdentified;
        private TextView tvUserName, tvTime;
        private ExpandableTextView tvContent;
        public MyViewHolder(View itemView) {
            super(itemView);
            imgAvatar=(ImageView)itemView.findViewById(R.id.img_avatar);
            imgIdentified=(ImageView)itemView.findViewById(R.id.img_identified);
            tvUserName=(TextView)itemView.findViewById(R.id.tv_user_name);
            tvTime=(TextView)itemView.findViewById(R.id.tv_time);
            tvContent=(ExpandableTextView)itemView.findViewById(R.id.tv_content);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CourseCommentBean bean=data.get(position);

        // The badge is shown only when Passed_authen is exactly 1; any other value hides it.
        if(1 == bean.getUser().getPassed_authen()){
            holder.imgIdentified.setVisibility(View.VISIBLE);
        }else{
            holder.imgIdentified.setVisibility(View.GONE);
        }
        ImageLoader.show(context,bean.getUser().getPhoto(),R.drawable.default_avatar,R.drawable.default_avatar, holder.imgAvatar,false);
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; the range check covers a list that
                // has shrunk since, and a failed lookup is swallowed, so the tap does nothing.
                if (position>-1&&position<data.size()) {
                    try {
                        Intent intent=new Intent(context, UserInfoDetailsActivity.class);
                        intent.putExtra("other_user_id",data.get(position).getUser().getUser_id());
                        context.startActivity(intent);
                    }catch (NullPointerException e){

                    }catch (ArrayIndexOutOfBoundsException e){

                    }
                }

            }
        });
        holder.tvUserName.setText(bean.getUser().getNickname());
        // created_on is in seconds and is cast to long before multiplying by 1000, so the product
        // cannot overflow int; for example, 3,000,000 * 1000 exceeds the int maximum of
        // 2,147,483,647.
        holder.tvTime.setText(TimeUtils.timeToShow(((long)bean.getCreated_on())*1000));

        if(bean.isExpand()){
            // Restores the stored state before the text is set: 1 for expanded, 0 for collapsed.
            holder.tvContent.setExpandState(1);
        }else{
            holder.tvContent.setExpandState(0);
        }
        holder.tvContent.setText(bean.getComment(), TextView.BufferType.NORMAL);
        holder.tvContent.setExpandListener(new ExpandableTextView.OnExpandListener(){
            @Override
            public void onExpand(ExpandableTextView view) {
                if(position>=0&&position<data.size()){
                    // Writes the new state back to the bean at the captured position, skipping it
                    // when that position is out of range, so a later bind restores it.
                    data.get(position).setExpand(true);
                }
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                if(position>=0&&position<data.size()){
                    data.get(position).setExpand(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // maxSize only caps the count, never exceeds the data
        return maxSize>0?Math.min(maxSize, data.size()):data.size();
    }
    /**
     * Any size above zero caps the list; zero or a negative value removes the cap.
     */
    public void setSize(int size){
        maxSize=size;

    }
}
