/*
 * Displays a homework feed entry from a Dynamic: a course title, the homework text, an audio clip,
 * and either a prize badge or an operations row. Which of the last two shows depends on whether
 * the homework was rewarded. The shared setup comes from initFeedHomeworkCommonView rather than
 * initFeedCommonView, and this layout binds no forward count or forward button.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.CustomAudioPlayView;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.mentionviews.RichTextView;

public class FeedHomeworkView extends BaseFeedView {


    /**
     * Every constructor calls init after super, so the layout is inflated however the view is
     * created.
     */
    public FeedHomeworkView(Context context) {
        super(context);
        init(context);
    }

    public FeedHomeworkView(Context context, AttributeSet attrs ){
        super(context,attrs);
        init(context);
    }
    public FeedHomeworkView(Context context, AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }




    /**
     * The prize drawable is chosen once here: icon_feed_homework_prize when SysUtils.isSysLangZh
     * returns true, and the _en variant otherwise. initView only toggles its visibility.
     */
    private  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_feed_homework, this);
        llOps = (LinearLayout) findViewById(R.id.ll_ops);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgReward = (ImageView) findViewById(R.id.img_reward);
        tvName = (TextView) findViewById(R.id.tv_name);
        llPeopleInfo = (LinearLayout) findViewById(R.id.ll_people_info);
        followView = (FeedFollowView) findViewById(R.id.follow);
        tvLanguages = (TextView) findViewById(R.id.tv_post_time);
        tvContent = (RichTextView) findViewById(R.id.tv_content);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        tvCoinNum = (TextView) findViewById(R.id.tv_coin_num);
        imgPrize = (ImageView) findViewById(R.id.img_homework_prize);
        imgPrize.setImageResource(SysUtils.isSysLangZh() ? R.drawable.icon_feed_homework_prize :R.drawable.icon_feed_homework_prize_en);
        imgMore = (ImageView) findViewById(R.id.img_more);
        linearListView = (LinearListView) findViewById(R.id.list_comments);
        tvHomeworkText = (TextView) findViewById(R.id.tv_homework_text);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        playView = (CustomAudioPlayView) findViewById(R.id.rlp_play);

        llComments = (LinearLayout) findViewById(R.id.layout_comment);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llReward = (LinearLayout) findViewById(R.id.ll_reward);
        imgTopFlag = (ImageView) findViewById(R.id.img_top_flag);
    }



    /**
     * info is read below only after initFeedHomeworkCommonView has run with the dynamic.
     */
    public void initView(Dynamic dynamic){
        initFeedHomeworkCommonView(dynamic);
        tvHomeworkText.setText(info.getContent());

        // Uses the same title rule as the course card: the first three characters of the activity
        // code pick a language string, so a shorter code makes substring throw. A name N and a
        // lesson L give "N.L".
        String name = getContext().getString(StringUtil.getLanguage(info.getCode().getActivity_code()
                .substring(0, 3)));
        String lesson = StringUtil.formatLesson(getContext(), info.getCode().getActivity_code());
        tvCourseName.setText(name + "." +lesson);
        // Rewarded homework hides the prize badge and shows llOps, while unrewarded homework does
        // the reverse. Exactly one of the two is visible after each bind.
        if (info.isHomework_rewarded()) {
            imgPrize.setVisibility(GONE);
            llOps.setVisibility(VISIBLE);
        } else {
            imgPrize.setVisibility(VISIBLE);
            llOps.setVisibility(GONE);
        }

        // The play view takes both the clip URL and its duration from info before the comments and
        // the homework content are built.
        playView.setSoundUrl(info.getSound_url());
        playView.setTime(info.getSound_time());
        initCommentView();
        handleHomeworkContent(info);
    }




}
