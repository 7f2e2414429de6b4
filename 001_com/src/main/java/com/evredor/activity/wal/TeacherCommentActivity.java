/*
 * Shows one teacher's reviews: a header with avatar, nickname, average star rating and tag grid,
 * and below it a list of comments. The teacher id arrives as the "teacherId" intent extra.
 * getSummary and getComments are started from onCreate as two independent requests, and each one
 * skips the call when the user or the teacher id is missing. The comments request always fetches
 * up to 16 comments for page 1 and replaces the list. A failure shows an error state whose retry
 * sends the same request again.
 */
package com.evredor.activity.wal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.adapter.TeacherCommentAdapter;
import com.evredor.activity.wal.adapter.TeacherTagsAdapter;
import com.evredor.bean.wal.CommentStatics;
import com.evredor.bean.wal.TeacherCommentBean;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.SimpleRatingBar;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 老师评论页面
 */
public class TeacherCommentActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner{
    private User user;
    private String teacherId = "";
    /**
     * Sent with each comments request, and never changed in this class.
     */
    private int page = 1;

    //ui
    private TextView tvTitle;
    private ImageView imgBack;

    private MultipleStatusView msView;
    private CircleImageView imgTeacherAvatar;
    private TextView tvTeacherName;
    private SimpleRatingBar ratingBar;
    private TextView tvCommentNum;

    private GridView gridView;
    private RecyclerView rvComments;
    private TeacherCommentAdapter adapter;
    private TeacherTagsAdapter tagsAdapter;
    private View emptyView;
    private View coorLayout;

    //data
    private List<TeacherCommentBean.CommentListsBean> datas = new ArrayList<>();
    /**
     * Owned by tagsAdapter, so it is refilled in place and the adapter is then notified, rather
     * than being swapped for a new list.
     */
    private List<CommentStatics.StaticsBean.TagInfosBean> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_comment);

        initData();
        initView();

        //update header
        getSummary();

        // The comment list stays hidden behind the loading view until getComments gets an answer,
        // while the header request runs alongside it.
        rvComments.setVisibility(View.GONE);
        msView.showLoading();
        getComments();
    }

    /**
     * init data
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        // The extra may be absent, leaving null. The TextUtils.isEmpty checks in both request
        // methods cover that case.
        teacherId = getIntent().getStringExtra("teacherId");
    }

    /**
     * init view
     */
    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.teacher_comment);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        emptyView = findViewById(R.id.empty_layout);
        coorLayout = findViewById(R.id.coor_layout);

        //init recycle
        rvComments = (RecyclerView) findViewById(R.id.rv_comment);
        // Spaces comments with a 10 dp gap, converted to pixels for this screen and drawn in the
        // app background color.
        rvComments.addItemDecoration(new DividerItemDecoration(this,
                DensityUtils.dip2px(this, 10), 0, 0,
                getResources().getColor(R.color.app_background)));
        LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
        layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TeacherCommentAdapter(datas, this,
                new TeacherCommentAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            if (datas != null) {
                                datas.size();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        rvComments.setLayoutManager(layoutManagerCourse);
        rvComments.setAdapter(adapter);

        imgTeacherAvatar = (CircleImageView) findViewById(R.id.img_teacher_avatar);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        ratingBar = (SimpleRatingBar) findViewById(R.id.rb_rating);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_count);

        gridView = (GridView) findViewById(R.id.gridView);
        // A ColorDrawable of 0 is fully transparent, so tapping a tag shows no selection
        // highlight.
        gridView.setSelector(new ColorDrawable(0));
        tagsAdapter = new TeacherTagsAdapter(this, tags);
        gridView.setAdapter(tagsAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics expects onResume and onPause to be reported in pairs for session
        // tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取老师评论的各种概述
     */
    private void getSummary() {
        if (user == null || TextUtils.isEmpty(teacherId)) {
            return;
        }

        RestClient.getApiService().getCommentStatics(user.getDeviceid(), user.getVerify(),
                user.getUserId(), teacherId, new Callback<CommentStatics>() {
                    @Override
                    public void success(CommentStatics result, Response response) {
                        // Skips the update when the body is null or the activity is closing, so
                        // views of a finishing screen are not touched.
                        if (result == null || isFinishing()) {
                            return;
                        }

                        updateHeader(result);
                    }

                    // On failure the header keeps whatever the layout shows by default.
                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * update header UI
     */
    private void updateHeader(CommentStatics commentStatics) {
        CommentStatics.StaticsBean bean = commentStatics.getStatics();
        if (bean != null) {
            // default_avatar is used both while the photo loads and if loading fails.
            ImageLoader.show(mContext, bean.getPhoto(), R.drawable.default_avatar,
                    R.drawable.default_avatar, imgTeacherAvatar, false);
            tvTeacherName.setText(bean.getNickname());
            ratingBar.setRating(bean.getAverage_star());
            // The tags are replaced only when the server sends some, so an empty or missing tag
            // list leaves the current grid as it is.
            if (ListUtils.isNotEmpty(bean.getTag_infos())) {
                tags.clear();
                tags.addAll(bean.getTag_infos());
                tagsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * get comments
     */
    private void getComments() {
        if (user == null || TextUtils.isEmpty(teacherId)) {
            return;
        }

        RestClient.getApiService().getCommentsList(user.getDeviceid(), user.getVerify(), user.getUserId(),
                teacherId, page, 16, new Callback<TeacherCommentBean>() {
                    @Override
                    public void success(TeacherCommentBean result, Response response) {
                        // The loading view is closed and the list shown before the null check, so
                        // a null body leaves an empty list on screen.
                        msView.closeLoadingView();
                        rvComments.setVisibility(View.VISIBLE);
                        if (result == null || isFinishing()) {
                            return;
                        }

                        // This local datas hides the field of the same name. It holds only the
                        // server's list for this response.
                        List<TeacherCommentBean.CommentListsBean> datas = result.getComment_lists();
                        updateComments(datas);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvComments.setVisibility(View.GONE);
                        // On failure the list is hidden and the status view switches to the state
                        // given by the constant passed here, from which the user can retry.
                        msView.show(4112);
                    }
                });
    }

    /**
     * update comments UI
     */
    private void updateComments(List<TeacherCommentBean.CommentListsBean> list) {
        // The count text shows the size of the current result, not a total. For example, a
        // response of 16 comments inserts "16" into the xx_frequency_comment string.
        if (CommonUtils.isListValid(list)) {
            datas.clear();
            datas.addAll(list);
            adapter.notifyDataSetChanged();
            tvCommentNum.setText(String.format(getString(R.string.xx_frequency_comment), datas.size() + ""));
        } else {// no comments
            // With no comments, the whole coordinator layout, header included, is hidden and the
            // empty layout is shown in its place.
            coorLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void retry() {
        // Switches the status view, then after 500 ms calls getComments again with the unchanged
        // page.
        msView.show(4353);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getComments();
            }
        }, 500);
    }
}
