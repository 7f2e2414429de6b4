/*
 * Lists users who liked something, one row each with a round 40dp avatar and a nickname, all built
 * in code. getView reuses any LinearLayout it is handed and finds the avatar and the name by child
 * index 0 and 1. Building and binding must therefore keep that child order, or the casts fail.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.bean.PraiseUsers;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 点赞的人：头像 + 昵称
 */
public class SinglePraiseUserAdapter extends BaseAdapter {
    private final Context context;
    private final List<PraiseUsers> datas;

    public SinglePraiseUserAdapter(Context context, List<PraiseUsers> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks for a row and getItem and getView
        // are not reached.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // The instanceof check also covers a null convertView, which then gets a freshly built
        // row.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtils.dip2px(context, 12);
            // Vertical padding is half the horizontal padding: 12dp at the sides, 6dp at the top
            // and bottom.
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = DensityUtils.dip2px(context, 40);
            row.addView(new CircleImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView tvName = new TextView(context);
            tvName.setPadding(padding, 0, 0, 0);
            tvName.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            row.addView(tvName);
        }
        PraiseUsers user = datas.get(position);
        // Avatar and nickname are bound on every call, reused rows included, so a recycled row
        // always shows this position's user.
        ImageLoader.show(context, user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, (CircleImageView) row.getChildAt(0), false);
        ((TextView) row.getChildAt(1)).setText(user.getNickname());
        return row;
    }
}
