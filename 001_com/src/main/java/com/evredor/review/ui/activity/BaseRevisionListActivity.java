/*
 * Shared base for the revision list screens. It holds the user, the chapter and course codes, the
 * slide and form data with a selection list, paging state and the views. Its helpers switch
 * between the loading, content and no-network states. doInit only fetches the current user, and
 * the view fields are never assigned here, so a subclass must bind them before calling any helper
 * that uses them. The KEY_ constants name the Intent extras that carry chapter codes and counts
 * between these screens.
 */
package com.evredor.review.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRevisionListActivity extends BaseActivity {

    public static final String KEY_CHAPTER_NAME = "chapterName";
    public static final String KEY_CHAPTER_CODE = "chapterCode";
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_COLLECTION_NUM = "collectionNum";
    public static final String KEY_PERISH_NUM = "perishNum";
    public static final String KEY_WRONG_NUM = "wrongNum";

    //练习页面PagerAdapter的类型，作为消灭选项是否添加或删除标识
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;

    //默认每页返回的记录数
    public static final int PAGE_SIZE = 20;

    //user
    protected User user;

    protected String chapterCode;
    protected String courseCode;

    //收藏记录数据源
    protected List<RevisionSlide> slideList = new ArrayList<>();
    protected List<RevisionForm> formList = new ArrayList<>();

    /**
     * Holds one string per checked entry; its size is the number that updateSelectedCount shows.
     */
    protected List<String> selected = new ArrayList<>();

    protected RevisionForm selectedForm;
    protected RevisionSlide selectedSlide;

    protected boolean isSelectAll = false;
    protected int perishNum;
    protected int leftWrongNum;

    //布局
    protected ImageView imgBack;
    protected MultipleStatusView msView;
    protected LoadMoreRecyclerView rvList;
    protected View llEmpty;
    protected View llContent;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected View optionsLayout;
    protected TextView tvSelectAll;
    protected TextView tvSelectedNum;
    protected TextView tvDelete;
    protected TextView tvStudy;
    protected TextView tvDeleteTip;

    //page
    protected int page = 1;

    @Override
    public void doInit() {
        init();
    }


    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void init() {
        user = KuyuApplication.getUser_2();
    }

    protected void updateSelectedCount() {
        // With three selections, this shows the already_selected string followed by "(3)".
        tvSelectedNum.setText(getResources().getString(R.string.already_selected) + "(" + selected.size() + ")");
    }

    protected void goToStudyPage() {
        Intent intent = new Intent(this, StudyActivity.class);
        startActivity(intent);
        // This list screen is finished, so pressing back in StudyActivity does not return here.
        finish();
    }

    protected void showLoading() {
        llContent.setVisibility(View.GONE);
        // Hides the content while the status view shows the loading state.
        msView.show(MultipleStatusView.LOADING);
    }

    protected void closeLoading() {
        msView.closeLoadingView();
        llContent.setVisibility(View.VISIBLE);
        // Ends any pull-to-refresh animation, so a load started by a refresh does not leave the
        // indicator running.
        rvList.refreshComplete();
    }

    protected void showNoNet() {
        // Stops the refresh indicator first, so a failed refresh does not keep spinning behind the
        // no-network view.
        rvList.refreshComplete();
        llContent.setVisibility(View.GONE);
        // Right-hand action is hidden while the no-network state is shown.
        tvRight.setVisibility(View.GONE);
        msView.show(MultipleStatusView.NO_NET);
    }
}
