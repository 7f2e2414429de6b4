/*
 * Shows a card's comments in a RecyclerView, or a single placeholder row when the list is empty.
 * Each comment row gets the author's name (with a fallback), avatar, relative time and rich text.
 * setFeedContent adds an "@name" prefix for replies and wires mention, topic and link callbacks
 * into FeedSimpleTextView. Tapping the avatar or an @mention opens that user's profile. Tapping
 * the row goes to the optional CommentClickListener, with a 500 ms repeat-click guard. The list is
 * held by reference, so size checks and empty handling always follow its current contents.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.mentionviews.FeedSimpleTextView;
import com.evredor.view.mentionviews.listener.SpanAtUserCallBack;
import com.evredor.view.mentionviews.listener.SpanTopicCallBack;
import com.evredor.view.mentionviews.listener.SpanUrlCallBack;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class CardCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private CommentClickListener mCommentClickListener;

    /**
     * The caller's list is kept as is, so changes made by the caller show up once the adapter is
     * notified.
     */
    private List<CardCommentsBean> mList;
    private Context mContext;

    /**
     * View types: TYPE_NORMAL for comment rows, TYPE_EMPTY for the single placeholder row.
     */
    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_EMPTY = 1;

    public CardCommentAdapter(Context mContext, List<CardCommentsBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type picks the layout, and with it the holder class that onBindViewHolder casts
        // to.
        if (i == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_comment, viewGroup, false);
            return new Holder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_empty, viewGroup, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The placeholder row has nothing to bind, and mList.get(0) would fail on an empty list.
        if (getItemViewType(i) == TYPE_NORMAL) {
            Holder holder = (Holder) viewHolder;
            CardCommentsBean bean = mList.get(i);
            // An empty nickname falls back to the default nickname string, formatted with an empty
            // argument.
            if (TextUtils.isEmpty(bean.getUser().getNickname())) {
                holder.tvName.setText(String.format(mContext.getString(R.string.default_user_nickname), ""));
            } else {
                holder.tvName.setText(bean.getUser().getNickname());
            }
            holder.tvContent.setText(bean.getComment());
            // Replaces the plain comment text with rich text that carries the reply prefix and
            // mention spans.
            setFeedContent(bean, holder.tvContent);
            holder.tvTime.setText(DateUtils.getTimeByLimit(bean.getCreated_on()));
            ImageLoader.show(mContext, bean.getUser().getPhoto(), holder.imgAvatar, false);
            // The position i is captured when the row is bound, so the check below guards against
            // the list having shrunk since then.
            holder.imgAvatar.setOnClickListener(v -> {
                if (i < 0 || i >= mList.size()) {
                    return;
                }
                //进入用户信息界面
                UserHomeDetailActivity.start(mContext, mList.get(i).getUser().getUser_id());
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row for the placeholder: 0 comments give 1 row, 3
        // comments give 3 rows.
        return mList.size() == 0 ? 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type: all rows are TYPE_EMPTY while the list is empty, otherwise
        // all are TYPE_NORMAL.
        return mList.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView tvTime;

        public TextView tvName;

        public FeedSimpleTextView tvContent;

        public ImageView imgAvatar;

        public Holder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (FeedSimpleTextView) itemView.findViewById(R.id.tv_content);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);

            // Repeat taps within 500 ms are dropped, and the holder's current position goes to the
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickCheckUtils.isFastClick(500)) {
                        return;
                    }
                    if (mCommentClickListener != null) {
                        mCommentClickListener.onItemClicked(getPosition());
                    }
                }
            });

        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void setFeedContent(CardCommentsBean bean, FeedSimpleTextView tvContent) {
        ArrayList<TopicModel> topics = new ArrayList<TopicModel>();
        List<UserModel> userModels = new ArrayList<UserModel>();
        String feedContent = bean.getComment();
        if (bean.getReply_comment() != null) {
            CardCommentsBean bean2 = bean.getReply_comment();
            String name = bean2.getUser().getNickname();
            // The reply target's empty nickname falls back to the default nickname, formatted with
            // its talkmate id.
            if (TextUtils.isEmpty(name)) {
                name = String.format(mContext.getString(R.string.default_user_nickname), bean2.getUser().getTalkmate_id());
            }

            if (!TextUtils.isEmpty(name)) {
                feedContent = mContext.getString(R.string.reply_comment) + "@" + name + " : " + feedContent;


                UserModel userModel = new UserModel();
                userModel.setUser_name(name);
                // The mention's id comes from the reply comment's getUser_id(), and
                // spanAtUserCallBack passes it to the profile screen.
                userModel.setUser_id(bean2.getUser_id());
                userModels.add(userModel);
            }
        }

        // Mentions, topics and links share one color, and phone-number and URL detection are
        // turned off.
        tvContent.setAtColor(Color.parseColor("#2A9FE4"));
        tvContent.setTopicColor(Color.parseColor("#2A9FE4"));
        tvContent.setLinkColor(Color.parseColor("#2A9FE4"));
        tvContent.setNeedNumberShow(false);
        tvContent.setNeedUrlShow(false);

        tvContent.setSpanAtUserCallBackListener(spanAtUserCallBack);
        tvContent.setSpanTopicCallBackListener(spanTopicCallBack);
        tvContent.setSpanUrlCallBackListener(spanUrlCallBack);

        tvContent.setRichText(feedContent, userModels, topics);
        // Turned off after the rich text is set, so that only the row's own click listener reacts
        // to taps on the row.
        tvContent.setClickable(false);
        tvContent.setLongClickable(false);
    }

    /**
     * Phone and URL taps only clear the tap highlight; nothing opens.
     */
    SpanUrlCallBack spanUrlCallBack = new SpanUrlCallBack() {

        @Override
        public void phone(View textView, String phoneNum) {
            if (textView instanceof TextView) {
                ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void url(View textView, String url) {
            if (textView instanceof TextView) {
                ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
            }
        }
    };

    /**
     * Opens the mentioned user's profile unless the tap comes within 500 ms of the last one or the
     * id is empty. The highlight is cleared in every case.
     */
    SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {

        @Override
        public void onClick(View textView, UserModel userModel) {
            if (!ClickCheckUtils.isFastClick(500)) {
                if (!TextUtils.isEmpty(userModel.getUser_id())) {
                    UserHomeDetailActivity.start(mContext, userModel.getUser_id());
                }
            }
            if (textView instanceof TextView) {
                ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
            }
        }
    };

    /**
     * Topic taps are accepted but do nothing.
     */
    SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {

        @Override
        public void onClick(View textView, TopicModel topicModel) {
        }
    };


    /**
     * Pass null to stop row-click callbacks.
     */
    public void setmCommentClickListener(CommentClickListener mCommentClickListener) {
        this.mCommentClickListener = mCommentClickListener;
    }

    public interface CommentClickListener {
        public void onItemClicked(int pos);
    }

}
