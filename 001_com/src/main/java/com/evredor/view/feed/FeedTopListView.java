/*
 * Topic strip for the feed: initView fills a horizontal RecyclerView with the Dynamic's topics,
 * and fills a FlexibleViewPager with its small top topics as grid pages of four. Tapping a topic
 * in either place maps its topic_type to a detail activity and starts it with the topic key and
 * language code, while the view-all row opens FeedTopicsActivity. The topics and smallTopics lists
 * are fields that each initView clears and refills. The click listeners read them at tap time, so
 * they always index the list from the latest bind.
 */
package com.evredor.view.feed;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.adapter.ViewPagerAdapter;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.adapter.feed.GridViewAdapter;
import com.evredor.adapter.feed.dialect.HotFeedTopicsAdapter;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.FlexibleViewPager;

import java.util.ArrayList;
import java.util.List;

public class FeedTopListView extends LinearLayout {

    private Context mContext;
    private ImageView imgCover;
    private TextView tvName;
    private TextView tvTheme;
    private RecyclerView rvTopics;
    private LinearLayout llAll;
    private FlexibleViewPager mPager;
    /**
     * Cleared and refilled in place, so the adapter and the click listener hold the same list
     * instance.
     */
    private List<FeedTopic> topics = new ArrayList<>();
    private List<View> mPagerList = new ArrayList<>();
    /**
     * Holds the items for the grid pager; the click mapping treats page i as covering indices
     * i*pageSize through i*pageSize+pageSize-1.
     */
    private List<FeedTopic> smallTopics = new ArrayList<>();
    // 小分类目个数
    private int pageSize = 4;
    //viewpager划页数
    private int pageCount;

    public FeedTopListView(Context context) {
        super(context);
        init(context);
    }

    public FeedTopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedTopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_top_list, this);
        this.mContext = context;
        imgCover = (ImageView) findViewById(R.id.img);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTheme = (TextView) findViewById(R.id.tv_theme);
        rvTopics = (RecyclerView) findViewById(R.id.rv_topics);
        llAll = (LinearLayout) findViewById(R.id.ll_view_all);
        mPager = (FlexibleViewPager) findViewById(R.id.viewpager);
    }

    /**
     * Precondition: bean.getTopics() and bean.getSmallToptopics() must not be null, since addAll
     * throws NullPointerException on null and neither call sits inside the try. Each call rebuilds
     * both adapters from scratch.
     */
    public void initView(Dynamic bean) {
        topics.clear();
        topics.addAll(bean.getTopics());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        HotFeedTopicsAdapter adapter = new HotFeedTopicsAdapter(topics, mContext, new HotFeedTopicsAdapter.MyItemClickListener() {
            @Override
            public void itemClickListener(View v, int pos) {
                if(ClickCheckUtils.isFastClick(400)) return;
                // A pos outside topics is ignored instead of reaching get.
                if(!CommonUtils.isPositionValid(topics, pos)) return;
                FeedTopic topic = topics.get(pos);
                if (topic != null) {
                    Intent intent = null;
                    // Topic types map to detail screens: dialect, normal, officialTopicCourse,
                    // poem, dongAo and cert; any other type, including null, leaves intent null
                    // and the tap does nothing.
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
                        // Whichever branch chose the activity, the same two extras, topicKey and
                        // lanCode, are attached.
                        intent.putExtra("topicKey", topic.getTopic_key());
                        intent.putExtra("lanCode", topic.getLan_code());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        rvTopics.setLayoutManager(layoutManager);
        rvTopics.setAdapter(adapter);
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
        smallTopics.addAll(bean.getSmallToptopics());
        // Any exception while building the pages is only printed; because setAdapter comes last,
        // the pager then keeps whatever adapter it had before.
        try {
            mPagerList = new ArrayList<>();
            if (CommonUtils.isListValid(smallTopics)) {
                // Ceiling division: 10 small topics with pageSize 4 give 10/4 = 2 plus 1 for the
                // remainder, so 3 pages; 8 topics give exactly 2. An empty or invalid list gives 0
                // pages, and the pager gets an adapter with no pages.
                pageCount = smallTopics.size() % pageSize == 0 ? (smallTopics.size() / pageSize) : (smallTopics.size() / pageSize + 1);
            } else {
                pageCount = 0;
            }
            mPagerList = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                // mPager is passed only for layout params; attachToRoot is false, so the grid is
                // not added to the pager here and is collected in mPagerList instead.
                GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.layout_top_topic_gridview, mPager, false);
                // A final copy of i, so that each page's listener keeps its own page index.
                final int curIndex = i;
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(ClickCheckUtils.isFastClick(400)) return;
                        // Converts a page-local grid position to an index in smallTopics: tapping
                        // the second cell (position 1) on the third page (curIndex 2) gives 2*4+1
                        // = 9.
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
                                intent.putExtra("topicKey", topic.getTopic_key());
                                intent.putExtra("lanCode", topic.getLan_code());
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });

                // Every page's adapter gets the whole smallTopics list together with its page
                // index and pageSize, not a sublist.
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
