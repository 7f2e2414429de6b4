/*
 * Screen that lists courses tied to one course code: courses other viewers also watched (flag 0)
 * or related recommendations (any other flag). doInit reads the intent, builds the views and
 * adapter, then fetches the first page through RestClient.moreLesson. Retrofit success and failure
 * post message 0 or 1 to the handler, which switches between the status view and the list. Results
 * are appended to the shared data list through updateView, and load-more continues from the page
 * number the server returned. Tapping a row opens CustomCourseDetailActivity for that course.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.MoreLessonAdapter;
import com.evredor.bean.MoreLesson;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoreHisActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private ImageView ivBack;
    private TextView tvTitle;
    private PullToRefreshRecyclerView rvMorelesson;
    private MultipleStatusView msView;
    private List<MoreLesson.Courses> data = new ArrayList<>();
    private MoreLessonAdapter adapter;
    private User user;
    /**
     * Page to request. updateView replaces it with the page number the server returns, and a value
     * of -1 stops further loads.
     */
    private int page = 1;
    private int pageSize = 16;

    private String code;
    private int flag = -1;              //0表示更多，1表示相似推荐
    private String type = "";  //更多这个课程的用户也看了此课程/与此课程相关推荐

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_more_his);

        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        flag = intent.getIntExtra("flag",-1);
        // The list type goes to the API and to the log params. Any value but 0, including the -1
        // default when the extra is absent, means related courses.
        if (flag==0){
            type = "more_other_courses";
        }else {
            type = "more_related_courses";
        }
        // initViews must run first because initData sets the adapter on rvMorelesson and uses
        // msView. flag must already be read because it picks the title.
        initViews();
        initData();
    }

    private void initData() {
        // user must be set before getData, which reads its device id, verify value and user id.
        user = KuyuApplication.getUser_2();
        adapter = new MoreLessonAdapter(this, data, new MoreLessonAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions run one ahead of data indices, so position 1 opens
                // data.get(0). Position 0 and positions past data.size() are ignored.
                if (position > 0 && position < data.size() + 1) {
                    CustomCourseDetailActivity.newInstance(MoreHisActivity.this, data.get(position - 1).getCode(),
                            data.get(position - 1).getCourse_type());
                }
            }
        });
        rvMorelesson.setAdapter(adapter);
        // The list stays hidden behind the loading state until the handler gets message 0.
        rvMorelesson.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getData();
    }

    private void getData(){
        RestClient.getApiService().moreLesson(type, code, page, pageSize,
                user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<MoreLesson>() {
                    @Override
                    public void success(MoreLesson mMoreLesson, Response response) {
                        // refreshComplete ends the load-more indicator on success and on failure.
                        handler.sendEmptyMessage(0);
                        rvMorelesson.refreshComplete();
                        if (mMoreLesson != null) {
                            // This local page shadows the field; the server's page number goes to
                            // updateView, which stores it.
                            int page = mMoreLesson.getPage();
                            List<MoreLesson.Courses> courseMode = mMoreLesson.getCourses();
                            updateView(courseMode, page);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        handler.sendEmptyMessage(1);
                        rvMorelesson.refreshComplete();
                    }
                });
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rvMorelesson = (PullToRefreshRecyclerView) findViewById(R.id.rv_more_hislesson);
        ivBack.setOnClickListener(this);
        if (flag == 0){
            tvTitle.setText(getString(R.string.more_user_course));
        }else {
            tvTitle.setText(getString(R.string.related_recommend));
        }
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        rvMorelesson.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-down refresh is off, so onRefresh stays empty and only load-more sends requests.
        rvMorelesson.setPullRefreshEnabled(false);
        rvMorelesson.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page is -1 only when the server returned -1 as its page. In that case the list
                // is marked as having no more items instead of sending another request.
                if(page == -1) {
                    rvMorelesson.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
        }
    }

    private void updateView(List<MoreLesson.Courses> content, int b) {
        // A null or empty batch changes nothing, page included, so the next load-more asks for the
        // same page again.
        if (content == null || content.size() <= 0) {
            return;
        }else {
            // The check runs before page is reassigned, so it tests the page just requested. The
            // first page replaces any old rows, and later pages append.
            if(page == 1) {
                data.clear();
            }
            data.addAll(content);
            notifyDataSetChanged();
            page = b;
        }
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // Waits 500 ms with the loading view shown, then requests the current page again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        },500);
    }

    @Override
    public void genLogJson() {
        // Stores the list type and course code as this screen's log params.
        HashMap<String,Object> map = new HashMap<>();
        map.put("list_type",type);
        map.put("course_code",code);
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }

    /**
     * Message 0 hides the loading view and shows the list. Message 1 hides the list and shows the
     * no-network state.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    msView.closeLoadingView();
                    rvMorelesson.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    rvMorelesson.setVisibility(View.GONE);
                    msView.show(MultipleStatusView.NO_NET);
                    break;
            }
        }
    };

}
