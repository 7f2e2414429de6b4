/*
 * Shows a course's introduction inside the hosting course-detail activity: its description, lesson
 * count, a fixed per-chapter coin cost, homework count, its progress stage and a grid of
 * contributing members. On view creation it reads the logged-in user and the intent's course code,
 * binds the views, then loads data. Stage and member data come from a dialect-detail request.
 * Course figures come from a locally stored ShopCourse matching code and user, or from a
 * shared-course request when none is stored. Both sources end in updateView, while member results
 * refill the list the grid adapter shares.
 */
package com.evredor.fragments.Course;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.ShopCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.ShareCourseBean;
import com.evredor.Rest.Model.Course.ShareCourseWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.adapter.CourseMemberAdapter;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.CourseEditMemberBean;
import com.evredor.bean.DialectCourse;
import com.evredor.bean.DialectDetailWrapper;
import com.evredor.fragments.BaseFragment;
import com.evredor.view.ImageToast;
import com.evredor.view.ScalingGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LanguageIntroductionFragment extends BaseFragment {

    private TextView tvDesc;
    private TextView tvChapters;
    private TextView tvChapterCost;
    private TextView tvHomeworkNum;
    private ScalingGridView gvMember;
    private ImageView imgHatch;
    private ImageView imgBeta;
    private ImageView imgOnLine;
    private ImageView imgComplete;
    private View betaDivider;
    private View onLineDivider;
    private View completeDivider;

    /**
     * Set in onAttach by casting the context, so this fragment can only be hosted by
     * CourseDetailActivity; initData reads the course code from its intent.
     */
    private CourseDetailActivity activity;
    private ShopCourse shopCourse;
    private User user;
    /**
     * Stays empty until initData reads the "code" extra; the adapter and every query use this
     * value.
     */
    private String courseCode = "";
    /**
     * The adapter is built on this same instance, so updateMember edits it in place and then
     * notifies rather than replacing it.
     */
    private ArrayList<CourseEditMember> list = new ArrayList<>();
    private CourseMemberAdapter adapter;

    /**
     * Used only for display: formatted into the per-chapter cost text in initView.
     */
    private static final int ONE_CHAPTER_COST = 150;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host context makes this cast throw ClassCastException.
        activity = (CourseDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_introduction, container, false);
        // initData must run first because initView hands courseCode to the adapter and getData
        // needs both the user and the code. initView precedes getData so the views exist before
        // the local lookup calls updateView.
        initData();
        initView(view);
        getData();

        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        courseCode = activity.getIntent().getStringExtra("code");
    }

    private void initView(View v) {
        tvDesc = (TextView) v.findViewById(R.id.tv_desc);
        tvChapters = (TextView) v.findViewById(R.id.tv_chapters);
        tvChapterCost = (TextView) v.findViewById(R.id.tv_chapter_cost);
        tvHomeworkNum = (TextView) v.findViewById(R.id.tv_homework_num);
        gvMember = (ScalingGridView) v.findViewById(R.id.gv_member);
        imgHatch = (ImageView) v.findViewById(R.id.img_hatch);
        imgBeta = (ImageView) v.findViewById(R.id.img_beta);
        imgOnLine = (ImageView) v.findViewById(R.id.img_on_line);
        imgComplete = (ImageView) v.findViewById(R.id.img_complete);
        betaDivider = v.findViewById(R.id.line1);
        onLineDivider = v.findViewById(R.id.line2);
        completeDivider = v.findViewById(R.id.line3);
        // The cost is passed as a string, so the format string receives "150".
        String chapterCost = String.format(getString(R.string.xx_coins_per_chapter), String.valueOf(ONE_CHAPTER_COST));
        tvChapterCost.setText(chapterCost);
        adapter = new CourseMemberAdapter(list, getActivity(), courseCode);
        gvMember.setAdapter(adapter);
    }

    private void getData() {
        try {
            // With no logged-in user nothing is requested, and the views keep their layout
            // defaults plus the chapter cost text.
            if (user != null) {
                // Issued whenever a user exists, independently of where the course figures come
                // from below.
                RestClient.getApiService().getDialectDetail(user.getDeviceid(),
                        user.getUserId(), user.getVerify(), courseCode, new Callback<DialectDetailWrapper>() {

                            @Override
                            public void success(DialectDetailWrapper dialectDetailWrapper, Response response) {
                                if (dialectDetailWrapper != null) {
                                    updateMember(dialectDetailWrapper);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {

                            }
                        });

                // Matches on both course code and user id; only the first match is used.
                List<ShopCourse> shopCourses = ShopCourse.find(ShopCourse.class, "code = ? and user = ?", courseCode, user.getUserId());
                if (shopCourses != null && shopCourses.size() > 0) {
                    shopCourse = shopCourses.get(0);
                    Course.find(Course.class, "code = ? and user = ? ", shopCourse.getCode() , user.getUserId());
                    // Local data fills the views immediately, without waiting for the network.
                    updateView();
                } else {
                    // 请求该课程
                    RestClient.getApiService().get_share_course(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new Callback<ShareCourseWraper>() {

                        @Override
                        public void success(ShareCourseWraper shareCourseWraper, Response response) {
                            // getString and the views need an attached fragment, so a response
                            // that arrives after detaching is dropped.
                            if (!isAdded()) {
                                return;
                            }
                            if (shareCourseWraper != null) {
                                ShareCourseBean bean = shareCourseWraper.getCourse();
                                // Only course type 0 is accepted. A missing wrapper, a missing
                                // bean or any other type falls through to the error toast.
                                if (bean != null && bean.getCourse_type() == 0) {
                                    shopCourse = bean.constructShopCourse();
                                    updateView();
                                    return;
                                }

                            }
                            ImageToast.falseToast(getString(R.string.erro_try_later));
                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void updateMember(DialectDetailWrapper wrapper) {
        // Clearing first keeps repeated responses from duplicating members in the grid.
        list.clear();
        DialectCourse course = wrapper.getCourse();
        if (course != null) {
            // Each status marks only its own stage icon, plus that stage's divider from beta
            // onward. For example, status 2 marks the on-line icon and line2, while the hatch and
            // beta icons keep their layout drawables. Values outside 0 to 3 change no stage.
            switch (course.getCourse_status()) {
                case 0:
                    imgHatch.setImageResource(R.drawable.img_hatched);
                    break;
                case 1:
                    imgBeta.setImageResource(R.drawable.img_betaed);
                    betaDivider.setBackgroundResource(R.drawable.blue_dashed_divider);
                    break;
                case 2:
                    imgOnLine.setImageResource(R.drawable.img_lined);
                    onLineDivider.setBackgroundResource(R.drawable.blue_dashed_divider);
                    break;
                case 3:
                    imgComplete.setImageResource(R.drawable.img_compelted);
                    completeDivider.setBackgroundResource(R.drawable.blue_dashed_divider);
                    break;
            }
            // Groups are flattened in order, so groups of 2 and 3 members give 5 grid cells.
            List<CourseEditMemberBean> members = course.getMember_passed();
            for (int i = 0; i < members.size(); i++) {
                CourseEditMemberBean bean = members.get(i);
                List<CourseEditMember> editer = bean.getMembers();
                list.addAll(editer);
            }
            // Runs only when the course is present; a null course leaves the cleared list without
            // a notify.
            notifyDataSetChanged();
        }
    }

    public void updateView() {
        // Requires shopCourse to be set. Both callers assign it just before calling. The chapter
        // count is turned into a string to fill the format.
        String chapter = String.format(getString(R.string.xx_lessons), "" + shopCourse.getChapter_num());
        String homework = String.format(getString(R.string.xx_homework_cnt), shopCourse.getHomework_num());
        tvDesc.setText(shopCourse.getDescription());
        tvChapters.setText(chapter);
        tvHomeworkNum.setText(homework);
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

}
