/*
 * Lists card comments in a RecyclerView, one row per comment and nothing when the list is empty.
 * Each row shows the nickname (or a default), comment text, creation time and avatar. Tapping the
 * avatar opens that user's profile.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class NewCardCommentAdapter extends RecyclerView.Adapter<NewCardCommentAdapter.Holder> {

    private List<CardCommentsBean> mList;
    private Context mContext;

    public NewCardCommentAdapter(Context mContext, List<CardCommentsBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_card_comment, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The list is read at bind time, so callers must notify the adapter after changing it.
        CardCommentsBean bean = mList.get(position);
        // An empty nickname falls back to the default nickname string, formatted with an empty
        // argument.
        if (TextUtils.isEmpty(bean.getUser().getNickname())) {
            holder.tvName.setText(String.format(mContext.getString(R.string.default_user_nickname), ""));
        } else {
            holder.tvName.setText(bean.getUser().getNickname());
        }
        holder.tvContent.setText(bean.getComment());
        // created_on is in seconds, and multiplying by 1000 gives milliseconds for TimeUtils, so 2
        // becomes 2000 ms.
        holder.tvTime.setText(TimeUtils.timeToShow(bean.getCreated_on() * 1000l));
        ImageLoader.show(mContext, bean.getUser().getPhoto(), holder.imgAvatar, false);
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; the check skips taps if the list
                // has since shrunk below it.
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                //进入用户信息界面
                UserHomeDetailActivity.start(mContext, mList.get(position).getUser().getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTime;

        public TextView tvName;

        public TextView tvContent;

        public ImageView imgAvatar;

        /**
         * Looks the four views up once per holder so binds don't have to search the layout again.
         */
        public Holder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
        }
    }
}
