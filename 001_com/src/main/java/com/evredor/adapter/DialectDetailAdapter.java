/*
 * Shows a grid of course members, each cell with an avatar, a nickname and a leader badge, and
 * opens a member's home page when the avatar is tapped. Cells are recycled through a ViewHolder
 * stored as the view's tag. Avatar and content widths come from getPX so that six columns fit
 * across the screen.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.CourseEditMember;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;
import com.evredor.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DialectDetailAdapter extends BaseAdapter {

    private List<CourseEditMember> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    public DialectDetailAdapter(List<CourseEditMember> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * When a recycled view is passed in, its holder is reused from the tag. Sizing via getPX is
     * applied only at inflation, because a recycled cell already has it.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_regiment_leader, viewGroup, false);
            holder.imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            holder.tvSign = (TextView) view.findViewById(R.id.tv_sign);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.imgDefaultName = (ImageView) view.findViewById(R.id.img_default_name);
            holder.llContent = (LinearLayout) view.findViewById(R.id.ll_content);

            ViewUtils.setView(holder.imgAvatar, getPX(), getPX());
            ViewUtils.setView(holder.llContent, getPX(), 0);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CourseEditMember member = list.get(i);
        // Fallback avatars depend on the system language; any member for whom isMale is false gets
        // the female default.
        int defaultMaleAvatar = SysUtils.isSysLangZh() ? R.drawable.img_male_avatar : R.drawable.img_male_avatar_en;
        int defaultFemaleAvatar =  SysUtils.isSysLangZh() ? R.drawable.img_female_avatar : R.drawable.img_female_avatar_en;
        if (member.isMale()) {
            // An empty photo loads the default drawable directly instead of a URL with
            // placeholders.
            if (!TextUtils.isEmpty(member.getPhoto())) {
                ImageLoader.show(context, member.getPhoto(), defaultMaleAvatar, defaultMaleAvatar, holder.imgAvatar, false);
            } else {
                ImageLoader.show(context, defaultMaleAvatar, holder.imgAvatar, false);
            }
        } else {
            if (!TextUtils.isEmpty(member.getPhoto())) {
                ImageLoader.show(context, member.getPhoto(), defaultFemaleAvatar, defaultFemaleAvatar, holder.imgAvatar, false);
            } else {
                ImageLoader.show(context, defaultFemaleAvatar, holder.imgAvatar, false);
            }
        }
        // Without a nickname, the text view is hidden and a placeholder image is shown in its
        // place.
        if (!TextUtils.isEmpty(member.getNickname())) {
            holder.imgDefaultName.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(member.getNickname());
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.imgDefaultName.setVisibility(View.VISIBLE);
        }

        // Role 2 shows the regiment leader badge and role 1 the assistant badge. Any other role
        // keeps the badge INVISIBLE rather than GONE, so the cell keeps its layout space.
        if (member.getRole() == 2) {
            holder.tvSign.setVisibility(View.VISIBLE);
            holder.tvSign.setText(context.getResources().getString(R.string.regiment_leader));
        } else if (member.getRole() == 1) {
            holder.tvSign.setVisibility(View.VISIBLE);
            holder.tvSign.setText(context.getResources().getString(R.string.assistant_regiment_leader));
        } else {
            holder.tvSign.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on each bind so that a recycled avatar points at the current
        // member. Taps do nothing when the user id is empty or when ClickCheckUtils reports a fast
        // click for the 500 argument.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(member.getUser_id()) && !ClickCheckUtils.isFastClick(500)) {
                    Intent intent = new Intent(context, UserHomePageActivity.class);
                    intent.putExtra("other_user_id", member.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    public class ViewHolder {
        private CircleImageView imgAvatar;
        private ImageView imgDefaultName;
        private LinearLayout llContent;
        private TextView tvSign;
        private TextView tvName;
    }

    /**
     * Cell width in pixels for a six-column row with seven gaps of the margin_10 value converted
     * from dp. For a 1080 px screen and a 30 px gap: (1080 - 7*30) / 6 = 145.
     */
    public int getPX() {
        int paddingPx = DensityUtils.dip2px(context, context.getResources().getInteger(R.integer.margin_10));
        int PX = (DensityUtils.getScreenWidth() - paddingPx * 7) / 6;
        return PX;
    }
}
