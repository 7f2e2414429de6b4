/*
 * Builds a header from getHeaderLayout with a BaseFeedView, previous and next arrows, a progress
 * text and a ViewPager, then loads through getFeedCourseDetail; reload also calls it. showDetail
 * fills the view from courseDynamic, and showRecords turns each sound record into a
 * FeedRecordCourseFragment page. index holds the selected page, and updateProgress keeps the
 * arrows and the "n/size" text in step with it. Subclasses change the header through
 * getHeaderLayout and showDetail.
 */
package com.evredor.activity.feed.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.fragments.feed.FeedRecordCourseFragment;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.utils.CommonUtils;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.detail.FeedCourseDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail page of a recorded-course feed: the course post, a pager with one page per recording,
 * rewards and comments.
 */
public class FeedCourseDetailActivity extends FeedDetaiBaseActivity {

    public static final String PAGE_NAME = "";

    protected BaseFeedView courseView;
    private ImageView imgFormer;
    private ImageView imgLatter;
    private TextView tvProgress;
    private View llProgress;
    private ViewPager viewPager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private int index;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_course_detail);
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        header = LayoutInflater.from(this).inflate(getHeaderLayout(), null);
        courseView = header.findViewById(R.id.main);
        courseView.setOnMenuClickListener(this);
        imgFormer = header.findViewById(R.id.img_former);
        imgLatter = header.findViewById(R.id.img_latter);
        // The arrows only ask the pager to move. index changes in onPageSelected, and the pager
        // clamps any target outside 0 to count minus 1.
        imgFormer.setOnClickListener(v -> viewPager.setCurrentItem(index - 1, true));
        imgLatter.setOnClickListener(v -> viewPager.setCurrentItem(index + 1, true));
        tvProgress = header.findViewById(R.id.tv_progress);
        llProgress = header.findViewById(R.id.ll_progress);
        // viewPager is assigned after the arrow listeners are set, but they read it only when
        // tapped, so by then it is set.
        viewPager = header.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // index changes only here, so it always matches the pager's selected page.
                index = position;
                updateProgress();
            }
        });
        initCommonViews();
        initData();
        getFeedCourseDetail();
    }

    /**
     * Subclasses return their own header here. That layout must still hold every id looked up in
     * doInit.
     */
    protected int getHeaderLayout() {
        return R.layout.layout_feed_course_header;
    }

    @Override
    protected void reload() {
        getFeedCourseDetail();
    }

    @Override
    protected void showDetail() {
        ((FeedCourseDetailView) courseView).initView(courseDynamic);
        showRecords();
    }

    protected void showRecords() {
        List<SoundRecordsBean.SoundRecord> records = courseDynamic.getRecordSounds();
        // Returns if there are no records, or if pages were already built, so a reload does not
        // add a second set. Records that arrive after the first build are not added.
        if (!CommonUtils.isListValid(records) || !fragmentList.isEmpty()) {
            return;
        }
        for (SoundRecordsBean.SoundRecord record : records) {
            fragmentList.add(FeedRecordCourseFragment.newInstance(record));
        }
        // The progress row is shown only once there are pages.
        llProgress.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment from fragmentList rather than creating a new one.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // Called directly so the arrows and text match the first page as soon as the adapter is
        // set. With 3 records and index 0, the previous arrow hides, the next arrow shows and the
        // text reads "1/3".
        updateProgress();
    }

    // 首页隐藏前一个，末页隐藏后一个
    private void updateProgress() {
        int size = fragmentList.size();
        // INVISIBLE rather than GONE keeps each arrow's space in the layout.
        imgFormer.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        imgLatter.setVisibility(index < size - 1 ? View.VISIBLE : View.INVISIBLE);
        // index is 0-based, so the last of 3 pages reads "3/3". This runs only from showRecords or
        // a page selection, both of which need pages, so it never reads "1/0".
        tvProgress.setText((index + 1) + "/" + size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        readCommentResult(requestCode, resultCode, data);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        super.updateFollow(info);
        // Skips the header update while courseDynamic is null.
        if (courseDynamic != null) {
            courseView.updateFollow(courseDynamic);
        }
    }
}
