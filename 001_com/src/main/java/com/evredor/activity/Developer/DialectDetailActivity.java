/*
 * Shows one dialect course: its title, stage, online time, description, a member grid and an
 * enroll button whose text drives later navigation. doInit calls initData, which reads the user
 * and intent extras and seeds the grid, and then initView, which binds the views and attaches the
 * adapter to the shared list. Each onResume with a course code calls getData, and a successful
 * response reaches updateView. updateView refills the list in place, counts the real members and
 * sets the enroll button text. goToOtherPage and goToDetailPage later compare that text against
 * string resources to decide where to go.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.VideoModel;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.mine.IdentityQualificationActivity;
import com.evredor.adapter.DialectDetailAdapter;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.CourseEditMemberBean;
import com.evredor.bean.DialectCourse;
import com.evredor.bean.DialectDetailWrapper;
import com.evredor.bean.EditCourseRelationForUser;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.view.ScalingGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DialectDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgBack,imgRight;
    private TextView tvTitle,tvMember,tvProgress,tvEnroll,tvDetail,tvDiscription;
    private LinearLayout inHatch,inBeta,inLine;
    private LinearLayout llGuide;
    private ScalingGridView gvGrid;

    /**
     * Count of real members summed over all groups in updateView, before any padding is added;
     * setEnrollState compares it with 12.
     */
    private int memberNum = 0;
    private User user;
    private String courseCode = "";
    private String province = "";

    private DialectDetailAdapter adapter;
    /**
     * The adapter holds this same list object, so updateView clears and refills it instead of
     * assigning a new one.
     */
    private ArrayList<CourseEditMember> list = new ArrayList<>();
    /**
     * Replaced by the server's member_nopass list in updateView and passed as verify_list to the
     * member management screen.
     */
    private ArrayList<CourseEditMember> verifyList = new ArrayList<>();
    private ArrayList<VideoModel> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_dialect_detail);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("course_code");
        province = getIntent().getStringExtra("province_icon");

        // One empty member instance is added 12 times, so the grid has 12 cells before any data
        // arrives; updateView clears these.
        CourseEditMember member = new CourseEditMember();
        for(int i=0; i<12; i++){
            list.add(member);
        }
    }

    private void initView(){
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        imgRight = findViewById(R.id.img_right);
        imgRight.setImageResource(R.drawable.img_right_setting);
        imgRight.setOnClickListener(this);
        llGuide = findViewById(R.id.ll_guide);
        llGuide.setOnClickListener(this);
        tvMember = findViewById(R.id.tv_num);
        gvGrid = findViewById(R.id.gv_member);
        // A ColorDrawable with color 0 is transparent, so pressed grid cells show no selector
        // highlight.
        gvGrid.setSelector(new ColorDrawable(0));
        tvProgress = findViewById(R.id.tv_online_time);
        inHatch = findViewById(R.id.ll_hatch);
        inBeta = findViewById(R.id.ll_beta);
        inLine = findViewById(R.id.ll_on_line);
        tvDetail = findViewById(R.id.tv_detail);
        tvDetail.setOnClickListener(this);
        tvEnroll = findViewById(R.id.tv_enroll);
        tvEnroll.setOnClickListener(this);
        tvDiscription = findViewById(R.id.tv_discription);
        adapter = new DialectDetailAdapter(list,this);
        gvGrid.setAdapter(adapter);
    }

    /**
     * Sends the device id, user id, verify value and course code. A non-null wrapper goes to
     * updateView, and a failure only prints the stack trace, leaving the current views unchanged.
     */
    private void getData(){
        RestClient.getApiService().getDialectDetail(user.getDeviceid(), user.getUserId(),
                user.getVerify(), courseCode,new Callback<DialectDetailWrapper>() {
            @Override
            public void success(DialectDetailWrapper wrapper, Response response) {
                if(wrapper != null){
                    updateView(wrapper);
                }
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                retrofitError.printStackTrace();
            }
        });

    }

    /**
     * Runs on every successful fetch, which happens after each onResume, so the collections and
     * memberNum are reset first; otherwise counts and cells would pile up across resumes.
     */
    private void updateView(DialectDetailWrapper wrapper){
        list.clear();
        verifyList.clear();
        videoList.clear();
        memberNum = 0;

        DialectCourse dialectList = wrapper.getCourse();

        tvTitle.setText(dialectList.getModule_name());

        // Status 0, 1 and 2 highlight the hatch, beta and online stage respectively; any other
        // value highlights none.
        switch (dialectList.getCourse_status()){
            case 0:
                inHatch.setBackgroundResource(R.drawable.dialect_course_circle_select);
                break;
            case 1:
                inBeta.setBackgroundResource(R.drawable.dialect_course_circle_select);
                break;
            case 2:
                inLine.setBackgroundResource(R.drawable.dialect_course_circle_select);
                break;
        }

        tvProgress.setText(String.format(getString(R.string.online_time_xx),
                DateUtils.getTimeByLan(dialectList.getPut_online_time())));

        List<CourseEditMemberBean> member_passed = dialectList.getMember_passed();
        verifyList = dialectList.getMember_nopass();
        // Puts the male group before the female group, so index 0 below is the male group.
        Collections.sort(member_passed,new genderComparator());

        for(int i=0; i<member_passed.size(); i++){
            List<CourseEditMember> members = member_passed.get(i).getMembers();

            // Counted before padding, so the empty filler members added next are not included.
            memberNum += members.size();

            // Pads each group to 6 cells in the server's own list; for a group of 4, j runs 5 and
            // 6 and adds 2 empty members, giving 6. Fillers take the gender of the group's
            // position after sorting.
            if(members.size() < 6){
                for(int j=members.size()+1; j<=6; j++){
                    CourseEditMember member = new CourseEditMember();
                    member.setGender(i == 0 ? "male" : "female");
                    members.add(member);
                }
            }

            list.addAll(members);
        }

        notifyDataSetChanged();

        EditCourseRelationForUser relation = dialectList.getRelation_to_current_user();

        // Role 2 reveals the settings icon, which opens member management.
        if(relation.getRole() == 2){
            imgRight.setVisibility(View.VISIBLE);
        }


        // An application with status 0 shows "submitted" on grey, and status 1 shows "go to edit"
        // on green. Any other status, or no application, falls back to the member-count rule.
        if(relation.getHas_apply() == 1){
            if(relation.getApply_status() == 0){
                tvEnroll.setText(getString(R.string.enroll_sumited));
                tvEnroll.setBackgroundResource(R.drawable.shape_gary_full);
            }else if(relation.getApply_status() == 1) {
                tvEnroll.setText(getString(R.string.go_to_edit));
                tvEnroll.setBackgroundResource(R.drawable.shape_green_full);
            }else{
                setEnrollState();
            }
        } else {
            setEnrollState();
        }

        tvMember.setText(String.format(getString(R.string.language_team_xx),memberNum + ""));
        tvDiscription.setText(dialectList.getDescription());

        // Kept for goToGuidePage.
        videoList.addAll(wrapper.getVideo_guide());

    }

    private void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Fetching here refreshes the screen each time it comes back into view; no request is made
        // without a course code.
        if(!TextUtils.isEmpty(courseCode)){
            getData();
        }
    }

    /**
     * Open only below 12 real members: 11 members gives "to enroll" on green, while 12 or more
     * gives "cannot apply" on grey.
     */
    private void setEnrollState(){
        if(memberNum < 12){
            tvEnroll.setText(getString(R.string.to_enroll));
            tvEnroll.setBackgroundResource(R.drawable.shape_green_full);
        } else {
            tvEnroll.setText(getString(R.string.cannot_apply));
            tvEnroll.setBackgroundResource(R.drawable.shape_gary_full);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // ClickCheckUtils.isFastClick(500) gates this action, as it does the detail and
                // enroll buttons below; a tap it reports as fast is ignored.
                if(!ClickCheckUtils.isFastClick(500))
                    goToManageMember();
                break;
            case R.id.ll_guide:
                goToGuidePage();
                break;
            case R.id.tv_detail:
                if(!ClickCheckUtils.isFastClick(500))
                    goToDetailPage();
                break;
            case R.id.tv_enroll:
                if(!ClickCheckUtils.isFastClick(500))
                    goToOtherPage();
                break;
        }
    }

    /**
     * Decides by the button's current text, so it depends on updateView having set it. "To enroll"
     * goes to the apply page when authenState is 0 or 1, and to identity qualification otherwise.
     * "Go to edit" opens course editing, and the remaining texts do nothing.
     */
    private void goToOtherPage(){
        String string = tvEnroll.getText().toString();
        if(string.equals(getString(R.string.to_enroll))){
            if(user.getAuthenState() == 0){
                goToApplyPage();
            }else if(user.getAuthenState() == 1){
                goToApplyPage();
            }else{
                Intent intent = new Intent(this, IdentityQualificationActivity.class);
                intent.putExtra("isFormDialect", true);
                intent.putExtra("course_code",courseCode);
                startActivity(intent);
            }
        }else if(string.equals(getString(R.string.go_to_edit))){
            goEditCourse();
        }
    }

    private void goToApplyPage(){
        Intent intent = new Intent(this,EnrollDetailActivity.class);
        intent.putExtra("course_code",courseCode);
        startActivity(intent);
    }

    private void goToDetailPage(){
        // Ends up true only when the enroll button reads "to enroll".
        boolean canApply = true;

        String string = tvEnroll.getText().toString();

        if(string.equals(getString(R.string.to_enroll))){
            canApply = true;
        } else {
            canApply = false;
        }

        Intent intent = new Intent(this, ApplyDetailsActivity.class);
        intent.putExtra("can_apply", canApply);
        intent.putExtra("course_code",courseCode);
        startActivity(intent);
    }

    /**
     * 跳转到编辑课程页
     */
    private void goEditCourse() {
        ArrayList<CourseEditMember> selectMembers = new ArrayList<>();
        for(CourseEditMember member : list){
            // Filler members have no user id, so only real members are passed on.
            if(!TextUtils.isEmpty(member.getUser_id())){
                selectMembers.add(member);
            }
        }
        Intent intent = new Intent(this, DeveloperChapterListActivity.class);
        intent.putParcelableArrayListExtra("members",selectMembers);
        intent.putExtra("courseCode",courseCode);
        intent.putExtra("province_icon",province);
        startActivity(intent);
    }

    private void goToManageMember(){
        ArrayList<CourseEditMember> member_list = new ArrayList<>();
        for(CourseEditMember member : list){
            // Leaves out role 2 members, the same role value that shows the settings icon.
            if(!TextUtils.isEmpty(member.getUser_id()) && member.getRole() != 2){
                member_list.add(member);
            }
        }

        Intent intent = new Intent(this, MemberMangaeActivity.class);
        intent.putParcelableArrayListExtra("verify_list",verifyList);
        intent.putParcelableArrayListExtra("member_list",member_list);
        intent.putExtra("course_code",courseCode);
        startActivity(intent);
    }

    /**
     * 跳转到成员指引页面
     */
    private void goToGuidePage(){
        Intent intent = new Intent(this, MemberGuideActivity.class);
        Bundle bundle = new Bundle();
        // Passed as a Serializable extra; this holds whatever guide videos the last updateView
        // added.
        bundle.putSerializable("video_list", videoList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Orders null before non-null, and male before female; any other gender pair compares equal.
     */
    private class genderComparator implements Comparator<CourseEditMemberBean> {
        @Override
        public int compare(CourseEditMemberBean t1, CourseEditMemberBean t2) {
            if(t1 == null){
                return -1;
            }else if(t2 == null){
                return 1;
            }
            if(t1.getGender().equals("male") && t2.getGender().equals("female")){
                return -1;
            } else if(t1.getGender().equals("female") && t2.getGender().equals("male")){
                return 1;
            }else{
                return 0;
            }
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
