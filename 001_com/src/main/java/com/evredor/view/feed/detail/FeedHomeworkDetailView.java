/*
 * Shows a homework post. The constructors inflate the layout, bind the header, homework text,
 * course name, play widget and prize image, and choose the prize drawable by system language.
 * initView fills the common header, the homework text and the course label, then shows or hides
 * the prize image. It loads the sound last and finishes with the homework content handler.
 */
package com.evredor.view.feed.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.feed.BaseFeedView;

public class FeedHomeworkDetailView extends BaseFeedView {

    public FeedHomeworkDetailView(Context context) {
        super(context);
        init(context);
    }

    public FeedHomeworkDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedHomeworkDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_homework_detail_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        llPeopleInfo = findViewById(R.id.ll_people_info);
        followView = findViewById(R.id.follow);
        tvLanguages = findViewById(R.id.tv_post_time);
        tvContent = findViewById(R.id.tv_content);
        tvHomeworkText = findViewById(R.id.tv_homework_text);
        tvCourseName = findViewById(R.id.tv_course_name);
        playView = findViewById(R.id.rlp_play);
        imgPrize = findViewById(R.id.img_homework_prize);
        // The Chinese drawable is used when isSysLangZh returns true; the English one is used
        // otherwise.
        imgPrize.setImageResource(SysUtils.isSysLangZh() ?
                R.drawable.icon_feed_homework_prize : R.drawable.icon_feed_homework_prize_en);
    }

    public void initView(DynamicDetailBean data) {
        initFeedDetailCommonView(data);
        tvHomeworkText.setText(data.getContent());
        // Only the first three characters of the activity code pick the unit name, and getLanguage
        // turns them into a string resource id. The code must be non-null with at least three
        // characters, or substring throws.
        int pos = StringUtil.getLanguage(data.getCode().getActivity_code().substring(0, 3));
        String unitName = getContext().getString(pos);
        String lessonName = StringUtil.formatLesson(getContext(), data.getCode().getActivity_code());
        // The label joins unit and lesson with a dot; for example, unit "A" and lesson "B" give
        // "A.B".
        tvCourseName.setText(unitName + "." + lessonName);

        if (data.isHomework_rewarded()) {  // 若作业获奖，则不需要显示“奖”字
            imgPrize.setVisibility(View.GONE);
        } else {
            imgPrize.setVisibility(View.VISIBLE);
        }

        playView.setSoundUrl(data.getSound_url());
        playView.setTime(data.getSound_time());

        handleHomeworkContent(data);
    }
}
