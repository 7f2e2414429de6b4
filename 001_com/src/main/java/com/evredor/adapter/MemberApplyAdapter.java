/*
 * Lists users who have applied to join a group, with nickname, location and avatar. The owner
 * approves an applicant by tapping that row's agree button, which passes the request back to the
 * owning TMemberApplyFragment. Applicants who are already audited show a status plate instead of
 * the button. Tapping an avatar opens that user's profile.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.fragments.group.TMemberApplyFragment;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class MemberApplyAdapter extends BaseAdapter {

    private List<Creator> audit;
    private final Context mContext;
    /**
     * Kept as the concrete fragment type so the agree button can call audit_student on it.
     */
    private final TMemberApplyFragment fragment;


    public MemberApplyAdapter(Context mContext, List<Creator> audit, Fragment fragment) {
        super();
        this.mContext = mContext;
        this.audit = audit;
        // The fragment passed in must be a TMemberApplyFragment; any other fragment makes this
        // cast throw ClassCastException during construction.
        this.fragment = (TMemberApplyFragment) fragment;
    }

    public int getCount() {
        // A null or empty list gives zero rows, so getView is never asked for a position in that
        // case.
        return (audit != null && audit.size() > 0) ? audit.size() : 0;
    }

    public Object getItem(int position) {
        return audit.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {

        TextView tv_nick, tv_status, tv_agree, tv_agree_status, tv_location;
        ImageView icon;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fm_member_item, parent, false);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.t1);
            holder.tv_location = (TextView) convertView.findViewById(R.id.t4);
            holder.tv_status = (TextView) convertView.findViewById(R.id.t2);
            holder.tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
            holder.tv_agree_status = (TextView) convertView.findViewById(R.id.tv_agree_plate);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Creator item = audit.get(position);
        holder.tv_nick.setText(item.getNickname());
        holder.tv_location.setText(item.getLocationNames());
        ImageLoader.show(mContext, item.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.icon, false);
        // Both branches set both views, so a recycled row never keeps the button or plate of the
        // applicant it showed before.
        if (item.isAudit()) {
            holder.tv_agree_status.setVisibility(View.VISIBLE);
            holder.tv_agree.setVisibility(View.GONE);
        } else {
            holder.tv_agree_status.setVisibility(View.GONE);
            holder.tv_agree.setVisibility(View.VISIBLE);
        }
        holder.tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row position and user id, with "1" as the audit value; the position
                // is captured at bind time and matches the list index as of that bind.
                fragment.audit_student(position, item.getUser_id(), "1");
            }
        });
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInfoDetailsActivity.class);
                intent.putExtra("other_user_id", item.getUser_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
