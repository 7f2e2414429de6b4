/*
 * Shows a mock exam report for one session. It reads the session id from the launching Intent,
 * requests the report with the current user's id, then fills a score header and one tab per exam
 * part. doInit runs these steps in a fixed order, because the request needs the user and the
 * session id loaded first. The header shows the overall score, four labelled sub-scores and a
 * polygon chart. The parts become PartReportFragment pages, built from two parallel lists that the
 * inner adapter reads.
 */
package com.evredor.ielts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityReportExamBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ExamReportBean;
import com.evredor.ielts.model.PartReportBean;
import com.evredor.ielts.model.RadarItem;
import com.evredor.ielts.model.ScoreRadarBean;
import com.evredor.ielts.ui.fragment.PartReportFragment;
import com.evredor.ielts.ui.view.WaterMarkView;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ExamReportActivity extends BaseActivity {

    private ActivityReportExamBinding binding;

    private User user;
    private String sessionId;

    /**
     * Runs parallel to fragments: index i in both lists describes the same page, so the two must
     * always be filled together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Stores the session id under the "sessionId" key, which initData reads back.
     */
    public static void newInstance(Context context, String sessionId) {
        Intent mIntent = new Intent(context, ExamReportActivity.class);
        mIntent.putExtra("sessionId", sessionId);
        context.startActivity(mIntent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void doInit() {
        binding = ActivityReportExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before getData, because the request reads both user and sessionId.
        initData();
        initTypeface();
        initView();
        getData();
        addToolbarChangeListener();
    }

    private void initData() {
        // getData calls getUserId on this value, so it must not be null when the report is
        // requested.
        user = KuyuApplication.getUser_2();
        Intent mIntent = getIntent();
        // If there is no Intent, sessionId stays null and is passed as is to the report query.
        if (mIntent != null) {
            sessionId = mIntent.getStringExtra("sessionId");
        }
    }

    private void initTypeface() {
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.llHeader.tvIelts.setTypeface(KuyuApplication.boldTypeface);
        binding.llHeader.tvScore.setTypeface(KuyuApplication.boldTypeface);
        binding.llHeader.tvFen.setTypeface(KuyuApplication.boldTypeface);
        binding.llHeader.tvFluency.setTypeface(KuyuApplication.boldTypeface);
        binding.llHeader.tvSpeak.setTypeface(KuyuApplication.boldTypeface);
        binding.llHeader.tvGrammar.setTypeface(KuyuApplication.boldTypeface);
        binding.llHeader.tvWord.setTypeface(KuyuApplication.boldTypeface);
    }

    private void initView() {
        // Each cast requires the view's parent to be a FrameLayout. Placement: the title sits just
        // below the status bar, the cover sits below the status bar plus the header, and the list
        // starts a further dp10 below. For example, with a 72 px status bar and a 132 px header,
        // the cover's top margin is 204 px.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) binding.llTitle.getRoot().getLayoutParams();
        params1.topMargin = DensityUtils.getStatusHeight(this);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) binding.coordinator.getLayoutParams();
        params2.topMargin = DensityUtils.getStatusHeight(this) + getResources().getDimensionPixelOffset(R.dimen.head_include) + getResources().getDimensionPixelOffset(R.dimen.dp10);
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) binding.imgCover.getLayoutParams();
        params3.topMargin = DensityUtils.getStatusHeight(this) + getResources().getDimensionPixelOffset(R.dimen.head_include);
        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.mock_exam_report));
        //水印
        User user = KuyuApplication.getUser_2();
        List<String> stringList = new ArrayList<>();
        stringList.add(user.getTalkmateId());
        stringList.add(getResources().getString(R.string.ai_generate_tip));
        // The two strings, the user's talkmate id and the AI tip, are drawn as the background of a
        // dedicated view.
        WaterMarkView waterMarkView = new WaterMarkView(this, stringList, -30, 13);
        binding.waterMarkView.setBackground(waterMarkView);
    }

    private void addToolbarChangeListener() {
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The cover shows only while the app bar is fully expanded, at offset 0. Any collapse,
            // even by one pixel, hides it.
            binding.imgCover.setVisibility(verticalOffset == 0 ? View.VISIBLE : View.GONE);
        });
    }

    private void getData() {
        ApiManager.queryExamReports(sessionId, user.getUserId(), new HttpCallback<ExamReportBean>() {
            @Override
            public void onSuccess(ExamReportBean response) {
                // The request is asynchronous, so the activity may already be finishing when the
                // response arrives. This check keeps a late reply from touching its views.
                if (isFinishing()) return;
                ExamReportBean data = response.getData();
                // A null payload is ignored, and so is a failure. In both cases the header and
                // tabs keep their layout defaults.
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {
                //do nothing
            }
        });
    }

    private void updateView(ExamReportBean data) {
        //score
        ScoreRadarBean ieltsScore = data.getIeltsScore();
        // The header is filled only when a score object exists. The part list, by contrast, is
        // always passed on, and constructData handles a null or empty list itself.
        if (ieltsScore != null) {
            updateRadarView(ieltsScore);
        }
        //fragments
        List<PartReportBean> list = data.getPart();
        constructData(list);
    }

    private void updateRadarView(ScoreRadarBean ieltsScore) {
        String score = ieltsScore.getScore();
        if (!TextUtils.isEmpty(score)) {
            // Passes the full score and its first character with size 52. For "6.5", the arguments
            // are "6.5" and "6".
            binding.llHeader.tvScore.setText(SpannableStringUtils.getTextSizeSpan(this, score, score.substring(0, 1), 52));
        }
        List<RadarItem> subScore = ieltsScore.getSubScore();
        // Guards the four reads below, which use indices 0 through 3.
        if (CommonUtils.isListPositionValid(subScore, 3)) {
            RadarItem fluency = subScore.get(0);
            // Each label is built as the title, a colon and the score.
            binding.llHeader.tvFluency.setText(fluency.getTitle() + ":" + fluency.getScore());
            RadarItem speak = subScore.get(1);
            binding.llHeader.tvSpeak.setText(speak.getTitle() + ":" + speak.getScore());
            RadarItem grammar = subScore.get(2);
            binding.llHeader.tvGrammar.setText(grammar.getTitle() + ":" + grammar.getScore());
            RadarItem word = subScore.get(3);
            binding.llHeader.tvWord.setText(word.getTitle() + ":" + word.getScore());
            // The polygon wants fluency, speak, vocab, grammar, so word and grammar swap places in
            // the last two slots.
            float[] percents = new float[4]; //fluencyTitle-speakTitle-vocabTitle-grammarTitle
            // Dividing by 9 turns each score into a fraction for the chart. For example, a score
            // of 6 gives about 0.67.
            percents[0] = fluency.getScore() / 9.0F;
            percents[1] = speak.getScore() / 9.0F;
            percents[2] = word.getScore() / 9.0F;
            percents[3] = grammar.getScore() / 9.0F;
            binding.llHeader.polygonView.setPercents(percents);
        }
    }

    private void constructData(List<PartReportBean> reportBeanList) {
        // Both lists are cleared first, so a repeated call replaces the pages instead of adding
        // duplicates.
        titles.clear();
        fragments.clear();
        // On a null or empty list, no adapter is set and the pager stays empty.
        if (CommonUtils.isListValid(reportBeanList)) {
            for (PartReportBean model : reportBeanList) {
                titles.add(model.getTitle());
                // Each part contributes its title as the tab label and its question data to a new
                // fragment.
                fragments.add(PartReportFragment.newInstance(model.getQuestion()));
            }
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
            // The tabs are bound only after the adapter is set, because their labels come from
            // getPageTitle.
            binding.llTab.tabLayout.setViewPager(binding.viewPager);
        }
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        //释放播放工具
        AudioPlayUtils.releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call and the one in onPause bracket each visible period of the screen for the
        // analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Serves pages straight from the activity's fragments and titles lists, so its count and
     * titles follow whatever those lists hold.
     */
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
         * super is not called here. That keeps every page's fragment alive when it scrolls out of
         * range, so all part pages stay in memory for the life of the activity.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁fragment
        }
    }
}
