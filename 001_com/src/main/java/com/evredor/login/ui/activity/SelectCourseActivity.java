/*
 * Lets the user pick one course from a grouped list fetched from the server, then passes that
 * course's language and course codes on to SelectTargetActivity. doInit reads the optional
 * currentTab extra and the cached user, builds a vertical list backed by the shared data list,
 * then requests the language list. On success the list is refilled in place and
 * selectDefaultCourse preselects a course and scrolls to it. Selection lives both on the
 * LanguageItem objects and in the lanCode/courseCode fields, which selectDefaultCourse and
 * onCourseClick both write. currentTab decides whether the back button shows, which course is
 * preselected, how far the list scrolls and which exit animation plays.
 */
package com.evredor.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivitySelectCourseBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.LanguageItem;
import com.evredor.login.model.LanguageListBean;
import com.evredor.login.model.LanguageListItem;
import com.evredor.login.ui.adapter.SelectCourseAdapter;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseActivity extends BaseActivity implements View.OnClickListener, SelectCourseAdapter.onCourseClickListener {

    private ActivitySelectCourseBinding binding;
    private SelectCourseAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced; a new list object would leave the adapter showing the old items.
     */
    private List<LanguageListItem> data = new ArrayList<>();
    private User user;
    /**
     * Set only when selectDefaultCourse matches an item or onCourseClick is called, and stays null
     * until then; the Next handler forwards it as is.
     */
    private String lanCode;
    private String courseCode;
    private String currentTab;
    private LinearLayoutManager linearLayoutManager;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SelectCourseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tab-aware entry point that also plays a slide-up animation; the context must be an Activity,
     * otherwise the cast throws ClassCastException.
     */
    public static void newInstance(Context context, String currentTab) {
        Intent intent = new Intent(context, SelectCourseActivity.class);
        intent.putExtra("currentTab", currentTab);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, 0);
    }

    @Override
    public void doInit() {
        binding = ActivitySelectCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initView reads currentTab, set by initData, and getData's callback uses
        // the adapter and layout manager that initView creates.
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            currentTab = intent.getStringExtra("currentTab");
        }

        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        // The status bar is made translucent in setStatusBar, so the title bar is pushed down by
        // the status bar height to keep it from sitting underneath it.
        params.topMargin = DensityUtils.getStatusHeight(this);

        binding.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvNext.setTypeface(KuyuApplication.mediumTypeface);
        //有currentTab时才显示返回按钮
        binding.imgBack.setVisibility(TextUtils.isEmpty(currentTab) ? View.GONE : View.VISIBLE);
        binding.imgBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLanguage.setLayoutManager(linearLayoutManager);

        adapter = new SelectCourseAdapter(data);
        binding.rvLanguage.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.llItem);
        adapter.setOnCourseClickListener(this);
    }

    private void getData() {
        ApiManager.getLanguageList(new HttpCallback<LanguageListBean>() {
            @Override
            public void onSuccess(LanguageListBean languageListBean) {
                // A response arriving after the screen started closing is dropped so no views or
                // adapter of a finishing activity are touched.
                if (isFinishing()) {
                    return;
                }
                List<LanguageListItem> languageListItems = languageListBean.getData();
                // An empty or invalid list leaves the current data untouched and preselects
                // nothing.
                if (CommonUtils.isListValid(languageListItems)) {
                    data.clear();
                    data.addAll(languageListItems);
                    adapter.notifyDataSetChanged();

                    selectDefaultCourse(languageListItems);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 设置默认选中的课程
     */
    private void selectDefaultCourse(List<LanguageListItem> languageListItems) {
        //语言:ENG   类型:基础
        String courseCode = "ENG-Basic";
        //有currentTab时，设为上次选中的课程
        if (!TextUtils.isEmpty(currentTab)) {
            // Coming back from a tab preselects the user's last course instead of the fixed one;
            // if that code matches no item, nothing is selected and Next is not made visible.
            courseCode = user.getLastOfficialCourse();
        }
        int size = languageListItems.size();
        //判断是否已找到指定课程，goon为false代表已找到指定课程
        boolean goon = true;
        // goon ends the outer loop and break ends the inner one, so only the first matching item
        // is selected. Example: a match at group 1, item 2 selects that item and calls
        // smoothToCurChapter(1, 2).
        for (int i = 0; i < size && goon; i++) {
            List<LanguageItem> languageItems = languageListItems.get(i).getLangList();
            for (int j = 0; j < languageItems.size(); j++) {
                LanguageItem languageItem = languageItems.get(j);
                if (languageItem.getCourseCode().equals(courseCode)) {
                    goon = false;
                    languageItem.setSelected(true);
                    adapter.notifyDataSetChanged();

                    this.lanCode = languageItem.getLanCode();
                    this.courseCode = languageItem.getCourseCode();

                    binding.tvNext.setVisibility(View.VISIBLE);

                    smoothToCurChapter(i, j);
                    break;
                }
            }
        }
    }

    /**
     * 滑动到默认章节
     */
    private void smoothToCurChapter(int i, int j) {
        /*
         *此方法将指定的项目放在屏幕顶部。如果请求的项目可以在屏幕顶部设置，则此方法将尽最大努力进行设置。滚动结束时，请求的项目将位于列表顶部。
         * ScrollToPosition：如果请求的项目不可见，则此方法将以无限方式滚动到它，直到将其滚动至可视为止。但是，此方法无法保证要请求的项目将位于列表顶部。
         * smoothScrollToPosition：此方法将平滑滚动到请求的项目直到其可见。滚动结束时，请求的项目可能位于屏幕中的任何位置
         */
        try {
            // The list's positions are groups, so only the group i is scrolled to the top here;
            // the item within it is reached by the extra scroll below.
            linearLayoutManager.scrollToPositionWithOffset(i, 0);
        } catch (Exception e) {
            binding.rvLanguage.smoothScrollToPosition(i);
        }

        if (!TextUtils.isEmpty(currentTab)) {
            //第i个章节的第j项
            int margin = getResources().getDimensionPixelOffset(R.dimen.dp_50) + j * (getResources().getDimensionPixelOffset(R.dimen.dp60) + getResources().getDimensionPixelOffset(R.dimen.dp15));
            binding.rvLanguage.scrollBy(0, margin);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        //关闭音频播放
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void onCourseClick(int chaptersPos, int itemPos) {
        // Keeps a single selection across all groups: only the tapped group/item pair is marked,
        // every other item, including the preselected default, is cleared. A pair matching nothing
        // clears all items but keeps the previous lanCode/courseCode.
        for (int i = 0; i < data.size(); i++) {
            List<LanguageItem> languageItems = data.get(i).getLangList();
            for (int j = 0; j < languageItems.size(); j++) {
                LanguageItem languageItem = languageItems.get(j);
                if (chaptersPos == i && itemPos == j) {
                    languageItem.setSelected(true);

                    this.lanCode = languageItem.getLanCode();
                    this.courseCode = languageItem.getCourseCode();

                    binding.tvNext.setVisibility(View.VISIBLE);
                } else {
                    languageItem.setSelected(false);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Taps within 500 ms of the previous one are ignored to avoid opening the next screen
        // twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                // The slide-down exit mirrors the slide-up entry used only by the tab-aware
                // newInstance.
                if (!TextUtils.isEmpty(currentTab)) {
                    this.overridePendingTransition(0, R.anim.activity_tobottom);
                }
                break;
            case R.id.tv_next:
                // Without a network the tap does nothing visible here.
                if (isNetworkAvailable()) {
                    //设置学习目标
                    SelectTargetActivity.newInstance(this, lanCode, courseCode, currentTab);
                }
                break;
        }
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
