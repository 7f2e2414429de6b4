/*
 * Shows a class's summary: student count, average score, language and tags, declaration, member
 * limits and a horizontal list of students. The host must be ClassDetailActivity; onAttach casts
 * it, and the fetch reads mImGroupId from it. onCreateView loads string templates and binds views.
 * onActivityCreated then requests the class detail, either by IM group id or by the groupId
 * argument. On success the wrapper is handed to the activity and updateView fills every view,
 * while failures are ignored.
 */
package com.evredor.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.ClassCourseDetailInfo;
import com.evredor.Rest.Model.User.ClassCourseDetailWrapper;
import com.evredor.Rest.Model.group.Catalog;
import com.evredor.Rest.Model.group.StudentInfo;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.Rest.RestClient;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.adapter.StudentRecyclerAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.FullyLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 班课简介
 */

public class ClassBriefInfoFragment extends BaseFragment implements View.OnClickListener {
    
    private ClassDetailActivity mActivity;
    private User user;
    private KuyuApplication app;

    private TextView tvTudents;
    private TextView tvGrade;
    private LinearLayout tagLayout;
    private TextView tvLanguage;
    private TextView tvDirection;
    private TextView tvScene;
    private TextView tvDeclaration;
    private TextView tvService;
    private TextView tvStudentRemain;
    private TextView tvStudent;

    private RecyclerView rvStudent;
    private StudentRecyclerAdapter adapter;

    private String studentLimitText;
    private String studentRemainText;
    private String textbookText;

    private String groupId;

    private List<StudentInfo> mDatas = new ArrayList<>();
    private List<Tags> mTags = new ArrayList<>();

    /**
     * The group id travels in the arguments Bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static ClassBriefInfoFragment newInstance(String info) {
        Bundle args = new Bundle();
        ClassBriefInfoFragment fragment = new ClassBriefInfoFragment();
        args.putString("groupId", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not ClassDetailActivity.
        mActivity = (ClassDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; otherwise getArguments() has no
        // bundle to read.
        groupId = getArguments().getString("groupId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The request starts later, in onActivityCreated, because updateView writes into the views
        // bound here.
        View v = inflater.inflate(R.layout.fragment_teacher_detail, null);
        initData();
        initView(v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDatas();
    }

    private void initView(View v) {
        rvStudent = (RecyclerView) v.findViewById(R.id.rv_student);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        // Horizontal layout, so students appear as one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new StudentRecyclerAdapter(mDatas, getActivity());
        adapter.setOnItemClickListener(new StudentRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intentDetail = new Intent(mActivity, UserInfoDetailsActivity.class);
                // Opens the profile of the tapped student, using that student's user_id.
                intentDetail.putExtra("other_user_id", mDatas.get(position).getUser_id());
                startActivity(intentDetail);
            }
        });
        rvStudent.setAdapter(adapter);
        rvStudent.setLayoutManager(linearLayoutManager);
        tvTudents = (TextView) v.findViewById(R.id.tv_tudents);
        tvGrade = (TextView) v.findViewById(R.id.tv_grade);
        tagLayout = (LinearLayout) v.findViewById(R.id.ll_tag);
        tvLanguage = (TextView) v.findViewById(R.id.tv_language);
        tvDirection = (TextView) v.findViewById(R.id.tv_direction);
        tvScene = (TextView) v.findViewById(R.id.tv_scene);
        tvDeclaration = (TextView) v.findViewById(R.id.tv_declaration);
        tvService = (TextView) v.findViewById(R.id.tv_service);
        tvStudent = (TextView) v.findViewById(R.id.tv_student);
        tvStudentRemain = (TextView) v.findViewById(R.id.tv_student_remain);
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        // Templates load only when an activity is attached. textbookText becomes the "course_xx"
        // string, a space, the "Courses" string and ": ".
        if(getActivity() != null) {
            studentLimitText = getActivity().getString(R.string.student_limit_text);
            studentRemainText = getActivity().getString(R.string.xx_student_remain_text);
            textbookText = new StringBuffer().append(getActivity().getString(R.string.course_xx)).append(" ")
                    .append(getActivity().getString(R.string.Courses)).append(": ").toString();
        }
    }

    private void updateView(ClassCourseDetailWrapper wrapper) {
        ClassCourseDetailInfo detailInfo = wrapper.getDetail();
        List<StudentInfo> list = detailInfo.getStudent_infos();
        // Students are replaced only by a non-empty list; a null or empty list keeps the ones
        // already shown.
        if(list != null && list.size() > 0) {
            mDatas.clear();
            mDatas.addAll(list);
            adapter.notifyDataSetChanged();
        }
        List<Tags> tagList = detailInfo.getTags();
        // Passes the class's language code to the host before the tags are applied.
        mActivity.setLanCode(detailInfo.getLan_code());
        if(tagList != null && tagList.size() > 0) {
            mTags.clear();
            mTags.addAll(tagList);
            int size = mTags.size();
            tvLanguage.setText(StringUtil.getLanguage(detailInfo.getLan_code()));
            // With one tag it is shown as the direction; with two, the first is the direction and
            // the second the scene. Three or more tags match no case, so only the language text
            // changes.
            switch (size) {
                case 0:
                    tvDirection.setVisibility(View.GONE);
                    tvScene.setVisibility(View.GONE);
                    tvLanguage.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvLanguage.setVisibility(View.VISIBLE);
                    tvDirection.setVisibility(View.VISIBLE);
                    tvScene.setVisibility(View.GONE);
                    tvDirection.setText(mTags.get(0).getTag_name());
                    break;
                case 2:
                    tvLanguage.setVisibility(View.VISIBLE);
                    tvDirection.setVisibility(View.VISIBLE);
                    tvScene.setVisibility(View.VISIBLE);
                    tvDirection.setText(mTags.get(0).getTag_name());
                    tvScene.setText(mTags.get(1).getTag_name());
                    break;
            }
        } else { //没有标签仅有语言
            tvDirection.setVisibility(View.GONE);
            tvScene.setVisibility(View.GONE);
            tvLanguage.setVisibility(View.VISIBLE);
            tvLanguage.setText(StringUtil.getLanguage(detailInfo.getLan_code()));
        }
        tvTudents.setText("" + detailInfo.getStu_count());
        tvGrade.setText(formatScore(detailInfo.getComment_avg_score()));
        tvService.setText(R.string.class_services_1);
        String des = detailInfo.getSpecial_des();
        // An empty declaration or the literal "N/A" shows as blank.
        tvDeclaration.setText(TextUtils.isEmpty(des) || "N/A".equals(des) ? "" : des);
        // The formatted text replaces the template stored in the field. Remaining seats are
        // num_limit minus members_count, for example 20 − 15 = 5.
        studentLimitText = String.format(studentLimitText, detailInfo.getNum_limit());
        tvStudent.setText(studentLimitText);
        studentRemainText = String.format(studentRemainText, (detailInfo.getNum_limit() - detailInfo.getMembers_count()));
        tvStudentRemain.setText(studentRemainText);
    }

    private String textBook(List<Catalog> catalogs, String headerString) {
        // Starts from the header, then adds one "Level x.Unit y" entry, followed by three spaces,
        // per catalog. For code "a-b-xxxxx3-yyyy4" it takes char 5 of "xxxxx3" and char 4 of
        // "yyyy4", giving "Level 3.Unit 4   ". Each code needs at least four dash-separated parts.
        StringBuilder stringBuilder = new StringBuilder(headerString);
        int size = catalogs.size();
        for(int i=0; i<size; i++) {
            Catalog catalog = catalogs.get(i);
            String[] catalogArray = catalog.getLesson_code().split("-");
            stringBuilder.append("Level").append(" ").append(catalogArray[2].charAt(5)).append(".")
                    .append("Unit").append(" ").append(catalogArray[3].charAt(4)).append("   ");
        }
        return stringBuilder.toString();
    }

    private void getDatas() {
        // A positive IM group id from the host picks the IM endpoint; otherwise the groupId
        // argument is used.
        if(mActivity.mImGroupId > 0) {
            RestClient.getApiService().get_cls_group_detail_im(user.getDeviceid(), user.getVerify(), user.getUserId(), mActivity.mImGroupId + "", new Callback<ClassCourseDetailWrapper>() {
                @Override
                public void success(ClassCourseDetailWrapper wrapper, Response response) {
                    // The wrapper is stored on the host before the views are filled. A failed
                    // request leaves the views as laid out.
                    mActivity.setWrapper(wrapper);
                    updateView(wrapper);
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        } else {
            RestClient.getApiService().get_cls_group_detail_id(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, new Callback<ClassCourseDetailWrapper>() {
                @Override
                public void success(ClassCourseDetailWrapper wrapper, Response response) {
                    mActivity.setWrapper(wrapper);
                    updateView(wrapper);
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Both times are formatted by DateUtils.getTimeByLan and joined with "-".
     */
    private String getStudyDuration(long startTime, long endTime) {
        String start = DateUtils.getTimeByLan(startTime);
        String end = DateUtils.getTimeByLan(endTime);
        return start + "-" + end;
    }

    private String formatScore(final float score) {
        // Keeps one decimal place; for example 3.46 becomes "3.5". Falls back to "0.0" if
        // formatting throws.
        DecimalFormat df = new DecimalFormat("0.0");
        String score_avg = null;
        try {
            score_avg = df.format(score);
        } catch (Exception e) {
            e.printStackTrace();
            score_avg = "0.0";
        }
        return score_avg;
    }
}
