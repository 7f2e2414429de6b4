/*
 * Opens and fills the details page of a course, which has a summary tab and a list tab.
 * newInstance packs the course code, course type, page type and share flag into the launch intent
 * as extras. On init the content view is set before the base init runs, then getData shows any
 * cached details. It then asks for the purchase relation unless the page is a draft, and always
 * requests fresh details from the server, whose reply replaces the cached copy and updates the
 * page.
 */
package com.evredor.radio.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.bean.UserCourseDetail;
import com.evredor.databinding.ActivityRadioCourseDetailsBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;

/**
 * 音频课程详情（我的课程、客片、草稿）：简介与音频列表两页
 */
public class AudioCourseDetailsActivity extends BaseRadioDetailsActivity {

    public static void newInstance(Context context, String courseCode, int courseType, int pageType, boolean isShare) {
        start(context, AudioCourseDetailsActivity.class, courseCode, courseType, pageType, isShare);
    }

    /**
     * Shared with the PPT and video subclasses, so each launches its own class with the same
     * extras; the keys mix snake and camel case and are looked up by these exact strings.
     */
    static void start(Context context, Class<?> page, String courseCode, int courseType, int pageType, boolean isShare) {
        Intent intent = new Intent(context, page);
        intent.putExtra("course_code", courseCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("page_type", pageType);
        intent.putExtra("isShare", isShare);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The layout is set first, so its views exist before the base init, initView and getData
        // run.
        setContentView(ActivityRadioCourseDetailsBinding.inflate(getLayoutInflater()).getRoot());
        super.doInit();
        initView();
        getData();
    }

    /**
     * 可缓存的页面（我的课程、客片、草稿）先显示缓存的详情，再查购买关系（草稿不查）与课程详情
     */
    @Override
    public void getData() {
        // Only savable pages read the cache; on other pages mCourseDetails keeps whatever it
        // already held, so updateAvailable runs only when some details are present.
        if (isSavable()) {
            mCourseDetails = CacheDataUtils.getUserCourseDetails(mCourseCode);
        }
        if (mCourseDetails != null) {
            updateAvailable();
        }
        // Drafts have no purchase relation to fetch, so they call checkDataReady at once instead.
        if (mPageType != TYPE_DRAFT) {
            getRelation();
        } else {
            checkDataReady();
        }
        // Runs on every path, even after cached details were shown, so the page always asks the
        // server for the latest copy.
        getCourseDetails();
    }

    /**
     * The course's details from the server; with the purchase state they update the page (checkDataReady).
     */
    private void getCourseDetails() {
        ApiManager.getRadioCourseDetail(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCourseCode,
                new HttpCallback<UserCourseDetail>() {
                    @Override
                    public void onSuccess(UserCourseDetail detail) {
                        // Ignore the reply when the page is closing or when the result or its
                        // course info is missing; any cached details stay on screen.
                        if (isFinishing() || detail.getResult() == null || detail.getResult().getCourse_info() == null) {
                            return;
                        }
                        mCourseDetails = detail.getResult().getCourse_info();
                        updateAvailable();
                        // checkSubscribe shows the coin dialogs of a page that is not cached
                        if (!isSavable()) {
                            initDialogs();
                        }
                        checkDataReady();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 编辑只给客片和草稿，分享不给草稿
     */
    @Override
    public void setTitleViewVisibility() {
        // Example: a draft page shows edit and hides share, an editor page shows both, and any
        // other page type shows share only.
        imgEdit.setVisibility(mPageType == TYPE_EDITOR || mPageType == TYPE_DRAFT ? View.VISIBLE : View.GONE);
        imgShare.setVisibility(mPageType == TYPE_DRAFT ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPlayTip() {
        tvPlayTip.setText(R.string.play);
    }

    @Override
    public void tryPlay() {
        if (cardListFragment != null) {
            cardListFragment.tryPlay();
        }
    }
}
