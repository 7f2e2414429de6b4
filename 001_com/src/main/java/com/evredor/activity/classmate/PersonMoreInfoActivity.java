/*
 * Shows more details about a user, passed as Serializable intent extras: "userinfo" is required
 * and "author" is optional. Three horizontal strips list the user's own courses, the classes they
 * joined and the classes they created. Each strip is shown only when its list has entries and is
 * set to GONE otherwise. Tapping an item opens the course detail page with the course code, or the
 * class detail page with the class's ids, name and language code. Without "userinfo" the activity
 * finishes.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.UserCourseDetailSerial;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.Rest.Model.User.UserMoreInfo;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.group.ClassDetailActivity;
import com.evredor.adapter.PeopleMoreInfoCreatedClassAdapter;
import com.evredor.adapter.PeopleMoreInfoJoinedAdapter;
import com.evredor.adapter.PeopleMoreInfoOwnCourseAdapter;
import com.evredor.Rest.Model.Developer.RadioCourseDetailSerial;
import com.evredor.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonMoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored in KuyuApplication.curPageName and sent as the "inPage" extra when a course is
     * opened.
     */
    public static final String PAGE_NAME="Y39";

    private UserMoreInfo mUserInfo;
    private AuthorInfo mAuthorInfo;
    /**
     * The joined and created lists start empty; their strips appear only if these lists hold
     * entries when initView runs.
     */
    private List<JoinedClasses> mJoinedList =new ArrayList<>();
    private List<CreatedClasses> mCreatedList =new ArrayList<>();
    private String mUserPhoto;
    /**
     * Taken from the user info; if it is null or empty, the course strip is hidden.
     */
    private List<UserCourseDetailSerial> mOwnCourseList;
    private PeopleMoreInfoJoinedAdapter mClassAdapter;
    private PeopleMoreInfoCreatedClassAdapter mCreatedClassAdapter;
    private PeopleMoreInfoOwnCourseAdapter mOwnCourseAdapter;
    /**
     * The containers of the three strips, switched between VISIBLE and GONE in initView.
     */
    private View llJoined,llCreate,llOwnCourse;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_more_info);
        initData();
        initView();

        KuyuApplication.curPageName=PAGE_NAME;
    }

    private void initData(){
        mUserInfo =(UserMoreInfo) getIntent().getSerializableExtra("userinfo");
        if(mUserInfo ==null){
            // finish() does not end onCreate, so initView still runs; mOwnCourseList stays null,
            // so the course strip is hidden.
            finish();
        }else {
            mAuthorInfo =(AuthorInfo) getIntent().getSerializableExtra("author");
            mOwnCourseList= mUserInfo.getMy_course();
            user= KuyuApplication.getUser_2();
        }

    }

    private void initView(){
        ImageView imgBack=(ImageView) findViewById(R.id.img_back);
        TextView tvTitle=(TextView) findViewById(R.id.tv_title);

        imgBack.setOnClickListener(this);
        tvTitle.setText(R.string.more_info);

        llJoined=findViewById(R.id.ll_joined);
        llCreate=findViewById(R.id.ll_create);
        llOwnCourse=findViewById(R.id.ll_own_course);
        if(mOwnCourseList!=null&&mOwnCourseList.size()>0){

            llOwnCourse.setVisibility(View.VISIBLE);
            RecyclerView courseRV =(RecyclerView) findViewById(R.id.course_recyclerview);
            final LinearLayoutManager ownCourseManager=new LinearLayoutManager(this);
            ownCourseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The adapter gets converted copies, while the click handler indexes mOwnCourseList.
            // This works because toRadioCourses keeps the same count and order.
            mOwnCourseAdapter=new PeopleMoreInfoOwnCourseAdapter(this, toRadioCourses(mOwnCourseList),
                    new PeopleMoreInfoOwnCourseAdapter.PeopleMoreInfoOwnCourseHolder.MyItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Positions outside the source list, such as RecyclerView's -1 for no
                            // position, are ignored.
                            if(position>-1&&position<mOwnCourseList.size()){
                                Intent intent =new Intent(PersonMoreInfoActivity.this, CustomCourseDetailActivity.class);
                                // Only the course code is passed, together with this page's name
                                // as the entry point.
                                intent.putExtra(CustomCourseDetailActivity.COURSE_CODE,mOwnCourseList.get(position).getCode());
                                intent.putExtra("inPage",PAGE_NAME);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                            }
                        }
                    });
            courseRV.setAdapter(mOwnCourseAdapter);
            courseRV.setLayoutManager(ownCourseManager);

        }else{
            llOwnCourse.setVisibility(View.GONE);
        }

        if(mJoinedList!=null&&mJoinedList.size()>0){
            LogUtils.b("joined size :"+mJoinedList.size());
            llJoined.setVisibility(View.VISIBLE);
            RecyclerView joined=(RecyclerView) findViewById(R.id.joined_recyclerview);
            final LinearLayoutManager joinedLM = new LinearLayoutManager(this);
            joinedLM.setOrientation(LinearLayoutManager.HORIZONTAL);
            mClassAdapter = new PeopleMoreInfoJoinedAdapter(this, mJoinedList, new PeopleMoreInfoJoinedAdapter.PeopleMoreInfoJoinedHolder.MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Same bounds rule as the course strip: an out-of-range tap does nothing.
                    if(position>-1&&position<mJoinedList.size()){
                        Intent intent=new Intent(PersonMoreInfoActivity.this, ClassDetailActivity.class);
                        JoinedClasses bean=mJoinedList.get(position);
                        // The group id, language code, group name and IM group id are passed under
                        // these keys; the created strip passes the same keys.
                        intent.putExtra("groupId",bean.getGroup_id());
                        intent.putExtra("lanCode",bean.getLan_code());
                        intent.putExtra("groupName",bean.getGroup_name());
                        intent.putExtra("imGroupId",bean.getIm_group_id());
                        startActivity(intent);
                    }

                }
            });
            joined.setLayoutManager(joinedLM);
            joined.setAdapter(mClassAdapter);
        }else {
            llJoined.setVisibility(View.GONE);
        }

        if(mCreatedList!=null&& mCreatedList.size()>0){
            LogUtils.b("create size :"+ mCreatedList.size());
            llCreate.setVisibility(View.VISIBLE);
            RecyclerView create=(RecyclerView) findViewById(R.id.create_recyclerview);
            mCreatedClassAdapter=new PeopleMoreInfoCreatedClassAdapter(this, mCreatedList, new PeopleMoreInfoCreatedClassAdapter.PeopleMoreInfoCreateddHolder.MoreInfoCallBack() {
                @Override
                public void onItemClick(View v, int position) {
                    if(position>-1&&position< mCreatedList.size()){
                        Intent intent =new Intent(PersonMoreInfoActivity.this, ClassDetailActivity.class);
                        CreatedClasses bean= mCreatedList.get(position);
                        intent.putExtra("groupId",bean.getGroup_id());
                        intent.putExtra("imGroupId",bean.getIm_group_id());
                        intent.putExtra("lanCode",bean.getLan_code());
                        intent.putExtra("groupName",bean.getGroup_name());
                        startActivity(intent);
                    }

                }
            });
            LinearLayoutManager createLM=new LinearLayoutManager(this);
            createLM.setOrientation(LinearLayoutManager.HORIZONTAL);
            create.setLayoutManager(createLM);
            create.setAdapter(mCreatedClassAdapter);
        }else{
            llCreate.setVisibility(View.GONE);
        }
    }

    /**
     * The courses as the strip shows them, each by the author info (null if the "author" extra was
     * not passed), in the same order.
     */
    private List<RadioCourseDetailSerial> toRadioCourses(List<UserCourseDetailSerial> courses) {
        List<RadioCourseDetailSerial> list = new ArrayList<>();
        // One converted item per course, in order; the caller passes only a non-null, non-empty
        // list.
        for (UserCourseDetailSerial course : courses) {
            RadioCourseDetailSerial item = new RadioCourseDetailSerial();
            item.setCode(course.getCode());
            item.setCover(course.getCover());
            item.setModule_name(course.getModule_name());
            item.setBuy_num(course.getBuy_num());
            item.setMoney(course.getMoney());
            item.setMoney_type(course.getMoney_type());
            item.setAuthor_info(mAuthorInfo);
            // When no author was passed, the name becomes an empty string.
            item.setAuthor_name(mAuthorInfo == null ? "" : mAuthorInfo.getNickname());
            list.add(item);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the page.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Each adapter exists only if its strip was built, so it is checked before the redraw on
        // every return to the page.
        if(mClassAdapter!=null) {
            mClassAdapter.notifyDataSetChanged();
        }
        if(mCreatedClassAdapter!=null){
            mCreatedClassAdapter.notifyDataSetChanged();
        }

    }
}
