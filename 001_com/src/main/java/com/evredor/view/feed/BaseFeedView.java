package com.evredor.view.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.adapter.feed.FeedListCommentAdapter;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedAuthorInfo;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedImageViewInfo;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.FeedShareComment;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.feed.coreview.FeedCoreAudioView;
import com.evredor.view.feed.coreview.FeedCoreCourseView;
import com.evredor.view.feed.coreview.FeedCoreDialectCourseView;
import com.evredor.view.feed.coreview.FeedCoreImageView;
import com.evredor.view.feed.coreview.FeedCoreLanCourseView;
import com.evredor.view.feed.coreview.FeedCoreTextView;
import com.evredor.view.feed.coreview.FeedCoreVideoView;
import com.evredor.view.feed.ninegridview.previewlibrary.GPreviewBuilder;
import com.evredor.view.feed.tools.FeedUtils;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;
import com.evredor.view.mentionviews.listener.SpanAtUserCallBack;
import com.evredor.view.mentionviews.listener.SpanTopicCallBack;
import com.evredor.view.mentionviews.listener.SpanUrlCallBack;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract LinearLayout base for one feed card; it binds a post's header (avatar, name, follow or
 * pin flag, languages), counters and rich text into views whose protected fields are not assigned
 * here, so they must be non-null before any init, handle or update method runs. Content rendering
 * shares three scratch collections (topicModels, nameList, topicMap), and every handle method
 * rebuilds them before handing them to a RichTextView. Clicks are passed on to an optional
 * OnMenuClickListener.
 */
public abstract class  BaseFeedView extends LinearLayout{

    protected ImageView imgAvatar;
    protected RoundAngleImageView imgCover;
    /**
     * Declared here but not read by the shown methods; any use is left to the code that extends
     * this class.
     */
    protected CustomAudioPlayView playView;
    protected MyJZVideoPlayer jzVideoPlayer;
    protected TextView tvCoinNum;
    protected TextView tvCommentNum;
    protected TextView tvForwardNum;
    protected LinearListView linearListView;
    /**
     * Read by updateFollow(Dynamic) and updateHomeworkView: it is hidden once the homework is
     * rewarded and shown otherwise.
     */
    protected ImageView imgPrize;
    /**
     * Toggled opposite to imgPrize in updateFollow(Dynamic): it is visible only when the homework
     * is rewarded.
     */
    protected LinearLayout llOps;
    protected LinearLayout  linearLayout;
    protected TextView tvHomeworkText;
    protected TextView tvCourseName;

    /**
     * Value in dp; initSingle turns it into pixels with DensityUtils.dip2px for both the
     * horizontal and vertical corner radius.
     */
    private static final int IMAGE_ROUND_CORNER_RADIUS = 4;
    /**
     * Value in dp, used in initFour as the top and right padding of every grid cell, which sets
     * the gap between neighbouring thumbnails.
     */
    private static final int IMAGE_GAP = 4;

    //fetch filed from feedinfo
    protected String userId;
    /**
     * Copied from the bound bean on each init call; the user and avatar click handlers read this
     * field at click time, so they always report the user of the most recent bind.
     */
    protected String nickName;
    /**
     * Set only by initFeedCommonView and initFeedHomeworkCommonView; the detail and course init
     * methods leave it holding whatever an earlier Dynamic bind stored.
     */
    protected FeedInfo   info;

    protected TextView tvName;
    protected TextView tvLanguages;
    protected ImageView imgMore;
    protected ImageView imgTopFlag;
    protected ImageView  imgReward;
    /**
     * The follow button. Every bind either hides it with INVISIBLE, which keeps its layout space,
     * or shows it and sets its state.
     */
    protected FeedFollowView followView;

    protected RichTextView tvContent;
    protected RichTextView tvForwardContent;
    protected LinearLayout llComments;
    protected LinearLayout llPeopleInfo;//clicked to user home detail
    /**
     * Static, so all instances share one value, and each constructor overwrites it with the same
     * screen-based result. It is the width passed to every setRichText call.
     */
    public static  int  tvContentWidth;
    /**
     * Used only for the single-image layout in initSingle: a light gray placeholder while loading
     * and a center crop to fill the view.
     */
    protected RequestOptions optionsSingle;
    /**
     * Used for every grid cell in initFour, with the same placeholder and crop settings as
     * optionsSingle.
     */
    protected RequestOptions optionsMulti;

     //评论
    protected LinearLayout llComment;
    protected LinearLayout llReward;
    protected LinearLayout llForward;

    /**
     * Each constructor builds the Glide options and computes the width values before a bind method
     * can read them.
     */
    public BaseFeedView(Context context) {
        super(context);
        initRequestOptions();
        init(context);
    }

    public BaseFeedView(Context context,AttributeSet attrs){
        super(context, attrs);
        initRequestOptions();
        init(context);
    }

    public BaseFeedView(Context context,AttributeSet attrs ,int defStyleAttr){
        super(context, attrs,defStyleAttr);
        initRequestOptions();
        init(context);
    }

    /**
     * Works out the shared text width and the grid cell size from the screen width minus a 16dp
     * margin on each side. Example: a 1080 px wide screen at 3x density gives dp16 = 48 px, so
     * tvContentWidth = 1080 - 96 = 984 and multiImageSize = 984 / 3 = 328.
     */
    private void init(Context context) {
        int screenWidth =   DensityUtils.getScreenWidth();
       float mDimension = context.getResources().getDimension(R.dimen.dp16);
        int mPadding = (int) mDimension;
        tvContentWidth  = (screenWidth - mPadding * 2 );
        // Integer division drops the remainder, so the three cells together can be up to 2 px
        // narrower than tvContentWidth. This replaces the field's initial value of 400.
        multiImageSize = tvContentWidth / 3;
    }

    /**
     * Builds the Glide options once per instance so each image load in initSingle and initFour
     * reuses them.
     */
    private void initRequestOptions() {
        optionsSingle = new RequestOptions()
                .placeholder(R.color.light_gray)
                .centerCrop();

        optionsMulti = new RequestOptions()
                .placeholder(R.color.light_gray)
                .centerCrop();
    }

    /**
     * May be null; every click handler in this class checks it before calling, so a card with no
     * listener ignores taps.
     */
    protected OnMenuClickListener onMenuClickListener;

    /**
     * Refreshed from the Dynamic on each common bind and update; initCommentView is the hook that
     * runs after the update methods replace it.
     */
    protected List<FeedComment> comments ;

    protected FeedListCommentAdapter commentAdapter;

    /**
     * Binds the full list-card header and footer from a Dynamic: avatar, name, pin or follow flag,
     * languages, comment, reward and share counts, reward state, and all click listeners.
     * dynamic.getInfo() and info.getUser_id() must be non-null, because the code calls methods on
     * both. Listeners are set again on every call, replacing the earlier ones, so a recycled view
     * cannot keep handlers from the post it showed before.
     */
    protected void initFeedCommonView(final Dynamic  dynamic){
          comments = dynamic.getComments();
        info = dynamic.getInfo();
        userId = info.getUser_id();
        nickName = info.getNickname();
        //1.头像
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Caches both the original and the transformed avatar on disk, and shows the default
        // avatar until the load finishes.
        Glide.with(getContext()).load(info.getPhoto())
                .apply(requestOptions)
                .into(imgAvatar);
        //2:用户姓名
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        } else {
            // Without a nickname, the default_user_nickname format string is filled with the
            // talkmate id, so the name field never stays blank.
            tvName.setText(String.format(getContext().getString(R.string.default_user_nickname), info.getTalkmate_id()));
        }
        //4:置顶标志或者关注标志
        if (dynamic.isCanShowTopFlag() && info.isUser_push_top()){
            //置顶标志
            imgTopFlag.setVisibility(View.VISIBLE);
            // A pinned post shows the pin flag in the place of the follow button. The pin needs
            // both conditions: the Dynamic allows the flag and the author pushed the post to the
            // top.
            followView.setVisibility(View.INVISIBLE);
        }else {
            imgTopFlag.setVisibility(View.INVISIBLE);
            //关注按钮
            if (info.getUser_id().equals(KuyuApplication.getUserId_2())) {
                // The current user cannot follow themselves, so their own posts hide the button.
                // The equals call is made on the post's user id, so that id must not be null.
                followView.setVisibility(View.INVISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
                // The follow state is applied only when the button is visible; while it is hidden
                // it keeps its previous state.
                followView.setState(info.isHas_followed());
            }
        }
        //5:学的语言
        tvLanguages.setText(info.getLang_infos());
        //6:评论，奖励，转发
        tvCommentNum.setText("" + info.getComment_num());
        // Joining each count to an empty string turns it into text before setText is called.
        tvCoinNum.setText("" + info.getReward_num());
        tvForwardNum.setText("" + info.getShared_num());
        //7:奖励状态
        if (info.isHas_rewarded()) {
            // A post the current user has rewarded gets the filled icon and the app color on its
            // count; any other post gets the outline icon and a gray count.
            imgReward.setImageResource(R.drawable.icon_feed_rewarded);
            tvCoinNum.setTextColor(getResources().getColor(R.color.global_app_color));
        } else {
            imgReward.setImageResource(R.drawable.icon_feed_praise);
            tvCoinNum.setTextColor(getResources().getColor(R.color.color_BFBFBF));
        }



        // A tap is ignored while followView reports a change in progress, which stops repeated
        // toggles. The view changes its own state first, and the listener is told afterwards.
        // Unlike the other handlers, this one has no time-based tap filter.
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMenuClickListener &&
                        !followView.isChanging()) {
                    followView.changeFollowState();
                    onMenuClickListener.onFollowClicked();
                }
            }
        });
        // When ClickCheckUtils.isFastClick(400) returns true the tap is dropped; otherwise the
        // listener receives the userId field as it stands at click time.
        llPeopleInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });
        // Sends the same user event as the name row, so a tap on the avatar or on the name leads
        // to the same place.
        imgAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });

        // The "more" menu takes the same 400 ms filter; the listener decides what the menu holds.
        imgMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onMoreClicked();
                }
            }
        });

        // Tapping the comment area only tells the listener; no comment UI is opened here.
        llComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onCommentClicked();
                }
            }
        });
        // Tapping the reward area only tells the listener. The reward icon and count change only
        // when an update method is called later.
        llReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onRewardClicked();
                }
            }
        });
        // The forward click is set only on the list card; the homework variant has neither a
        // forward count nor this listener.
        llForward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onForwardClicked();
                }
            }
        });
    }

    /**
     * Variant of initFeedCommonView for homework posts. It does not set tvForwardNum or a forward
     * listener, and its comment click has no fast-tap filter, so every tap reaches the listener.
     * The same non-null rules for the Dynamic, its info and its user id apply.
     */
    protected void initFeedHomeworkCommonView(final Dynamic  dynamic){
        comments = dynamic.getComments();
        info = dynamic.getInfo();

        userId = info.getUser_id();
        nickName = info.getNickname();
        //1.头像
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(info.getPhoto())
                .apply(requestOptions)
                .into(imgAvatar);
        //2:用户姓名
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        } else {
            tvName.setText(String.format(getContext().getString(R.string.default_user_nickname), info.getTalkmate_id()));
        }
        //4:置顶标志或者关注标志
        if (dynamic.isCanShowTopFlag() && info.isUser_push_top()){
            //置顶标志
            imgTopFlag.setVisibility(View.VISIBLE);
            followView.setVisibility(View.INVISIBLE);
        }else {
            imgTopFlag.setVisibility(View.INVISIBLE);
            //关注按钮
            if (info.getUser_id().equals(KuyuApplication.getUserId_2())) {
                followView.setVisibility(View.INVISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
                followView.setState(info.isHas_followed());
            }
        }
        //5:学的语言
        tvLanguages.setText(info.getLang_infos());
        //6:评论，奖励
        tvCommentNum.setText("" + info.getComment_num());
        tvCoinNum.setText("" + info.getReward_num());
        //7:奖励状态
        if (info.isHas_rewarded()) {
            imgReward.setImageResource(R.drawable.icon_feed_rewarded);
            tvCoinNum.setTextColor(getResources().getColor(R.color.global_app_color));
        } else {
            imgReward.setImageResource(R.drawable.icon_feed_praise);
            tvCoinNum.setTextColor(getResources().getColor(R.color.color_BFBFBF));
        }
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMenuClickListener &&
                        !followView.isChanging()) {
                    followView.changeFollowState();
                    onMenuClickListener.onFollowClicked();
                }
            }
        });
        llPeopleInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });
        imgAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });

        imgMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onMoreClicked();
                }
            }
        });

        // Without the isFastClick check, quick repeated taps each call onCommentClicked.
        llComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMenuClickListener) {
                    onMenuClickListener.onCommentClicked();
                }
            }
        });
        llReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onRewardClicked();
                }
            }
        });
    }


    /**
     * Binds the header of the detail screen from a DynamicDetailBean. There is no pin-flag logic
     * and there are no counters or footer listeners, and the avatar falls back to the default
     * image both while loading and when the load fails. It sets only userId and nickName; info and
     * comments are left as they were.
     */
    protected void initFeedDetailCommonView(final DynamicDetailBean bean){
        userId = bean.getUser_id();
        nickName = bean.getNickname();
        //1.头像
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(bean.getPhoto())
                .apply(requestOptions)
                .into(imgAvatar);
        //2:用户姓名
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        } else {
            tvName.setText(String.format(getContext().getString(R.string.default_user_nickname), bean.getTalkmate_id()));
        }
        //4:关注按钮
        if (bean.getUser_id().equals(KuyuApplication.getUserId_2())) {
            followView.setVisibility(View.INVISIBLE);
        } else {
            followView.setVisibility(View.VISIBLE);
            followView.setState(bean.isHas_followed());
        }




        //5:学的语言
        tvLanguages.setText(bean.getLang_infos());

        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMenuClickListener &&
                        !followView.isChanging()) {
                    followView.changeFollowState();
                    onMenuClickListener.onFollowClicked();
                }
            }
        });
        llPeopleInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });
        imgAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });
    }

    /**
     * Same header binding as initFeedDetailCommonView, applied to a CourseDetailBean; the bean's
     * user id must be non-null for the follow check.
     */
    protected void initFeedCourseDetailView(final CourseDetailBean bean){
        userId = bean.getUser_id();
        nickName = bean.getNickname();
        //1.头像
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(bean.getPhoto())
                .apply(requestOptions)
                .into(imgAvatar);
        //2:用户姓名
        if (!TextUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        } else {
            tvName.setText(String.format(getContext().getString(R.string.default_user_nickname), bean.getTalkmate_id()));
        }
        //4:关注按钮
        if (bean.getUser_id().equals(KuyuApplication.getUserId_2())) {
            followView.setVisibility(View.INVISIBLE);
        } else {
            followView.setVisibility(View.VISIBLE);
            followView.setState(bean.isHas_followed());
        }
        //5:学的语言
        tvLanguages.setText(bean.getLang_infos());
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMenuClickListener &&
                        !followView.isChanging()) {
                    followView.changeFollowState();
                    onMenuClickListener.onFollowClicked();
                }
            }
        });
        llPeopleInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });
        imgAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400))
                    return;
                if (null != onMenuClickListener) {
                    onMenuClickListener.onUserClicked(userId);
                }
            }
        });
    }

    /**
     * Renders content into tvContent using the topicModels and nameList just filled by the calling
     * handle method, so it must run after those lists are rebuilt. Mentions, topics and links all
     * use the same blue.
     */
    private void setFeedContent(String content){
        tvContent.setAtColor(Color.parseColor("#2A9FE4"));
        tvContent.setTopicColor(Color.parseColor("#2A9FE4"));
        tvContent.setLinkColor(Color.parseColor("#2A9FE4"));
        tvContent.setNeedNumberShow(false);
        tvContent.setNeedUrlShow(false);

        // All three span callbacks are fields of this class. They clear the tap highlight, and
        // only the mention callback opens another screen.
        tvContent.setSpanAtUserCallBackListener(spanAtUserCallBack);
        tvContent.setSpanTopicCallBackListener(spanTopicCallBack);
        tvContent.setSpanUrlCallBackListener(spanUrlCallBack);

        // The static content width is passed in as the available width for the rich text.
        tvContent.setRichText(content,nameList,topicModels,tvContentWidth);
        // Clickable and long-clickable are turned off only after the rich text has been applied.
        tvContent.setClickable(false);
        tvContent.setLongClickable(false);
    }

    /**
     * Same configuration as the one-argument overload, but it draws into the given view; the
     * forwarded-content methods use it for their second text block.
     */
    private void setFeedContent(String content,RichTextView richTextView){
        richTextView.setAtColor(Color.parseColor("#2A9FE4"));
        richTextView.setTopicColor(Color.parseColor("#2A9FE4"));
        richTextView.setLinkColor(Color.parseColor("#2A9FE4"));
        richTextView.setNeedNumberShow(false);
        richTextView.setNeedUrlShow(false);

        richTextView.setSpanAtUserCallBackListener(spanAtUserCallBack);
        richTextView.setSpanTopicCallBackListener(spanTopicCallBack);
        richTextView.setSpanUrlCallBackListener(spanUrlCallBack);

        richTextView.setRichText(content,nameList,topicModels,tvContentWidth);
        richTextView.setClickable(false);
        richTextView.setLongClickable(false);
    }

    /**
     * Renders a plain post's text. The three shared collections are cleared first because they are
     * fields used by every handle method; without this, mentions and topics from the previous post
     * would be passed to the new text. At most one topic is registered.
     */
    protected void handleContent(FeedInfo info){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = info.getContent();
        if(info != null && info.getTopic_info() != null){
            FeedTopic topic_info = info.getTopic_info();
            if (topic_info != null) {
                TopicModel topicModel = new TopicModel();
                // The topic is registered twice: as a TopicModel for the rich text, and in
                // topicMap under its key, where a later put with the same key replaces the earlier
                // entry.
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    /**
     * Homework text is built from the topic instead of the post content. Example: title "Daily"
     * and other info "Read aloud" give "#Daily#Read aloud". Without a topic the text stays empty.
     * Java string concatenation writes a null part as the text null.
     */
    protected void handleHomeworkContent(FeedInfo info){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = "";
        if(info != null && info.getTopic_info() != null){
            FeedTopic topic_info = info.getTopic_info();
            if (topic_info != null) {
                textContents = "#"+topic_info.getTopic_title()+"#"+topic_info.getOther_info();
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    /**
     * Detail-screen twin of handleContent(FeedInfo): same clearing, same single-topic
     * registration, with the content taken from the DynamicDetailBean.
     */
    protected void handleContent(DynamicDetailBean bean){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = bean.getContent();
        if(bean != null && bean.getTopic_info() != null){
            FeedTopic topic_info = bean.getTopic_info();
           if (topic_info != null) {
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
               topicModels.add(topicModel);
               topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    /**
     * Detail-screen twin of handleHomeworkContent(FeedInfo), building the same "#title#other" text
     * from the bean's topic.
     */
    protected void handleHomeworkContent(DynamicDetailBean bean){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = "";
        if(bean != null && bean.getTopic_info() != null){
            FeedTopic topic_info = bean.getTopic_info();
            if (topic_info != null) {
                textContents = "#"+topic_info.getTopic_title()+"#"+topic_info.getOther_info();
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    /**
     * Course-detail twin of handleContent(FeedInfo), taking the content and topic from the
     * CourseDetailBean.
     */
    protected void handleContent(CourseDetailBean bean){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = bean.getContent();
        if(bean != null && bean.getTopic_info() != null){
            FeedTopic topic_info = bean.getTopic_info();
            if (topic_info != null) {
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    //处理：原始feed的text content文本内容
    protected void handleOrigFeedContent(FeedInfo info){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String username;
        FeedAuthorInfo author_info = info.getAuthor_info();
        if (author_info != null) {
            String nickname = author_info.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                // Unnamed authors get the same talkmate-id fallback name, and that fallback name
                // is what appears after the "@".
                nickname = String.format(getContext().getString(R.string.default_user_nickname), author_info.getTalkmate_id());
            }
            username = "@" + nickname + " : ";
            UserModel userModel = new UserModel();
            userModel.setUser_name(nickname);
            userModel.setUser_id(author_info.getUser_id());
            nameList.add(userModel);
        } else {
            username = "";
        }

       // The content is appended after the prefix; a null content is written as the text null.
       String  textContents = username + info.getContent();
        if(info != null && info.getTopic_info() != null){
            FeedTopic topic_info = info.getTopic_info();
            if (topic_info != null) {
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    protected void handleOrigFeedContent(DynamicDetailBean bean){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String username;
        FeedAuthorInfo author_info = bean.getAuthor_info();
        if (author_info != null) {
            String nickname = author_info.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = String.format(getContext().getString(R.string.default_user_nickname), author_info.getTalkmate_id());
            }
            username = "@" + nickname + " : ";
            UserModel userModel = new UserModel();
            userModel.setUser_name(nickname);
            userModel.setUser_id(author_info.getUser_id());
            nameList.add(userModel);
        } else {
            username = "";
        }

        String  textContents = username + bean.getContent();
        if(bean != null && bean.getTopic_info() != null){
            FeedTopic topic_info = bean.getTopic_info();
            if (topic_info != null) {
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    /**
     * Course-detail version of handleOrigFeedContent; the prefix, the mention entry and the topic
     * registration follow the same steps.
     */
    protected void handleOrigFeedContent(CourseDetailBean bean){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String username;
        FeedAuthorInfo author_info = bean.getAuthor_info();
        if (author_info != null) {
            String nickname = author_info.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = String.format(getContext().getString(R.string.default_user_nickname), author_info.getTalkmate_id());
            }
            username = "@" + nickname + " : ";
            UserModel userModel = new UserModel();
            userModel.setUser_name(nickname);
            userModel.setUser_id(author_info.getUser_id());
            nameList.add(userModel);
        } else {
            username = "";
        }

        String  textContents = username + bean.getContent();
        if(bean != null && bean.getTopic_info() != null){
            FeedTopic topic_info = bean.getTopic_info();
            if (topic_info != null) {
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicId(topic_info.getTopic_key());
                topicModel.setTopicName(topic_info.getTopic_title());
                topicModels.add(topicModel);
                topicMap.put(topic_info.getTopic_key(), topic_info);
            }
        }
        setFeedContent(textContents);
    }

    //处理：内嵌feed的text content内容
    protected void  handleforwardContent(FeedInfo info , RichTextView richTextView){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = "";
        if (info != null && CommonUtils.isListValid(info.getShare_comment())) {
            List<FeedShareComment> shareCommentList = info.getShare_comment();
            if (CommonUtils.isListValid(shareCommentList)) {
                int  size = shareCommentList.size();
                // A single comment is shown on its own, with no "//@" chain.
                if(size == 1){//无嵌套

                    FeedShareComment shareComment = shareCommentList.get(0);
                    FeedTopic topic_info = shareComment.getTopic_info();
                    if (topic_info != null) {
                        TopicModel topicModel = new TopicModel();
                        topicModel.setTopicId(topic_info.getTopic_key());
                        topicModel.setTopicName(topic_info.getTopic_title());
                        topicModels.add(topicModel);
                        topicMap.put(topic_info.getTopic_key(), topic_info);
                    }
                    String nickName  =  shareComment.getNickname();
                    if(TextUtils.isEmpty(nickName)){
                        nickName =    String.format(getContext().getString(R.string.default_user_nickname),shareComment.getTalkmate_id());
                    }
                    UserModel userModel = new UserModel();
                    userModel.setUser_name(nickName);
                    userModel.setUser_id(shareComment.getUser_id());
                    nameList.add(userModel);

                    textContents = shareComment.getComment();
                }else{//有嵌套
                    // Sorts the list from getShare_comment() in place; the order comes from
                    // FeedShareComment's own compareTo, and the loop below depends on it.
                    Collections.sort(shareCommentList);//排序
                    // Each step puts its piece in front of what is already built, so the sorted
                    // order comes out reversed. Example with sorted A:"a", B:"b", C:"c": after A
                    // the text is "//@A : a", after B it is "//@B : b//@A : a", and C, the last
                    // one, goes in front with no name, giving "c//@B : b//@A : a".
                    for (int i = 0; i < size; i++) {
                        FeedShareComment shareComment = shareCommentList.get(i);
                        FeedTopic topic_info = shareComment.getTopic_info();
                        if (topic_info != null) {
                            TopicModel topicModel = new TopicModel();
                            topicModel.setTopicId(topic_info.getTopic_key());
                            topicModel.setTopicName(topic_info.getTopic_title());
                            topicModels.add(topicModel);
                            topicMap.put(topic_info.getTopic_key(), topic_info);
                        }
                        String nickName  = shareComment.getNickname();
                        if(TextUtils.isEmpty(nickName)){
                            nickName = String.format(getContext().getString(R.string.default_user_nickname), shareComment.getTalkmate_id());
                        }
                        UserModel userModel = new UserModel();
                        userModel.setUser_name(nickName);
                        userModel.setUser_id(shareComment.getUser_id());
                        nameList.add(userModel);

                        String content = shareComment.getComment();
                        // The last element of the sorted list is the one written without an "@name
                        // : " prefix, and it opens the final string.
                        if(i == size -1){
                            textContents = content +  textContents;
                        }else{
                            textContents =  "//@" + nickName + " : " + content  + textContents ;
                        }
                    }
                }
            }
        }
        setFeedContent(textContents,richTextView);
    }

    /**
     * Detail-screen copy of the share-chain builder, reading getShare_comment() from the
     * DynamicDetailBean; the ordering and the prefix rules are the same.
     */
    protected void  handleforwardContent(DynamicDetailBean bean , RichTextView richTextView){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = "";
        if (bean != null && CommonUtils.isListValid(bean.getShare_comment())) {
            List<FeedShareComment> shareCommentList = bean.getShare_comment();
            if (CommonUtils.isListValid(shareCommentList)) {
                int  size = shareCommentList.size();
                if(size == 1){//无嵌套

                    FeedShareComment shareComment = shareCommentList.get(0);
                    FeedTopic topic_info = shareComment.getTopic_info();
                    if (topic_info != null) {
                        TopicModel topicModel = new TopicModel();
                        topicModel.setTopicId(topic_info.getTopic_key());
                        topicModel.setTopicName(topic_info.getTopic_title());
                        topicModels.add(topicModel);
                        topicMap.put(topic_info.getTopic_key(), topic_info);
                    }
                    String nickName  =  shareComment.getNickname();
                    if(TextUtils.isEmpty(nickName)){
                        nickName =  String.format(getContext().getString(R.string.default_user_nickname),shareComment.getTalkmate_id());
                    }
                    UserModel userModel = new UserModel();
                    userModel.setUser_name(nickName);
                    userModel.setUser_id(shareComment.getUser_id());
                    nameList.add(userModel);

                    textContents = shareComment.getComment();
                }else{//有嵌套
                    Collections.sort(shareCommentList);//排序
                    for (int i = 0; i < size; i++) {
                        FeedShareComment shareComment = shareCommentList.get(i);
                        FeedTopic topic_info = shareComment.getTopic_info();
                        if (topic_info != null) {
                            TopicModel topicModel = new TopicModel();
                            topicModel.setTopicId(topic_info.getTopic_key());
                            topicModel.setTopicName(topic_info.getTopic_title());
                            topicModels.add(topicModel);
                            topicMap.put(topic_info.getTopic_key(), topic_info);
                        }
                        String nickName  = shareComment.getNickname();
                        if(TextUtils.isEmpty(nickName)){
                            nickName = String.format(getContext().getString(R.string.default_user_nickname), shareComment.getTalkmate_id());
                        }
                        UserModel userModel = new UserModel();
                        userModel.setUser_name(nickName);
                        userModel.setUser_id(shareComment.getUser_id());
                        nameList.add(userModel);

                        String content = shareComment.getComment();
                        if(i == size -1){
                            textContents = content +  textContents;
                        }else{
                            textContents =  "//@" + nickName + " : " + content  + textContents ;
                        }
                    }
                }
            }
        }
        setFeedContent(textContents,richTextView);
    }

    /**
     * Course-detail copy of the share-chain builder; it reads getShare_comments() instead, and the
     * sorting and the reversed concatenation work the same way.
     */
    protected void  handleforwardContent(CourseDetailBean bean , RichTextView richTextView){
        topicModels.clear();
        nameList.clear();
        topicMap.clear();

        String textContents = "";
        if (bean != null && CommonUtils.isListValid(bean.getShare_comments())) {
            List<FeedShareComment> shareCommentList = bean.getShare_comments();
            if (CommonUtils.isListValid(shareCommentList)) {
                int  size = shareCommentList.size();
                if(size == 1){//无嵌套

                    FeedShareComment shareComment = shareCommentList.get(0);
                    FeedTopic topic_info = shareComment.getTopic_info();
                    if (topic_info != null) {
                        TopicModel topicModel = new TopicModel();
                        topicModel.setTopicId(topic_info.getTopic_key());
                        topicModel.setTopicName(topic_info.getTopic_title());
                        topicModels.add(topicModel);
                        topicMap.clear();
                        topicMap.put(topic_info.getTopic_key(), topic_info);
                    }
                    String nickName  =  shareComment.getNickname();
                    if(TextUtils.isEmpty(nickName)){
                        nickName =  String.format(getContext().getString(R.string.default_user_nickname),shareComment.getTalkmate_id());
                    }
                    UserModel userModel = new UserModel();
                    userModel.setUser_name(nickName);
                    userModel.setUser_id(shareComment.getUser_id());
                    nameList.add(userModel);

                    textContents = shareComment.getComment();
                }else{//有嵌套
                    Collections.sort(shareCommentList);//排序
                    for (int i = 0; i < size; i++) {
                        FeedShareComment shareComment = shareCommentList.get(i);
                        FeedTopic topic_info = shareComment.getTopic_info();
                        if (topic_info != null) {
                            TopicModel topicModel = new TopicModel();
                            topicModel.setTopicId(topic_info.getTopic_key());
                            topicModel.setTopicName(topic_info.getTopic_title());
                            topicModels.add(topicModel);
                            topicMap.put(topic_info.getTopic_key(), topic_info);
                        }
                        String nickName  = shareComment.getNickname();
                        if(TextUtils.isEmpty(nickName)){
                            nickName = String.format(getContext().getString(R.string.default_user_nickname), shareComment.getTalkmate_id());
                        }
                        UserModel userModel = new UserModel();
                        userModel.setUser_name(nickName);
                        userModel.setUser_id(shareComment.getUser_id());
                        nameList.add(userModel);

                        String content = shareComment.getComment();
                        if(i == size -1){
                            textContents = content +  textContents;
                        }else{
                            textContents =  "//@" + nickName + " : " + content  + textContents ;
                        }
                    }
                }
            }
        }
        setFeedContent(textContents,richTextView);
    }


    /**
     * Despite its name, refreshes more than the follow state: homework prize versus action-row
     * visibility, comment and reward counts, reward icon and color, and the comments list, and
     * then calls initCommentView. The forward count is not touched, and imgPrize and llOps must be
     * non-null.
     */
    public void updateFollow(Dynamic dynamic) {
        FeedInfo info = dynamic.getInfo();

        followView.setState(info.isHas_followed());

        ////////////homework
        if (info.isHomework_rewarded()) {
            // A rewarded homework hides the prize image and shows the action row; an unrewarded
            // one does the reverse, so exactly one of the two is visible.
            imgPrize.setVisibility(View.GONE);
            llOps.setVisibility(View.VISIBLE);
        } else {
            imgPrize.setVisibility(View.VISIBLE);
            llOps.setVisibility(View.GONE);
        }
        //comments and rewards

        tvCommentNum.setText("" + info.getComment_num());
        tvCoinNum.setText("" + info.getReward_num());
        if (info.isHas_rewarded()) {
            imgReward.setImageResource(R.drawable.icon_feed_rewarded);
            tvCoinNum.setTextColor(getResources().getColor(R.color.global_app_color));
        } else {
            imgReward.setImageResource(R.drawable.icon_feed_praise);
            tvCoinNum.setTextColor(getResources().getColor(R.color.color_BFBFBF));
        }
        // The comments are replaced before the hook runs, so initCommentView always sees the new
        // list.
        this.comments = dynamic.getComments();
        initCommentView();
    }

    /**
     * Only the follow button is refreshed, through updateFollowState and not setState.
     */
    public void updateFollow(DynamicDetailBean bean) {

        followView.updateFollowState(bean.isHas_followed());

    }
    /**
     * Course-detail counterpart: only the follow button changes.
     */
    public void updateFollow(CourseDetailBean bean) {

        followView.updateFollowState(bean.isHas_followed());

    }


    /**
     * Refreshes a list card after an action, with the same counters as initFeedCommonView
     * including the share count, without setting the listeners again or reloading the avatar, and
     * then calls initCommentView.
     */
    public void updateFeedView(Dynamic dynamic){
        FeedInfo info = dynamic.getInfo();

        followView.setState(info.isHas_followed());

        tvCommentNum.setText("" + info.getComment_num());
        tvCoinNum.setText("" + info.getReward_num());
        tvForwardNum.setText("" + info.getShared_num());
        if (info.isHas_rewarded()) {
            imgReward.setImageResource(R.drawable.icon_feed_rewarded);
            tvCoinNum.setTextColor(getResources().getColor(R.color.global_app_color));
        } else {
            imgReward.setImageResource(R.drawable.icon_feed_praise);
            tvCoinNum.setTextColor(getResources().getColor(R.color.color_BFBFBF));
        }
        this.comments = dynamic.getComments();
        initCommentView();
    }

    /**
     * Only the prize image is toggled here; unlike updateFollow(Dynamic), llOps is left as it is.
     */
    public void updateHomeworkView(DynamicDetailBean bean) {
        if (bean.isHomework_rewarded()) {
            imgPrize.setVisibility(View.GONE);
        } else {
            imgPrize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates just the follow button through updateFollowState, leaving the counters and the pin
     * flag alone.
     */
    public void feedFollowStateChanged(Dynamic dynamic){
        FeedInfo info = dynamic.getInfo();
        followView.updateFollowState(info.isHas_followed());

    }

    /**
     * Runs the pin-or-follow rule from initFeedCommonView again, so a change in pin state can be
     * shown without a full rebind. The post's user id must be non-null for the own-post check.
     */
    public void topStateChanged(Dynamic  dynamic){

        FeedInfo info = dynamic.getInfo();

        if (dynamic.isCanShowTopFlag() && info.isUser_push_top()){
            //置顶标志
            imgTopFlag.setVisibility(View.VISIBLE);
            followView.setVisibility(View.INVISIBLE);
        }else {
            imgTopFlag.setVisibility(View.INVISIBLE);
            //关注按钮
            if (info.getUser_id().equals(KuyuApplication.getUserId_2())) {
                followView.setVisibility(View.INVISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
                followView.setState(info.isHas_followed());
            }
        }


    }


    /**
     * A null argument is accepted; every handler checks for null before calling.
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    /**
     * Callbacks for card actions. The view changes no server data itself and only reports which
     * control was tapped.
     */
    public interface OnMenuClickListener {
        void onFollowClicked();

        void onMoreClicked();

        void onCommentClicked();

        void onRewardClicked();

        /**
         * Receives the userId field as it stands when the tap happens, that is, the user of the
         * last bind.
         */
        void onUserClicked(String user_id);

        void onForwardClicked();

        void onForwardLayoutClicked();

    }

    //----------------------------//
    /**
     * Image
     */
    private int multiImageSize = 400;

    /**
     * Wraps each URL in a FeedImageViewInfo, keeping the order, so index i in the result matches
     * index i in imageViews. An empty list gives an empty result.
     */
    protected List<FeedImageViewInfo> genImageViewInfos(List<String> imageUrls) {
        List<FeedImageViewInfo> list = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            FeedImageViewInfo info = new FeedImageViewInfo(imageUrls.get(i));
            list.add(info);
        }
        return list;
    }
    /**
     * Gives each preview entry the screen rectangle of its thumbnail, matched by index with
     * imageViews. The list must have at least imageViews.size() entries; the two click paths meet
     * this because initImgaesView clears imageViews before adding one view per URL.
     */
    private void computeBoundsBackward(List<FeedImageViewInfo> mThumbViewInfoList) {
        for (int i = 0; i < imageViews.size(); i++) {
            View view = imageViews.get(i);

            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = (ImageView) view;
                // getGlobalVisibleRect fills bounds with the part of the thumbnail visible on
                // screen, so a partly scrolled-off image gives a clipped rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }

            // A null slot in imageViews leaves an empty Rect for that entry.
            mThumbViewInfoList.get(i).setBounds(bounds);
            mThumbViewInfoList.get(i).setUrl(mThumbViewInfoList.get(i).getUrl());
        }
    }



    /**
     * Adds the image area for a post. imageViews is cleared first so that its indices match this
     * post's URLs. The new views are appended to containerLayout, and children already in it are
     * not removed here.
     */
    protected  void  initImgaesView(final List<String> imagesList, final LinearLayout containerLayout){
        imageViews.clear();
        int imageSize = imagesList.size();
        // Exactly one image gets the large single layout; any other count, including zero, goes to
        // the grid.
        if(imageSize == 1){
            initSingle(imagesList.get(0), containerLayout);
        }else {
           // Below API 19 (KitKat) nothing is added for multi-image posts. With zero images
           // initFour computes 0 rows and adds nothing.
           if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
               initFour(imagesList,containerLayout);
           }
        }
    }

    protected void initSingle(final String picURL, LinearLayout containerLayout){
        // Inflating with a null parent means the layout's root parameters are not applied; addView
        // later gives the view default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_moments_sigle_image, null);
        RoundAngleImageView imageView  = (RoundAngleImageView) view.findViewById(R.id.image_view);
        imageView.setRoundWidth(DensityUtils.dip2px(getContext(), IMAGE_ROUND_CORNER_RADIUS));
        imageView.setRoundHeight(DensityUtils.dip2px(getContext(), IMAGE_ROUND_CORNER_RADIUS));

        /**
         * gif support
         */
        TextView tv_isGif = (TextView) view.findViewById(R.id.tv_isGif);

        // FeedUtils decides from the URL whether to show the GIF label. The image itself is loaded
        // with asBitmap below, so only a still frame is shown.
        boolean isGif = FeedUtils.isImageGif(picURL);
        if (isGif) {
            tv_isGif.setVisibility(View.VISIBLE);
        } else {
            tv_isGif.setVisibility(View.INVISIBLE);
        }

        // Opens the full-screen preview with this single image at index 0. The cast needs the
        // view's context to be an Activity.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add(picURL);

                List<FeedImageViewInfo> mThumbViewInfoList = genImageViewInfos(list);
                // Thumbnail bounds are measured at click time, so they match the position after
                // any scrolling.
                computeBoundsBackward(mThumbViewInfoList);
                GPreviewBuilder.from((Activity) getContext()).setData(mThumbViewInfoList)   //数据
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .start();
            }
        });
        Glide.with(getContext()).asBitmap().load(picURL).apply(optionsSingle).into(imageView);
        containerLayout.addView(view);
        // Added last, so after a single-image bind imageViews holds exactly this view at index 0.
        imageViews.add(imageView);
    }

    /**
     * Thumbnails in URL order for the most recent initImgaesView call; the preview click handlers
     * read it to find where each image sits on screen.
     */
    protected List<ImageView> imageViews = new ArrayList<>();

    /**
     * Lays out a grid: exactly 4 images use 2 columns, and any other count uses 3. The row count
     * is the image count divided by the column count, rounded up. Examples: 4 gives 2x2, 5 gives
     * rows of 3 and 2, 9 gives 3 full rows, 2 gives one row of 2.
     */
    protected void initFour(final List<String> images,LinearLayout containerLayout){
        int num = images.size() == 4 ? 2 : 3;
        int rows = images.size() % num == 0 ? images.size() / num : images.size() / num + 1;
        for (int i = 0; i < rows; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Every row has a weight sum of 3 and every cell a weight of 1, so cells are always
            // one third wide: in the 2x2 case, and in a short last row, the remaining width stays
            // empty.
            linearLayout.setWeightSum(3f);
            // Visits the slots of row i; the x < size check skips the empty slots of a short last
            // row.
            for (int x = i * num; x < ((i + 1) * num); x++) {
                if (x < images.size()) {
                    final String picURL = images.get(x);
                    // The index is copied into a final local so the click handler opens the
                    // preview at this image.
                    final int position = x;

                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_moments_multi_images, null);
                    // Top and right padding only, so the gap appears between rows and after each
                    // cell, including the last one in a row.
                    view.setPadding(0, DensityUtils.dip2px(getContext(), IMAGE_GAP), DensityUtils.dip2px(getContext(), IMAGE_GAP), 0);
                    RoundAngleImageView imageView  = (RoundAngleImageView) view.findViewById(R.id.image_view);
                    /**
                     * gif support
                     */
                    TextView tv_isGif = (TextView) view.findViewById(R.id.tv_isGif);

                    boolean isGif = FeedUtils.isImageGif(picURL);
                    if (isGif) {
                        tv_isGif.setVisibility(View.VISIBLE);
                    } else {
                        tv_isGif.setVisibility(View.INVISIBLE);
                    }

                    // Zero width with weight 1 lets the row split its width evenly by weight
                    // instead of by each cell's own measured width.
                    LinearLayout.LayoutParams linearLayoutParam  = new LinearLayout.LayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    linearLayout.addView(view, linearLayoutParam);
                    // Added in the same order as x, keeping imageViews index-aligned with the URL
                    // list that the click handler rebuilds.
                    imageViews.add(imageView);

                    Glide.with(getContext()).asBitmap().load(picURL)
                            .apply(optionsMulti)
                            .into(imageView);


                    // Each click builds preview data for the whole list and starts it at this
                    // cell's position, so the user can swipe through all the images.
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<FeedImageViewInfo> mThumbViewInfoList =genImageViewInfos(images);
                            computeBoundsBackward(mThumbViewInfoList);

                            GPreviewBuilder.from((Activity) getContext()).setData(mThumbViewInfoList)   //数据
                                    .setCurrentIndex(position)
                                    .setSingleFling(true)
                                    .start();
                        }
                    });
                }
            }

            // Each row is added to the container once all its cells are in place.
            containerLayout.addView(linearLayout);
        }
    }

    /**
     *
     * user mention enventlistener:  SpanAtUserCallBack,SpanTopicCallBack,SpanUrlCallBack
     */
    protected List<TopicModel> topicModels = new ArrayList<>();
    /**
     * Scratch state rebuilt by every handle method: nameList holds the users to draw as mention
     * spans and topicModels the topics. Calling one handle method replaces what another left here,
     * so they must be filled just before the setFeedContent call that reads them.
     */
    protected List<UserModel> nameList = new ArrayList<>();
    /**
     * Maps each topic key to its FeedTopic, filled together with topicModels; a duplicate key
     * keeps only the last topic.
     */
    protected HashMap<String, FeedTopic> topicMap = new HashMap<>();
    /**
     * URL and phone spans get no action beyond clearing the tap highlight, which removes the
     * colored flash on the TextView.
     */
    SpanUrlCallBack spanUrlCallBack  =   new SpanUrlCallBack() {
        @Override
        public void url(View tv, String url) {
            if(tv instanceof TextView){
                ((TextView) (tv)).setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void phone(View tv, String phone) {
            if(tv instanceof TextView){
                ((TextView) (tv)).setHighlightColor(Color.TRANSPARENT);
            }
        }
    };

    /**
     * Opens the tapped user's home page only when the user id is non-empty and isFastClick(500)
     * returns false. The highlight is cleared in every case.
     */
    SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
        @Override
        public void onClick(View widget, UserModel user) {
            if (!ClickCheckUtils.isFastClick(500) && !TextUtils.isEmpty(user.getUser_id())) {
                UserHomeDetailActivity.start(getContext(), user.getUser_id());
            }
            if(widget instanceof TextView){
                ((TextView) (widget)).setHighlightColor(Color.TRANSPARENT);
            }

        }


    };

    /**
     * Topic taps only clear the highlight; no topic page is opened here.
     */
    SpanTopicCallBack spanTopicCallBack = new SpanTopicCallBack() {
        @Override
        public void onClick(View widget, TopicModel topic) {
            if(widget instanceof TextView){
                ((TextView) (widget)).setHighlightColor(Color.TRANSPARENT);
            }
        }
    };
    /**
     * 内嵌动态详情
     */
    protected LinearLayout llForwardContainer;

    /**
     * Shows the inner content of a shared post: the container is emptied, then one core view is
     * created for the type string and bound to feedInfo. Seven types are recognised; any other
     * value, including null, leaves the container empty.
     */
    protected void addFeedCoreView(FeedInfo feedInfo,String type){
        //添加动态详情容器
        llForwardContainer.removeAllViews();
        if("image".equals(type)){
            FeedCoreImageView coreView = new FeedCoreImageView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }else if("text".equals(type)){
            FeedCoreTextView coreView = new FeedCoreTextView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }else if("userSoundCourse".equals(type)){
            FeedCoreCourseView coreView = new FeedCoreCourseView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }else if("sound".equals(type)){
            FeedCoreAudioView coreView = new FeedCoreAudioView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }else if("video".equals(type)){
            FeedCoreVideoView coreView = new FeedCoreVideoView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }else if("dialectCourse".equals(type)){
            FeedCoreDialectCourseView coreView = new FeedCoreDialectCourseView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }else if("langTopicCourse".equals(type)){
            FeedCoreLanCourseView coreView = new FeedCoreLanCourseView(getContext());
            coreView.initView(feedInfo);
            llForwardContainer.addView(coreView);
        }
    }

    /**
     * Detail-screen version that recognises only image, text, sound and video; the course types,
     * like any other value, leave the container empty.
     */
    protected void addFeedCoreView(DynamicDetailBean  detailBean,String type){
        //添加动态详情容器
        llForwardContainer.removeAllViews();
        if("image".equals(type)){
            FeedCoreImageView coreView = new FeedCoreImageView(getContext());
            coreView.initView(detailBean);
            llForwardContainer.addView(coreView);
           }else if("text".equals(type)){
            FeedCoreTextView coreView = new FeedCoreTextView(getContext());
            coreView.initView(detailBean);
            llForwardContainer.addView(coreView);
        }else if("sound".equals(type)){
            FeedCoreAudioView coreView = new FeedCoreAudioView(getContext());
            coreView.initView(detailBean);
            llForwardContainer.addView(coreView);
        }else if("video".equals(type)){
            FeedCoreVideoView coreView = new FeedCoreVideoView(getContext());
            coreView.initView(detailBean);
            llForwardContainer.addView(coreView);
        }
    }


    /**
     * Empty hook run by updateFollow(Dynamic) and updateFeedView after the comments field is
     * replaced; a subclass can override it to draw that list.
     */
    protected void initCommentView(){

    }
}
