/*
 * Lists talkers with a 1-based rank number. The first six rows, positions 0 to 5, show the
 * talker's nickname and photo. Every later row shows a join-talker label and an add icon instead.
 * The bold face is loaded from assets once, in the constructor, and reused on every bind.
 */
package com.evredor.course.ui.adapter.talk;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.course.model.talk.TalkerInfoBean;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalkerListAdapter extends BaseQuickAdapter<TalkerInfoBean, BaseViewHolder> {

    private Typeface boldTypeface;
    private Context context;

    public TalkerListAdapter(Context context) {
        super(R.layout.item_talker);
        this.context = context;
        this.boldTypeface = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkerInfoBean item) {
        // The rank comes from the item's index in the data list. For example, index 5 shows "6"
        // with the talker's details, while index 6 shows "7" with the join label.
        int position = getItemPosition(item);
        helper.setText(R.id.tvPosition, String.valueOf(position + 1));
        TextView tvName = helper.getView(R.id.tvName);
        CircleImageView imgAvatar = helper.getView(R.id.imgAvatar);
        tvName.setTypeface(boldTypeface);
        if (position < 6) {
            tvName.setText(item.getNickname());
            ImageLoader.show(context, item.getPhoto(), imgAvatar, false);
        } else {
            tvName.setText(context.getResources().getString(R.string.join_talker));
            imgAvatar.setImageResource(R.drawable.icon_talker_add);
        }
    }
}
