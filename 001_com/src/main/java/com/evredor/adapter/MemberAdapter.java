/*
 * Lists the members who have joined a group, showing each one's nickname, avatar and formatted
 * join time. Tapping an avatar opens that member's profile. getView keeps the row's views in a
 * holder stored as the view's tag, so each row is inflated once and only rebound while scrolling.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount
     * treats null as zero rows.
     */
    private List<Creator> joined=new ArrayList<>();
    private final Context mContext;



    public MemberAdapter(Context mContext, List<Creator> audit){
        super();
        this.mContext = mContext;
        this.joined = audit;
    }

    public int getCount() {
        return(joined != null && joined.size()> 0) ? joined.size() : 0;
    }
    public Object getItem(int position) {
        return joined.get(position);
    }
    public long getItemId(int position) {
        return 0;
    }
    private class ViewHolder{

        TextView tv_nick,tv_status,tv_agree,tv_agree_status,tv_location;
        ImageView icon;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are cached in a new holder.
        if (convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fm_member_item2, parent,false);
            holder.tv_nick=(TextView)convertView.findViewById(R.id.t1);
            holder.tv_location=(TextView)convertView.findViewById(R.id.t4);
            holder.tv_status=(TextView)convertView.findViewById(R.id.t2);
            holder.tv_agree_status=(TextView)convertView.findViewById(R.id.tv_agree_plate);
            holder.icon=(ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        final Creator item=joined.get(position);
        holder.tv_nick.setText(item.getNickname());
        // The location field is hidden for every joined member, and the join-time plate is made
        // visible on every bind.
        holder.tv_location.setVisibility(View.GONE);
        ImageLoader.show(mContext, item.getPhoto(), R.drawable.default_avatar , R.drawable.default_avatar, holder.icon,false);
            holder.tv_agree_status.setVisibility(View.VISIBLE);
            // The join time is formatted by DateUtils.getTimeByLan and given a trailing newline
            // before it is put into the xx_join string.
            holder.tv_agree_status.setText(String.format(mContext.getString(R.string.xx_join), DateUtils.getTimeByLan(item.getJoin_time())+"\n"));
        // The listener is replaced on every bind, so a recycled row opens the profile of the
        // member it now shows, passing the user id as the other_user_id extra.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInfoDetailsActivity.class);
                intent.putExtra("other_user_id",item.getUser_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
