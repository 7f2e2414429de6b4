/*
 * Binds a list of course members to list rows that show an avatar, nickname, phone number, gender
 * icon, join date and a role badge. getView recycles rows through a ViewHolder stored in the view
 * tag and rebinds every field and listener on each call. Tapping the avatar opens
 * UserHomePageActivity for that member. Tapping the phone number hands the number to the Callback.
 * The constructor keeps the caller's list by reference, so getCount and getView always read its
 * current contents.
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
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.CourseEditMember;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;

public class RegularMemberAdapter extends BaseAdapter {
    private Context context;
    private RegularMemberAdapter.Callback callback;
    /**
     * The constructor replaces this default, so callers must pass a non-null list or getCount will
     * throw.
     */
    private ArrayList<CourseEditMember> list = new ArrayList<>();

    /**
     * Receives the phone number of the tapped row; what happens next is up to the implementer.
     */
    public interface Callback {
        void onItemClick(String number);
    }

    public RegularMemberAdapter(Context context, ArrayList<CourseEditMember> list, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Role 0 maps to view type 0 and every other role to type 1, which matches the 2 returned by
     * getViewTypeCount. Both types inflate the same layout, so a recycled view is only reused
     * within the same role group.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getRole() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegularMemberAdapter.ViewHolder holder = null;
        // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new RegularMemberAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assistant_regiment_leader, parent, false);
            holder.imgAvatar = (ImageView) convertView.findViewById(R.id.img_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvContact = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.imgSex = (ImageView) convertView.findViewById(R.id.img_sex);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvSign = (TextView) convertView.findViewById(R.id.tv_sign);
            convertView.setTag(holder);
        } else {
            holder = (RegularMemberAdapter.ViewHolder) convertView.getTag();
        }

        // Final so the listeners below capture this row's member. Because listeners are set again
        // on every bind, a recycled row never keeps a previous member as its click target.
        final CourseEditMember member = list.get(position);

        ImageLoader.show(context, member.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (ClickCheckUtils.isFastClick(1000)) {
                    return;
                }
                Intent intent = new Intent(context, UserHomePageActivity.class);
                // The home page reads the member id under the key "other_user_id".
                intent.putExtra("other_user_id", member.getUser_id());
                context.startActivity(intent);
            }
        });
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(member.getPhonenumber());
            }
        });

        // Every branch sets visibility, so a recycled row that showed a badge is cleared. Roles
        // other than 1 and 2 use INVISIBLE rather than GONE, so the badge keeps its space and rows
        // line up.
        if (member.getRole() == 2) {  // 2->团长，1->助理团长
            holder.tvSign.setVisibility(View.VISIBLE);
            holder.tvSign.setText(context.getResources().getString(R.string.regiment_leader));
        } else if (member.getRole() == 1) {
            holder.tvSign.setVisibility(View.VISIBLE);
            holder.tvSign.setText(context.getResources().getString(R.string.assistant_regiment_leader));
        } else {
            holder.tvSign.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText(member.getNickname());
        holder.tvContact.setText(member.getPhonenumber());
        holder.imgSex.setImageResource(member.isMale() ?
                R.drawable.gender_male : R.drawable.gender_female);
        // The string concatenation turns whatever getTimeByLan returns into a String before
        // setText.
        holder.tvDate.setText("" + DateUtils.getTimeByLan(member.getCreated_time()));

        return convertView;
    }

    /**
     * Caches the six child views of one row.
     */
    private class ViewHolder {
        private ImageView imgAvatar;
        private TextView tvName;
        private TextView tvContact;
        private ImageView imgSex;
        private TextView tvDate;
        private TextView tvSign;
    }
}
