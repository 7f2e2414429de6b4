/*
 * Lists members of a course who are waiting for approval. Each row shows avatar, nickname, gender
 * icon, phone number and application time. Rows reuse a view holder stored in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.CourseEditMember;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * 待审核的课程成员申请：头像、昵称、性别、电话、申请时间；审核由列表的侧滑菜单完成
 */
public class AuditingMemberAdapter extends BaseAdapter {
    private final Context context;
    private final List<CourseEditMember> list;

    public AuditingMemberAdapter(Context context, List<CourseEditMember> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check here: the list only asks for positions below getCount, which is 0 for a
        // null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates the assistant/leader row layout; tvSign exists in it but is hidden for
            // every row below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assistant_regiment_leader, parent, false);
            holder.imgAvatar = convertView.findViewById(R.id.img_avatar);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvContact = convertView.findViewById(R.id.tv_contact);
            holder.imgSex = convertView.findViewById(R.id.img_sex);
            holder.tvDate = convertView.findViewById(R.id.tv_date);
            holder.tvSign = convertView.findViewById(R.id.tv_sign);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseEditMember member = list.get(position);
        // The default avatar is used both while loading and when loading fails.
        ImageLoader.show(context, member.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);
        holder.tvName.setText(member.getNickname());
        holder.tvContact.setText(member.getPhonenumber());
        // Any member for whom isMale() is false gets the female icon.
        holder.imgSex.setImageResource(member.isMale() ? R.drawable.gender_male : R.drawable.gender_female);
        // The empty-string prefix turns whatever getTimeByLan returns into text.
        holder.tvDate.setText("" + DateUtils.getTimeByLan(member.getCreated_time()));
        // INVISIBLE rather than GONE keeps the sign view's space, so row layouts stay aligned.
        holder.tvSign.setVisibility(View.INVISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imgAvatar;
        TextView tvName;
        TextView tvContact;
        ImageView imgSex;
        TextView tvDate;
        TextView tvSign;
    }
}
