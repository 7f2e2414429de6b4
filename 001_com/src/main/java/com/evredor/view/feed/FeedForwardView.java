/*
 * Displays a forwarded feed entry: the forwarder's header and forward text, with the forwarded
 * item embedded in llForwardContainer. initView runs the shared setup and wires a tap on the
 * container to the menu listener. It then adds the embedded view for the item's type_info and
 * builds the comment list and the forward text.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedForwardView extends BaseFeedView {


    /**
     * Every constructor calls init after super, so the layout is inflated however the view is
     * created.
     */
    public FeedForwardView(Context context) {
        super(context);
        init(context);

    }

    public FeedForwardView(Context context, AttributeSet attrs ){
        super(context,attrs);
        init(context);
    }
    public FeedForwardView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }

    /**
     * Binds tvForwardContent and llForwardContainer in place of the tvContent field that the other
     * feed cards bind. handleforwardContent later writes into tvForwardContent.
     */
    private  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_feed_foward, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgReward = (ImageView) findViewById(R.id.img_reward);
        tvName = (TextView) findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) findViewById(R.id.follow);
        tvLanguages = (TextView) findViewById(R.id.tv_post_time);
        tvForwardContent = (RichTextView) findViewById(R.id.tv_forward_content);
        llForwardContainer = (LinearLayout) findViewById(R.id.ll_forward_container);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        tvCoinNum = (TextView) findViewById(R.id.tv_coin_num);
        tvForwardNum = (TextView) findViewById(R.id.tv_forward_num);
        imgMore = (ImageView) findViewById(R.id.img_more);
        linearListView = (LinearListView) findViewById(R.id.list_comments);
        llComments = (LinearLayout) findViewById(R.id.layout_comment);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llReward = (LinearLayout) findViewById(R.id.ll_reward);
        llForward = (LinearLayout) findViewById(R.id.ll_foward);
        imgTopFlag = (ImageView) findViewById(R.id.img_top_flag);
    }

    public void initView(Dynamic dynamic){
        initFeedCommonView(dynamic);
        // The listener is set again on each initView, replacing any earlier one on the container.
        llForwardContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when ClickCheckUtils.isFastClick(400) flags it, and also while
                // onMenuClickListener is null.
                if (!ClickCheckUtils.isFastClick(400) && onMenuClickListener != null) {
                    onMenuClickListener.onForwardLayoutClicked();
                }
            }
        });

        addView(info);

        initCommentView();
        handleforwardContent(info, tvForwardContent);

    }

    /**
     * Overloads ViewGroup.addView by parameter type rather than overriding it. It passes info and
     * its type_info string to the inherited addFeedCoreView.
     */
    private void addView(FeedInfo info) {
        String type = info.getType_info();

        addFeedCoreView(info, type);

    }
}
