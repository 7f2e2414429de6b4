/*
 * Renders the comments under a feed post: avatar, name, rich text with an @mention for replies, an
 * optional voice clip, time and a reward counter. The signed-in user is read once in the
 * constructor and used to hide the reward control on that user's own comments, both in a full bind
 * and in a payload bind that refreshes only the reward section. Taps on the row, avatar, reward
 * and more button are debounced and forwarded by position to the CommentAdapterListener given to
 * setCommentAdapterListener. A mention inside the text opens the mentioned user's home page
 * directly.
 */
package com.evredor.adapter.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.ReplyComment;
import com.evredor.bean.feed.FeedComment;
import com.evredor.fragments.feed.architecture.CommentAdapterListener;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.evredor.view.FeedVoiceCommentView;
import com.evredor.view.mentionviews.FeedSimpleTextView;
import com.evredor.view.mentionviews.listener.SpanAtUserCallBack;
import com.evredor.view.mentionviews.listener.SpanTopicCallBack;
import com.evredor.view.mentionviews.listener.SpanUrlCallBack;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor; every bind compares comment authors against this snapshot, and
     * when it is null every comment shows the reward control.
     */
    private User user;

    private CommentAdapterListener commentAdapterListener;

    private Context mContext;
    private List<FeedComment> mList;

    public FeedCommentAdapter(Context context, List<FeedComment> list) {
        this.mContext = context;
        this.mList = list;

        this.user = KuyuApplication.getUser_2();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_comment, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder mHolder = (Holder) holder;
        FeedComment feedComment = mList.get(position);
        ImageLoader.show(mContext, feedComment.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, mHolder.imgAvatar, false);
        String nickname = feedComment.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            mHolder.tvName.setText(nickname);
        } else {
            // An empty nickname falls back to the default nickname format filled with the
            // commenter's talkmate id.
            mHolder.tvName.setText(String.format(mContext.getString(R.string.default_user_nickname), feedComment.getTalkmate_id()));
        }
        setFeedContent(feedComment, mHolder.tvContent);
        // Visibility is set in both branches so a recycled holder that showed a voice clip does
        // not keep the player for a text-only comment.
        if (!TextUtils.isEmpty(feedComment.getSound_url())) {
            mHolder.playView.setVisibility(View.VISIBLE);
            mHolder.playView.setSoundUrl(feedComment.getSound_url());
            mHolder.playView.setTime("" + feedComment.getSound_time());
        } else {
            mHolder.playView.setVisibility(View.GONE);
        }
        //评论时间
        mHolder.tvTime.setText(TimeUtils.timeToShowWithDot(feedComment.getCreated_time() * 1000L));
        // The reward control is hidden only when a user is signed in and the comment's user_id
        // equals that user's id; otherwise it shows the reward count and the rewarded or praise
        // icon, chosen by has_reward.
        if (user != null && !TextUtils.isEmpty(feedComment.getUser_id()) && feedComment.getUser_id().equals(user.getUserId())) {
            mHolder.llReward.setVisibility(View.GONE);
        } else {
            mHolder.llReward.setVisibility(View.VISIBLE);
            mHolder.tvPrizeNum.setText("" + feedComment.getReward_num());
            if (feedComment.isHas_reward()) {
                mHolder.imgReward.setImageResource(R.drawable.icon_feed_rewarded);
            } else {
                mHolder.imgReward.setImageResource(R.drawable.icon_feed_praise);
            }
        }
    }

    /**
     * An empty payload list delegates to the full bind; any payload at all redraws only the reward
     * section, so a partial notify updates the count and icon without reloading the avatar or
     * rebuilding the text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Holder mHolder = (Holder) holder;
            FeedComment feedComment = mList.get(position);
            if (user != null && !TextUtils.isEmpty(feedComment.getUser_id()) && feedComment.getUser_id().equals(user.getUserId())) {
                mHolder.llReward.setVisibility(View.GONE);
            } else {
                mHolder.llReward.setVisibility(View.VISIBLE);
                mHolder.tvPrizeNum.setText("" + feedComment.getReward_num());
                if (feedComment.isHas_reward()) {
                    mHolder.imgReward.setImageResource(R.drawable.icon_feed_rewarded);
                } else {
                    mHolder.imgReward.setImageResource(R.drawable.icon_feed_praise);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCommentAdapterListener(CommentAdapterListener commentAdapterListener) {
        this.commentAdapterListener = commentAdapterListener;
    }

    /**
     * Non-static so its click handlers read the adapter's current commentAdapterListener; each
     * handler drops a tap when ClickCheckUtils.isFastClick(500) reports it and does nothing while
     * no listener is set.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imgAvatar;
        public TextView tvTime;
        public TextView tvName;
        public TextView tvPrizeNum;
        public ImageView imgReward;
        public LinearLayout llReward;
        public FeedVoiceCommentView playView;
        public FeedSimpleTextView tvContent;
        public ImageView imgMore;

        public Holder(View view) {
            super(view);
            imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            imgAvatar.setOnClickListener(this);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrizeNum = (TextView) view.findViewById(R.id.tv_coin_num);
            imgReward = (ImageView) view.findViewById(R.id.img_reward);
            llReward = (LinearLayout) view.findViewById(R.id.ll_reward);
            llReward.setOnClickListener(this);

            playView = (FeedVoiceCommentView) view.findViewById(R.id.rlp_play);
            tvContent = (FeedSimpleTextView) view.findViewById(R.id.tv_content);
            // This second lookup replaces the earlier tv_time one, so tvTime ends up pointing to
            // tv_comment_time.
            tvTime = (TextView) view.findViewById(R.id.tv_comment_time);
            imgMore = (ImageView) view.findViewById(R.id.img_more);
            imgMore.setOnClickListener(this);
            // Taps elsewhere on the row report onItemClicked; the avatar, reward and more views
            // have their own listeners and take their own taps.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickCheckUtils.isFastClick(500)) return;
                    if (commentAdapterListener != null) {
                        commentAdapterListener.onItemClicked(getPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_avatar:
                    if (ClickCheckUtils.isFastClick(500)) return;
                    if (commentAdapterListener != null) {
                        commentAdapterListener.onUserClicked(getPosition());
                    }
                    break;
                case R.id.ll_reward:
                    if (ClickCheckUtils.isFastClick(500)) return;
                    if (commentAdapterListener != null) {
                        commentAdapterListener.onRewardClicked(getPosition());
                    }
                    break;
                case R.id.img_more:
                    if (ClickCheckUtils.isFastClick(500)) return;
                    if (commentAdapterListener != null) {
                        commentAdapterListener.onMoreClicked(getPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Phone and URL taps only clear the highlight colour, so they leave no tinted background and
     * start no action.
     */
    SpanUrlCallBack spanUrlCallBack = new SpanUrlCallBack() {
        @Override
        public void phone(View view, String phoneNum) {
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void url(View view, String url) {
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }
        }
    };


    /**
     * A mention tap opens that user's home page unless isFastClick(500) reports it or the mention
     * has no user id; the highlight is cleared in every case.
     */
    SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
        @Override
        public void onClick(View view, UserModel userModel) {
            if (!ClickCheckUtils.isFastClick(500)) {
                if (!TextUtils.isEmpty(userModel.getUser_id())) {
                    UserHomeDetailActivity.start(mContext, userModel.getUser_id());
                }
            }
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }
        }
    };

    /**
     * Topic taps do nothing, and setFeedContent passes an empty topic list.
     */
    SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
        @Override
        public void onClick(View view, TopicModel topicModel) {
        }
    };

    private void setFeedContent(FeedComment feedComment, FeedSimpleTextView tvContent) {
        //feed主题
        ArrayList<TopicModel> feedTopics = new ArrayList<>();
        //添加@好友
        List<UserModel> userModels = new ArrayList<>();
        //评论当中是否有回复评论
        String comment = feedComment.getComment();
        if (feedComment.is_reply() && feedComment.getReply_comment() != null) {
            ReplyComment replyComment = feedComment.getReply_comment();
            String replyNickName = replyComment.getNickname();
            if (TextUtils.isEmpty(replyNickName)) {
                replyNickName = String.format(mContext.getString(R.string.default_user_nickname), replyComment.getTalkmate_id());
            }
            if (!TextUtils.isEmpty(replyNickName)) {
                comment = mContext.getString(R.string.reply_comment) + "@" + replyNickName + " : " + comment;
                UserModel userModel = new UserModel();
                userModel.setUser_name(replyNickName);
                userModel.setUser_id(replyComment.getUser_id());
                userModels.add(userModel);
            }
        }

        // All three span kinds share one blue, given as a hex colour string.
        tvContent.setAtColor(Color.parseColor("#2A9FE4"));
        tvContent.setTopicColor(Color.parseColor("#2A9FE4"));
        tvContent.setLinkColor(Color.parseColor("#2A9FE4"));
        tvContent.setNeedNumberShow(false);
        tvContent.setNeedUrlShow(false);
        tvContent.setSpanAtUserCallBackListener(spanAtUserCallBack);
        tvContent.setSpanTopicCallBackListener(spanTopicCallBack);
        tvContent.setSpanUrlCallBackListener(spanUrlCallBack);
        // Colours and span listeners are set before setRichText, which receives the composed text
        // together with the mention and topic lists.
        tvContent.setRichText(comment, userModels, feedTopics);
        tvContent.setClickable(false);
        tvContent.setLongClickable(false);
    }

    /**
     * Removes list index position but notifies adapter position position + 2, so index 3 is
     * reported as position 5. Unless the removed entry was the last, it then marks mList.size()
     * items starting at adapter position 2 as changed, so the remaining rows rebind. An index out
     * of range thrown by remove is caught and printed before anything is notified.
     */
    public void deleteCommentSuccess(int position) {
        try {
            mList.remove(position);
            notifyItemRemoved(position + 2);
            if (position != mList.size()) {
                notifyItemRangeChanged(2, mList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
