/*
 * Feeds partner avatars and names into a tag cloud through TagsAdapter, showing at most the first
 * 30 entries. Each getView call inflates a fresh item view, loads the partner's photo and shows
 * the nickname, or a formatted default name from the talkmate id when the nickname is blank.
 * getPopularity and onThemeColorChanged give the cloud a weight and a fade for each tag.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.im.PartnersInfoBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.tagCloud.TagsAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ViewTagsAdapter extends TagsAdapter {

    private List<PartnersInfoBean> list = new ArrayList<>();

    public ViewTagsAdapter(List<PartnersInfoBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Caps the count at 30, so a list of 45 partners shows only positions 0 to 29; an empty
        // list gives 0.
        if (list.size() == 0) {
            return 0;
        } else {
            return list.size() <= 30 ? list.size() : 30;
        }
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {


        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_message, parent, false);

        holder.imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
        holder.tvName = (TextView) view.findViewById(R.id.tv_name);

        view.setTag(holder);

        PartnersInfoBean partnersInfoBean = list.get(position);

        ImageLoader.show(context, partnersInfoBean.getPhoto(), holder.imgAvatar, false);
        // Trimming first means a nickname made only of spaces also falls back to the default name.
        if (!TextUtils.isEmpty(partnersInfoBean.getNickname().trim())) {
            holder.tvName.setText(partnersInfoBean.getNickname());
        } else {
            holder.tvName.setText(String.format(context.getString(R.string.default_user_nickname), partnersInfoBean.getTalkmate_id()));
        }

        return view;
    }


    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Spreads popularity over 0 to 4 by position, so position 7 gets 2 and position 10 gets 0.
        return position % 5;
    }

    @Override
    public void onThemeColorChanged(View view, int position, float themeColor) {
        // The theme colour value is applied directly as the view's alpha.
        view.setAlpha(themeColor);
    }

    public static class ViewHolder {
        private CircleImageView imgAvatar;
        private TextView tvName;
    }
}
