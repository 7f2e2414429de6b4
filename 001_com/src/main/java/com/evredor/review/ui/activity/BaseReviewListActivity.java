/*
 * Shared base for screens that list review slides (collected items or wrong answers) page by page
 * in a LoadMoreRecyclerView and let the user select them. Subclasses assign the view fields and
 * fill datas and selectedForms. This class loads the user at doInit, marks each slide's errorForm,
 * updates the selected-count label, and switches between the loading, content and no-network
 * states of msView.
 */
package com.evredor.review.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReviewListActivity extends BaseActivity {


    /**
     * Operation codes for removing or adding an item. No use of them appears in this class.
     */
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;
    protected String courseCode;
    protected String chapterCode;
    protected User user;
    protected ImageView imgBack;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected LoadMoreRecyclerView rvList;
    protected View llEmpty;
    protected View llContent;
    protected MultipleStatusView msView;
    protected ReviewSlide selectedSlide;

    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_CHAPTER_CODE = "chapterCode";
    public static final String KEY_COLLECTION_NUM = "collectionNum";
    public static final String KEY_WRONG_NUM = "wrongNum";
    public static final int PAGE_SIZE = 20; // 每页数量
    /**
     * Pages are numbered from 1 and hold up to PAGE_SIZE items.
     */
    public int page = 1;

    //底部全选
    protected View optionsLayout;
    protected TextView tvSelectAll;
    protected TextView tvSelectedNum;
    protected TextView tvDeleteTip;
    protected TextView tvStudy;
    protected TextView tvDelete;

    public static final String TYPE_COLLECTION = "collect"; // 收藏
    public static final String TYPE_WRONG = "studyWrong"; // 错题

    protected boolean isSelectAll = false;
    protected List<ReviewSlide> datas = new ArrayList<>(); // 所有题目内容
    /**
     * Holds form codes, so updateSelectedCount shows one per selected form.
     */
    protected List<String> selectedForms = new ArrayList(); // 被选择的题目code

    @Override
    public void doInit() {
        // 初期化工作
        init();
    }

    private void init() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * slide  添加errorForm
     */
    protected void processSlide(ReviewSlide slide) {
        // errorForm is the form whose code equals review_form_code, and the last match wins.
        // Slides with no match keep their previous errorForm.
        List<ReviewForm> forms = slide.getForms();
        if (CommonUtils.isListValid(forms)) {
            for (ReviewForm form : forms) {
                String reviewFormCode = slide.getReview_form_code();
                if (!TextUtils.isEmpty(reviewFormCode) && reviewFormCode.equals(form.getCode())) {
                    slide.setErrorForm(form);
                }
            }
        }
    }

    protected void updateSelectedCount() {
        // Example: with 3 selected codes the label reads the already-selected text followed by
        // "(3)".
        tvSelectedNum.setText(getResources()
                .getString(R.string.already_selected) + "(" + selectedForms.size() + ")");
    }


    @Override
    public void genLogJson() {
    }

    @Override
    public void doDestroy() {
    }

    protected void goToStudyPage(){
        startActivity(new Intent(BaseReviewListActivity.this, StudyActivity.class));
        // Finishing keeps this list out of the back stack once the study screen opens.
        finish();
    }

    protected void showLoading() {
        llContent.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
    }

    protected void closeLoading() {
        msView.closeLoadingView();
        llContent.setVisibility(View.VISIBLE);
        // refreshComplete ends the list's refresh indicator both here and on the no-network path.
        rvList.refreshComplete();
    }

    protected void showNoNet() {
        rvList.refreshComplete();
        llContent.setVisibility(View.GONE);
        // The right-hand header action is hidden while there is no content to act on.
        tvRight.setVisibility(View.GONE);
        msView.show(MultipleStatusView.NO_NET);
    }
}
