/*
 * Shows speaking topics in two tabbed pages, Part 1 and Part 2/3, for an examiner passed in
 * through the intent. doInit reads the user and the examiner, registers the activity as an
 * IeltsOptionManager observer, pads the title bar, and then fetches the topic tags. On success,
 * constructData rebuilds the titles and fragments as parallel lists, and a new pager adapter is
 * attached to the view pager and tab layout. doDestroy removes the observer registration made in
 * doInit. intentToPracticePage opens the practice screen for a given part.
 */
package com.evredor.ielts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityTopicListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.TopicTagBean;
import com.evredor.ielts.ui.fragment.PartTopicFragment;
import com.evredor.ielts.utils.IeltsOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题练习详情页
 */

public class TopicListActivity extends BaseActivity implements View.OnClickListener, IeltsOptionManager.Observer {

    private User user;
    private ExaminerInfo examinerInfo;
    /**
     * Page titles indexed in parallel with fragments: title i labels fragment i. getPageTitle
     * indexes this list using positions counted from fragments, so both lists must have the same
     * length.
     */
    private List<String> titles = new ArrayList<>();
    private List<PartTopicFragment> fragments = new ArrayList<>();
    private ActivityTopicListBinding binding;

    /**
     * The examiner travels as a Serializable extra under "examiner"; initData reads it back with
     * the same key.
     */
    public static void newInstance(Context context, ExaminerInfo examinerInfo) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("examiner", examinerInfo);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityTopicListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initObserver();
        initView();
        getData();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);
    }

    private void initObserver() {
        IeltsOptionManager.getInstance().addObserver(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        examinerInfo = (ExaminerInfo) getIntent().getSerializableExtra("examiner");
    }

    private void initView() {
        binding.setOnClick(this);
        // Top padding equals the status bar height plus dp5, so the title clears the transparent
        // status bar set in setStatusBar.
        int padTop = DensityUtils.getStatusHeight(this) + getResources().getDimensionPixelOffset(R.dimen.dp5);
        binding.titleLayout.setPadding(0, padTop, 0, 0);
    }

    private void getData() {
        ApiManager.getPracticeTopicTags(user.getUserId(), new HttpCallback<TopicTagBean>() {
            @Override
            public void onSuccess(TopicTagBean bean) {
                if (isFinishing()) {
                    return;
                }
                TopicTagBean data = bean.getData();
                if (data != null) {
                    updateView(data);
                }
            }

            // Failures are ignored, so the pager is left without an adapter.
            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(TopicTagBean bean) {
        constructData(bean);
        // A new adapter is created on each successful load and reads the lists that constructData
        // has just rebuilt.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void constructData(TopicTagBean bean) {
        titles.clear();
        titles.add("Part 1");
        titles.add("Part 2/3");
        fragments.clear();
        // Part 1 topics get part number 1 and Part 2/3 topics get 2, in the same order as the
        // titles above.
        fragments.add(PartTopicFragment.newInstance(bean.getPart1Topics(), 1));
        fragments.add(PartTopicFragment.newInstance(bean.getPart2Topics(), 2));
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * The empty body skips FragmentPagerAdapter's own destroyItem, which would detach the
         * fragment, so pages stay attached once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void doDestroy() {
        // Pairs with addObserver in initObserver, so the manager stops notifying this activity
        // once it is destroyed.
        IeltsOptionManager.getInstance().removeObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are dropped; only the back button is handled.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    public void intentToPracticePage(int part) {
        // Does nothing when isNetworkAvailable is false or when no examiner was passed in the
        // intent.
        if (isNetworkAvailable()) {
            if (examinerInfo != null) {
                PracticeActivity.newInstance(this, examinerInfo, part);
            }
        }
    }

    /**
     * This observer callback has an empty body, so subscription changes do not affect this screen.
     */
    @Override
    public void subscribeChanged() {

    }

    /**
     * Examiner changes are not applied here; the page keeps the examiner it received in its
     * intent.
     */
    @Override
    public void updateCurrentExaminer(ExaminerInfo examiner) {

    }
}
