/*
 * Lets the user pick course tags from a server list and returns the picks to the caller as an
 * activity result. Ids passed in under "tagsId" go to the adapter as the starting selection, and
 * the tag catalogs are then fetched asynchronously into mDatas, a list the adapter shares. The
 * sure button turns the adapter's selected set into a comma-joined name string plus an id list and
 * sets it as the result.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseTagCatalog;
import com.evredor.Rest.Model.Course.CourseTagWrapper;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.UserCourseEditActivity;
import com.evredor.adapter.SelectCourseTagsAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.utils.ViewUtils;
import com.evredor.view.crouton.Crouton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectCourseTagsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvSure;
    private ListView listView;
    private SelectCourseTagsAdapter adapter;
    /**
     * Shared with the adapter: getDatas refills this same list in place, so the adapter shows new
     * tags after notifyDataSetChanged.
     */
    private List<CourseTagCatalog> mDatas = new ArrayList<>();
    private KuyuApplication app;
    private User user;
    /**
     * Never null after initData, because a missing extra becomes an empty list.
     */
    private List<String> selectedTagsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_coursetags);

        initData();
        initView();
        getDatas();
        // EventBus requires at least one @Subscribe method in this class to register it, and
        // onEventMainThread supplies it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_tags);
        adapter = new SelectCourseTagsAdapter(mDatas, this);

        listView.setAdapter(adapter);
        // The starting selection is handed over once the adapter exists, while the tags may still
        // be loading from the server.
        adapter.setSelectedId(selectedTagsId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        if (getIntent() != null) {
            selectedTagsId = getIntent().getStringArrayListExtra("tagsId");
        }

        if (selectedTagsId == null) {
            selectedTagsId = new ArrayList<>();
        }
    }

    /**
     * 获取标签
     */
    private void getDatas() {
        RestClient.getApiService().userCourseTags(user.getDeviceid(),user.getVerify(),user.getUserId() ,new Callback<CourseTagWrapper>() {
            @Override
            public void success(CourseTagWrapper courseTagWrapper, Response response) {
                // A null wrapper or a failed call leaves the current list as it was, with no
                // message to the user.
                if (courseTagWrapper != null) {
                    mDatas.clear();
                    mDatas.addAll(courseTagWrapper.getTags());
                    adapter.notifyDataSetChanged();
                    // The list height is recalculated from the new rows each time the data is
                    // replaced.
                    ViewUtils.setListViewHeight(listView);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_sure:
                check();
                break;
        }
    }

    private void check() {
        // A null set ends the screen without setting a result; an empty set still returns
        // RESULT_OK with "" and an empty id list.
        HashSet<Tags> tags = adapter.getSelectedTags();
        if (tags != null) {
            StringBuilder sb = new StringBuilder();
            ArrayList<String> tagsId = new ArrayList<>();

            if (tags.size() > 0) {
                // Names and ids are appended in the same loop, so position i in both refers to the
                // same tag, though the set gives no fixed order. Example: tags A and B yield "A,B"
                // and their two ids.
                for (Tags tag : tags) {
                    sb.append(tag.getTag_name());
                    sb.append(",");
                    tagsId.add(tag.getTag_id());
                }
                // Drops the final comma; this runs only when at least one tag was appended.
                sb.deleteCharAt(sb.length() - 1);
            }

            // The class only labels the result intent; setResult does not start it.
            Intent intent = new Intent(this, UserCourseEditActivity.class);
            intent.putExtra("tags", sb.toString());
            intent.putStringArrayListExtra("tagsId", tagsId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Both calls share one try block, so a failure in the first skips unregistering.
            Crouton.cancelAllCroutons();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives MusicStopEvent on the main thread and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event){

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }
}
