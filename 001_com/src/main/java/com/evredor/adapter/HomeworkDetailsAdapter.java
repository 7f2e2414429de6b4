/*
 * Turns a list of homework replies into RecyclerView rows from item_homework_comment. Each row
 * shows the author's avatar, name and relative time, plus an optional voice clip and comment line.
 * MyHolderView looks up the row's views once, and onBindViewHolder fills them from the Reply at
 * that position. Tapping the avatar opens UserInfoDetailsActivity for the reply's author. Tapping
 * anywhere else on the row passes the holder's position to the MyItemClickListener given to the
 * constructor.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.Reply;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.PlayVoiceView;

import java.util.List;

public class HomeworkDetailsAdapter extends RecyclerView.Adapter<HomeworkDetailsAdapter.MyHolderView> {
    /**
     * The list is kept by reference, not copied, so the caller must notify the adapter after
     * changing it. It must not be null, since getItemCount reads its size.
     */
    private List<Reply> mList;
    private Context context;
    private final String THANK_REPLY = "TAK-HO-THANK"; // 感谢点赞回复为固定值"TAK-HO-THANK"

    public HomeworkDetailsAdapter(Context context, List<Reply> mDataset, MyItemClickListener listener) {
        this.mList = mDataset;
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homework_comment, parent, false);
        MyHolderView holder = new MyHolderView(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, final int position) {
        Reply bean = mList.get(position);
        // A null reply leaves the recycled row exactly as it was last bound, so stale name, time
        // and comment stay visible. getAuthor() is assumed non-null below.
        if (bean == null) {
            return;
        }

        // A non-empty photo URL is first passed through ImageOptimizeUtils with the size and webp
        // arguments shown, and default_avatar is used as both placeholder and error image. An
        // empty photo sets the default directly, so a recycled row never keeps the previous
        // author's picture.
        if (!TextUtils.isEmpty(bean.getAuthor().getPhoto())) {
            String photoUrl = ImageOptimizeUtils.getOptimizeUrl(context, bean.getAuthor().getPhoto(), 0, 70, 70, "webp");
            ImageLoader.show(context, photoUrl, R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);
        } else {
            holder.imgAvatar.setImageResource(R.drawable.default_avatar);
        }
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is checked against the current list size. A
                // list that has shrunk since binding then does nothing instead of throwing.
                if (position > -1 && position < mList.size()) {
                    Intent intent = new Intent(context, UserInfoDetailsActivity.class);
                    intent.putExtra("other_user_id", mList.get(position).getAuthor().getUser_id());
                    context.startActivity(intent);
                }
            }
        });
        // The signed-in user's own replies show the localized Me string instead of a nickname.
        // equals is called on the getUserId_2 result, so that value must not be null.
        if (KuyuApplication.getUserId_2().equals(bean.getAuthor().getUser_id())) {
            holder.tvName.setText(context.getString(R.string.Me));
        } else {
            holder.tvName.setText(bean.getAuthor().getNickname());
        }
        holder.tvCreateTime.setText(TimeUtils.timeToShow(bean.getCreated_at()));

        // Builds the comment text. A reply to nickname Ann with comment Hi becomes the reply
        // string, then "Ann: ", then "Hi".
        StringBuilder builder = new StringBuilder();
        if (bean.getTo_user() != null && !TextUtils.isEmpty(bean.getTo_user().getNickname())) {
            builder.append(context.getString(R.string.reply)).append(bean.getTo_user().getNickname()).append(": ");
        }
        // 感谢点赞回复为固定值"TAK-HO-THANK"
        if (THANK_REPLY.equals(bean.getComment())) {
            // The amount 1 fills the placeholder in the thank_xx_coin string.
            builder.append(String.format(context.getString(R.string.thank_xx_coin), "1"));
        } else {
            builder.append(bean.getComment());
        }
        // The voice view is shown or hidden on every bind, so a recycled row never keeps a clip
        // from an earlier reply.
        if (TextUtils.isEmpty(bean.getSound())) {
            holder.plPlayVoiceView.setVisibility(View.GONE);
        } else {
            holder.plPlayVoiceView.setVisibility(View.VISIBLE);
            holder.plPlayVoiceView.setTime(bean.getSound_time());
            holder.plPlayVoiceView.setSoundUrl(bean.getSound());
        }
        // An empty builder hides the comment view, so a reply with only a voice clip shows no
        // blank line.
        if (TextUtils.isEmpty(builder)) {
            holder.tvComment.setVisibility(View.GONE);
        } else {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(builder.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views so that binding needs no layout lookups. The whole row is registered
     * as its own click listener.
     */
    public class MyHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgAvatar;
        private TextView tvName;
        private TextView tvLoacation;
        private TextView tvCreateTime;
        private PlayVoiceView plPlayVoiceView;
        private TextView tvComment;

        public MyHolderView(View itemView) {
            super(itemView);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            plPlayVoiceView = (PlayVoiceView) itemView.findViewById(R.id.pl_play_voice_view);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            itemView.setOnClickListener(this);
        }

        public int pos;

        @Override
        public void onClick(View v) {
            // The position comes from the holder at tap time, not from the bind-time value that
            // the avatar listener captures. With no listener set, row taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    public MyItemClickListener itemClickListener;

    public interface CallBack {
        void onAvatarClick();
    }
}
