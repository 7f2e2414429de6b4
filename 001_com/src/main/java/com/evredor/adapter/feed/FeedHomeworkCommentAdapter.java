/*
 * Shows the comments on a homework feed post in a RecyclerView, one row per FeedComment in the
 * list given to the constructor. A full bind fills the avatar, the name, the rich-text content, an
 * optional voice clip, the time, a prize badge and a reward row. The reward row is hidden on the
 * current user's own comments. A bind with a non-empty payload refreshes only the reward row. Taps
 * on the row, avatar, reward row and more button go to the listener set by
 * setCommentAdapterListener, and a tapped @name in the content opens that user's profile.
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

public class FeedHomeworkCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held, not copied, so deleteCommentSuccess removes entries from the caller's
     * list.
     */
    private Context mContext;
    private List<FeedComment> mList;
    private CommentAdapterListener commentAdapterListener;
    /**
     * Read once in the constructor; if the signed-in user changes later, this adapter keeps
     * comparing against the old one.
     */
    private User user;



    private List<TopicModel> topicModels = new ArrayList<>();
    private List<UserModel> nameList = new ArrayList<>();


    /**
     * Shared by every row's content view; both callbacks only clear the tap highlight.
     * setFeedContent turns number and URL display off.
     */
    SpanUrlCallBack spanUrlCallBack = new SpanUrlCallBack() {
        @Override
        public void phone(View view, String decodeContent) {
            if (view instanceof TextView)
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
        }

        @Override
        public void url(View view, String decodeContent) {
            if (view instanceof TextView)
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
        }
    };

    SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
        @Override
        public void onClick(View view, TopicModel disPlayText) {
        }
    };

    SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
        @Override
        public void onClick(View view, UserModel userModel) {


            // The profile opens only when isFastClick returns false and the mention carries a
            // non-empty user id.
            if (!ClickCheckUtils.isFastClick(500)) {
                if (!TextUtils.isEmpty(userModel.getUser_id()))
                    UserHomeDetailActivity.start(mContext, userModel.getUser_id());
            }

            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }


        }
    };




    public FeedHomeworkCommentAdapter(Context mContext, List<FeedComment> mList) {
        this.mContext = mContext;
        this.mList = mList;
        user = KuyuApplication.getUser_2();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_homwork_comment, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only Holder instances.
        Holder itemHolder = (Holder) holder;
        FeedComment comment = mList.get(i);

        ImageLoader.show(mContext, comment.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, itemHolder.imgAvatar, false);
        String nickname = comment.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            itemHolder.tvName.setText(nickname);
        } else {
            // With no nickname, the default_user_nickname format string is filled with the
            // talkmate id. The reply prefix in setFeedContent uses the same fallback.
            itemHolder.tvName.setText(String.format(mContext.getString(R.string.default_user_nickname), comment.getTalkmate_id()));
        }

        setFeedContent(comment, itemHolder.tvContent);


        // A recycled holder may still show an earlier row's clip, so the view is hidden explicitly
        // when this comment has no sound URL.
        if (!TextUtils.isEmpty(comment.getSound_url())) {
            itemHolder.playView.setVisibility(View.VISIBLE);
            itemHolder.playView.setSoundUrl(comment.getSound_url());
            itemHolder.playView.setTime(comment.getSound_time() + "");
        } else {
            itemHolder.playView.setVisibility(View.GONE);
        }

        // The stored time is multiplied by 1000 before formatting; the L suffix makes the product
        // long, so a value such as 1,700,000,000 does not overflow int.
        itemHolder.tvTime.setText(TimeUtils.timeToShowWithDot(comment.getCreated_time() * 1000L));

        if (comment.isHomework_reward()) {
            itemHolder.imgPrize.setVisibility(View.VISIBLE);
        } else {
            itemHolder.imgPrize.setVisibility(View.GONE);
        }

        // The reward row is hidden only when a user is known, the comment has a user id and the
        // two ids are equal. Otherwise it shows the reward count, with the rewarded icon if
        // isHas_reward and the praise icon if not. The payload bind below repeats this block.
        if (user != null && !TextUtils.isEmpty(comment.getUser_id())
                && comment.getUser_id().equals(user.getUserId())) {
            itemHolder.llReward.setVisibility(View.GONE);
        } else {
            itemHolder.llReward.setVisibility(View.VISIBLE);
            itemHolder.tvPrizeNum.setText(comment.getReward_num() + "");
            if (comment.isHas_reward()) {
                itemHolder.imgReward.setImageResource(R.drawable.icon_feed_rewarded);
            } else {
                itemHolder.imgReward.setImageResource(R.drawable.icon_feed_praise);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload, whatever it holds, refreshes
        // only the reward row, so the other views keep their previous contents.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            Holder itemHolder = (Holder) holder;
            FeedComment comment = mList.get(i);

            if (user != null && !TextUtils.isEmpty(comment.getUser_id())
                    && comment.getUser_id().equals(user.getUserId())) {
                itemHolder.llReward.setVisibility(View.GONE);
            } else {
                itemHolder.llReward.setVisibility(View.VISIBLE);
                itemHolder.tvPrizeNum.setText(comment.getReward_num() + "");
                if (comment.isHas_reward()) {
                    itemHolder.imgReward.setImageResource(R.drawable.icon_feed_rewarded);
                } else {
                    itemHolder.imgReward.setImageResource(R.drawable.icon_feed_praise);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imgAvatar;
        public TextView tvName, tvPrizeNum;
        public LinearLayout llReward;
        public ImageView imgReward, imgMore, imgPrize;
        public TextView tvTime;
        public FeedSimpleTextView tvContent;
        public FeedVoiceCommentView playView;

        /**
         * Avatar, reward row and more button share this holder's onClick, while the whole item
         * view gets its own listener for onItemClicked.
         */
        public Holder(View view) {
            super(view);
            imgAvatar = view.findViewById(R.id.img_avatar);
            imgAvatar.setOnClickListener(this);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_name);
            tvPrizeNum = view.findViewById(R.id.tv_coin_num);
            imgReward = view.findViewById(R.id.img_reward);
            llReward = view.findViewById(R.id.ll_reward);
            llReward.setOnClickListener(this);
            tvContent = view.findViewById(R.id.tv_content);
            playView = view.findViewById(R.id.rlp_play);
            imgPrize = view.findViewById(R.id.img_homework_prize);
            tvTime = view.findViewById(R.id.tv_comment_time);
            imgMore = view.findViewById(R.id.img_more);
            imgMore.setOnClickListener(this);
            // Row taps are dropped while no CommentAdapterListener is set or when isFastClick
            // returns true. The position passed on is getPosition() at tap time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickCheckUtils.isFastClick(500) && commentAdapterListener != null) {
                        commentAdapterListener.onItemClicked(getPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Each case forwards the holder's current position to the matching listener method,
            // behind the same null and fast-click guard. Any other view id does nothing.
            switch (v.getId()) {
                case R.id.img_avatar:
                    if (!ClickCheckUtils.isFastClick(500) && commentAdapterListener != null) {
                        commentAdapterListener.onUserClicked(getPosition());
                    }
                    break;

                case R.id.ll_reward:
                    if (!ClickCheckUtils.isFastClick(500) && commentAdapterListener != null) {
                        commentAdapterListener.onRewardClicked(getPosition());
                    }

                    break;
                case R.id.img_more:
                    if (!ClickCheckUtils.isFastClick(500) && commentAdapterListener != null) {
                        commentAdapterListener.onMoreClicked(getPosition());
                    }

                    break;
            }
        }
    }


    public void setCommentAdapterListener(CommentAdapterListener commentAdapterListener) {
        this.commentAdapterListener = commentAdapterListener;
    }


    /**
     * Builds the displayed text from the comment and hands it to the FeedSimpleTextView together
     * with one list of mentions and one of topics; the topic list is always empty.
     */
    private void setFeedContent(FeedComment comment, FeedSimpleTextView api) {
        List<TopicModel> topics = new ArrayList<>();
        List<UserModel> nameLists = new ArrayList<>();
        String displayText = comment.getComment();
        // A reply with a reply_comment is shown as the reply_comment string, then "@", the
        // replied-to nickname, " : " and the comment text. The same nickname and user id go into
        // the mention list, so that name becomes the tappable @user span.
        if (comment.is_reply() && comment.getReply_comment() != null) {
            ReplyComment reply_comment = comment.getReply_comment();
            String nickname = reply_comment.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = String.format(mContext.getString(R.string.default_user_nickname), reply_comment.getTalkmate_id());
            }
            if (!TextUtils.isEmpty(nickname)) {
                displayText = mContext.getString(R.string.reply_comment) + "@" + nickname + " : " + displayText;
                UserModel model = new UserModel();
                model.setUser_name(nickname);
                model.setUser_id(reply_comment.getUser_id());
                nameLists.add(model);
            }
        }

        // The same color, given as a hex string, is used for mentions, topics and links.
        api.setAtColor(Color.parseColor("#2A9FE4"));
        api.setTopicColor(Color.parseColor("#2A9FE4"));
        api.setLinkColor(Color.parseColor("#2A9FE4"));
        api.setNeedNumberShow(false);
        api.setNeedUrlShow(false);
        api.setSpanAtUserCallBackListener(spanAtUserCallBack);
        api.setSpanTopicCallBackListener(spanTopicCallBack);

        api.setSpanUrlCallBackListener(spanUrlCallBack);
        api.setRichText(displayText, nameLists, topics);

        api.setClickable(false);
        api.setLongClickable(false);
    }


    /**
     * Removes the comment at list index position, but the removal notification is offset by two:
     * index 0 is reported as adapter position 2.
     */
    public void deleteCommentSuccess(int position){
        try {
            mList.remove(position);
            notifyItemRemoved(position + 2);
            // When the removed item was not last, the range change starts at adapter position 2
            // and spans the new list size; for example, removing index 1 of 4 leaves 3 items and
            // notifies positions 2 to 4.
            if(position!= mList.size()){
                notifyItemRangeChanged(2, mList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
