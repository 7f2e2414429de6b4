/*
 * Feed card for a featured topic plus a paged grid of small top topics. initView stores the
 * Dynamic's info in the inherited info field, loads the topic banner into the inherited imgCover,
 * and shows the title and subscriber count. It then builds FlexibleViewPager pages of four grid
 * cells each from the small topics. The card root, each grid cell and the view-all row all start
 * activities: topics open a detail screen chosen by topic_type, and view-all opens
 * FeedTopicsActivity. Listeners read info and smallTopics when tapped, so they follow whatever the
 * latest initView stored.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.activity.adapter.ViewPagerAdapter;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.adapter.feed.GridViewAdapter;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.FlexibleViewPager;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedTopTopicView extends BaseFeedView {

    /**
     * Context given at construction; the grid and view-all listeners start activities from it,
     * while the root listener uses getContext().
     */
    private Context mContext;
    private LinearLayout llAll;
    private RelativeLayout rlRoot;
    private TextView tvTopicName;
    private TextView tvSuscribeNum;
    private FlexibleViewPager mPager;
    private List<View> mPagerList = new ArrayList<>();
    /**
     * The same instance for the view's whole lifetime; initView only clears and refills it.
     */
    private List<FeedTopic> smallTopics = new ArrayList<>();
    // 小分类目个数
    private int pageSize = 4;
    //viewpager划页数
    private int pageCount;

    public FeedTopTopicView(Context context) {
        super(context);
        init(context);
    }

    public FeedTopTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedTopTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_feed_top_topic, this);
        llAll = (LinearLayout) findViewById(R.id.ll_view_all);
        // imgCover is inherited from BaseFeedView rather than declared here; the cast assumes
        // img_cover is a RoundAngleImageView in layout_feed_top_topic.
        imgCover = (RoundAngleImageView) findViewById(R.id.img_cover);
        tvTopicName = (TextView) findViewById(R.id.tv_name);
        tvSuscribeNum = (TextView) findViewById(R.id.tv_subscribe_num);
        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        mPager = (FlexibleViewPager) findViewById(R.id.viewpager);
    }

    public void initView(Dynamic content) {
        // Overwritten on every bind, so the root tap always acts on the latest content.
        info = content.getInfo();
        // With no info or no topic_info, the image and texts are left as they were; only the
        // listeners and the pager are rebuilt.
        if(info != null && info.getTopic_info() != null) {
            FeedTopic topic_info = info.getTopic_info();
            if (!TextUtils.isEmpty(topic_info.getBanner_img_url())) {
                Glide.with(getContext()).load(topic_info.getBanner_img_url()).apply(optionsSingle)
                        .into(imgCover);
            } else {
                // The else branch still issues a Glide request into imgCover, which replaces
                // whatever request the view held before.
                Glide.with(getContext()).load("").apply(optionsSingle)
                        .into(imgCover);
            }
            //话题标题
            tvTopicName.setText("#" + topic_info.getTopic_title() + "#");
            // pub_num is formatted into the feed_topic_subscribe_num string resource, so that
            // resource's placeholder must accept pub_num's type.
            tvSuscribeNum.setText(String.format(getContext().getString(R.string.feed_topic_subscribe_num), topic_info.getPub_num()));
        }
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCheckUtils.isFastClick(400)) return;
                Intent intent = null;
                // Read at tap time, not bind time; a tap does nothing if info or topic_info is null.
                if (info == null || info.getTopic_info() == null) return;
                FeedTopic topic_info = info.getTopic_info();
                // Uses the same topic_type mapping as the grid cells below; an unmatched type
                // leaves intent null and the tap is ignored.
                if ("dialect".equals(topic_info.getTopic_type())) {
                    intent = new Intent(getContext(), DialectTopicDetailActivity.class);
                } else if ("normal".equals(topic_info.getTopic_type())) {
                    intent = new Intent(getContext(), NormalTopicDetailsActivity.class);
                } else if ("officialTopicCourse".equals(topic_info.getTopic_type())) {
                    intent = new Intent(getContext(), LanTopicDetailActivity.class);
                } else if ("poem".equals(topic_info.getTopic_type())) {
                    intent = new Intent(getContext(), PoemTopicDetailActivity.class);
                } else if ("dongAo".equals(topic_info.getTopic_type())) {
                    intent = new Intent(getContext(), OlympicTopicDetailActivity.class);
                } else if ("cert".equals(topic_info.getTopic_type())) {
                    intent = new Intent(getContext(), CertTopicDetailActivity.class);
                }
                if (intent != null) {
                    intent.putExtra("topicKey", topic_info.getTopic_key());
                    intent.putExtra("lanCode", topic_info.getLan_code());
                    getContext().startActivity(intent);
                }
            }
        });
        llAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickCheckUtils.isFastClick(400)) return;
                Intent intent = new Intent(mContext, FeedTopicsActivity.class);
                intent.putExtra("isJustView", true);
                mContext.startActivity(intent);
            }
        });
        smallTopics.clear();
        // Sits outside the try, so a null from getSmallToptopics throws from addAll rather than
        // being caught.
        smallTopics.addAll(content.getSmallToptopics());
        // A failure while building pages is printed and skips setAdapter, so the pager keeps its
        // previous adapter.
        try {
            mPagerList = new ArrayList<>();
            if (CommonUtils.isListValid(smallTopics)) {
                // Pages needed at pageSize 4: 5 topics give 5/4+1 = 2 pages and 12 give 12/4 = 3;
                // an empty or invalid list gives 0 and an empty pager adapter.
                pageCount = smallTopics.size() % pageSize == 0 ? (smallTopics.size() / pageSize) : (smallTopics.size() / pageSize + 1);
            } else {
                pageCount = 0;
            }
            mPagerList = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                // attachToRoot is false, so the grid is only collected in mPagerList, with mPager
                // supplying layout params.
                GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.layout_top_topic_gridview, mPager, false);
                final int curIndex = i;
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(ClickCheckUtils.isFastClick(400)) return;
                        // Maps a page-local position to a list index: position 3 on page 1
                        // (curIndex 1) is 1*4+3 = 7. The validity check then rejects indices past
                        // the end of smallTopics.
                        int pos = curIndex * pageSize + position;
                        if(!CommonUtils.isPositionValid(smallTopics, pos)) return;
                        FeedTopic topic = smallTopics.get(pos);
                        if (topic != null) {
                            Intent intent = null;
                            if ("dialect".equals(topic.getTopic_type())) {
                                intent = new Intent(mContext, DialectTopicDetailActivity.class);
                            } else if ("normal".equals(topic.getTopic_type())) {
                                intent = new Intent(mContext, NormalTopicDetailsActivity.class);
                            } else if ("officialTopicCourse".equals(topic.getTopic_type())) {
                                intent = new Intent(mContext, LanTopicDetailActivity.class);
                            } else if ("poem".equals(topic.getTopic_type())) {
                                intent = new Intent(mContext, PoemTopicDetailActivity.class);
                            } else if ("dongAo".equals(topic.getTopic_type())) {
                                intent = new Intent(mContext, OlympicTopicDetailActivity.class);
                            } else if ("cert".equals(topic.getTopic_type())) {
                                intent = new Intent(mContext, CertTopicDetailActivity.class);
                            }
                            if (intent != null) {
                                // Whichever branch chose the activity, the same two extras are
                                // attached.
                                intent.putExtra("topicKey", topic.getTopic_key());
                                intent.putExtra("lanCode", topic.getLan_code());
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
                // Each adapter receives the full list with its page index i and pageSize, rather
                // than a sublist.
                GridViewAdapter gridViewAdapter = new GridViewAdapter(getContext(), smallTopics, i, pageSize);
                gridView.setAdapter(gridViewAdapter);
                mPagerList.add(gridView);
            }

            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mPagerList);
            mPager.setAdapter(viewPagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
