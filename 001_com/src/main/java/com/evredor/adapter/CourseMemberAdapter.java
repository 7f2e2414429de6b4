/*
 * Backs an AdapterView with one cell per CourseEditMember plus one trailing add-member cell.
 * Member cells load a photo and nickname and open the user's details on tap. The last cell shows
 * an add icon and opens DialectDetailActivity for courseCode. Both cell kinds share one layout and
 * one ViewHolder, so getView resets every property that differs between them. Cell size comes from
 * getPX, and taps are dropped when ClickCheckUtils.isFastClick(1000) reports a fast click.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.Developer.DialectDetailActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.bean.CourseEditMember;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseMemberAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType and checked in getView to pick the member or
     * add-cell branch.
     */
    private static final int NORMAI_VIEW = 0;
    private static final int ADD_VIEW = 1;

    private Context context;
    private LayoutInflater inflater;
    private List<CourseEditMember> list = new ArrayList<CourseEditMember>();

    /**
     * When empty, tapping the add cell does nothing.
     */
    private String courseCode = "";

    public CourseMemberAdapter(List<CourseEditMember> list,Context context,String courseCode) {

        this.courseCode = courseCode;

        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    // one extra cell at the end for the add-member button
    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // With 3 members, positions 0 to 2 keep their own ids and position 3, the add cell, gets
        // id 2. With an empty list the add cell gets -1.
        return position < list.size()  ? position : list.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position == list.size() is the add cell, since getCount adds exactly one.
        return position < list.size()  ? NORMAI_VIEW : ADD_VIEW;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Sizing is done only when a view is first inflated; recycled views keep the size set
        // here, which is the same for every cell.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_add_member, null);
            holder.imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);

            // The avatar is a getPX by getPX square, and the name label gets the same width.
            ViewUtils.setView(holder.imgAvatar,getPX(), getPX());
            ViewUtils.setView(holder.tvName, getPX(), 0);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets visibility, border and click listener, because a recycled view may last
        // have shown the other kind of cell.
        if(getItemViewType(position) == NORMAI_VIEW){
            final CourseEditMember member = list.get(position);

            ImageLoader.show(context, member.getPhoto(), R.drawable.img_male_avatar,
                    R.drawable.img_male_avatar, holder.imgAvatar, false);

            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(member.getNickname());

            holder.imgAvatar.setBorderColor(Color.parseColor("#cacaca"));

            holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Members without a user id can't be opened.
                    if(TextUtils.isEmpty(member.getUser_id()))
                        return;

                    if (ClickCheckUtils.isFastClick(1000)) {
                        return;
                    }

                    Intent intent = new Intent(context, UserInfoDetailsActivity.class);
                    intent.putExtra("other_user_id",member.getUser_id());
                    context.startActivity(intent);
                }
            });


        }else{

            ImageLoader.show(context, R.drawable.img_add_member,
                    R.drawable.img_add_member, R.drawable.img_add_member, holder.imgAvatar, false);

            holder.tvName.setVisibility(View.INVISIBLE);

            // A fully transparent border hides the ring around the add icon.
            holder.imgAvatar.setBorderColor(Color.parseColor("#00000000"));

            holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(TextUtils.isEmpty(courseCode))
                        return;

                    if (ClickCheckUtils.isFastClick(1000)) {
                        return;
                    }
                    Intent intent = new Intent(context, DialectDetailActivity.class);
                    intent.putExtra("course_code", courseCode);
                    // An empty province icon is passed along with the course code.
                    intent.putExtra("province_icon", "");

                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    public class ViewHolder {
        private CircleImageView imgAvatar;
        private TextView tvName;
    }

    /**
     * One sixth of the screen width left after 70dp. For example, on a 1080px screen where dip2px
     * gives 210, this is (1080 - 210) / 6 = 145px.
     */
    public int getPX() {
        int pSelf = (DensityUtils.getScreenWidth() - DensityUtils.dip2px(context, 70)) / 6;
        return pSelf;
    }
}
