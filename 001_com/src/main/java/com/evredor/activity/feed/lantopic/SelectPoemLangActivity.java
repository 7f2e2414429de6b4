/*
 * Lets the user pick a dialect for poem study and hands it on to SelectPoemSceneActivity. The page
 * loads the dialect list from the server, filters it by substring as the user types, and prefills
 * the search box from the per-user configuration. doInit runs initData, then initView, then the
 * request. initView reads the user that initData sets in order to prefill the box. selectedDialect
 * is the one piece of shared state: list taps, the cached value and the text watcher write it, and
 * the next button reads it, saves it and forwards it.
 */
package com.evredor.activity.feed.lantopic;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UserConfiguration;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.feed.dialect.SearchDialectAdapter;
import com.evredor.bean.feed.dialect.DialectLangs;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择诗歌学习语言——即方言
 */
public class SelectPoemLangActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private MultipleStatusView msView;
    private LinearLayout llContent;
    private ImageView imgBack;//返回键
    private TextView tvNext;
    private EditText etDialect;//搜索框
    private RecyclerView rv;//列表
    private SearchDialectAdapter adapter;

    /**
     * Filtered subset of languages that the adapter shows. The adapter is built on this same list,
     * so it is cleared and refilled in place, never replaced.
     */
    private List<String> searchResults = new ArrayList<>();
    /**
     * Full dialect list from the server. It is only ever appended to, in updateData.
     */
    private List<String> languages = new ArrayList<>();
    /**
     * Name the next button saves and forwards. It is set from a list tap, the cached value or
     * typed text, and cleared to null when the box is emptied.
     */
    private String selectedDialect; //用户当前选择的方言名

    private User user;
    private String topicKey;
    private String topicTitle;
    private String lanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_select_dialect);
        // initData must come first, because initView reads user through getLocalDialect to prefill
        // the box.
        initData();
        initView();
        // The content stays hidden behind the loading state until the getData callback chooses
        // between the list, NO_DATA and NO_NET.
        llContent.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    private void initView() {
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        etDialect = (EditText) findViewById(R.id.et_dialect);

        //获取本地缓存好的方言
        initCachedDialect();

        rv = (RecyclerView) findViewById(R.id.list);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new SearchDialectAdapter(this, searchResults, new SearchDialectAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (!CommonUtils.isPositionValid(searchResults, postion)) {
                    return;
                }
                String dialect = searchResults.get(postion);
                if (!TextUtils.isEmpty(dialect)) {
                    // setDialectEt calls setText, which fires the watcher below. The watcher then
                    // filters the list down to entries containing the tapped name.
                    setDialectEt(dialect);
                }
            }
        });
        rv.setAdapter(adapter);
        //监听输入变化，即过滤数据
        etDialect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so a box holding only spaces counts as empty and disables
                // the next button.
                String edtStr = editable.toString().trim();
                if (TextUtils.isEmpty(edtStr)) {
                    tvNext.setTextColor(getResources().getColor(R.color.color_d8d8d8));
                    // setOnClickListener above made the view clickable. Until the first edit it
                    // can still be tapped, which is why onClick also checks selectedDialect.
                    tvNext.setClickable(false);
                    selectedDialect = null;
                } else {
                    searchDialect(edtStr);
                    // Any non-empty typed text becomes the selection, whether or not it matches an
                    // entry in languages.
                    updateDialectEt(edtStr);
                }
            }
        });
    }

    private void initCachedDialect() {
        String dialect = getLocalDialect();
        if (!TextUtils.isEmpty(dialect)) {
            setDialectEt(dialect);
        }
    }

    /**
     * 模糊搜索
     */
    private void searchDialect(CharSequence query) {
        String queryStr = query.toString().trim();
        searchResults.clear();
        // An empty query leaves the list empty rather than showing all languages.
        if (!TextUtils.isEmpty(queryStr)) {
            int size = languages.size();
            for (int i = 0; i < size; i++) {
                String item = languages.get(i);
                // The match is a case-sensitive substring test against the query as passed, and
                // callers pass text that is already trimmed. For example, the query "ab" keeps
                // "xaby" and drops "aXb".
                if (item.contains(query)) {
                    searchResults.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        topicKey = intent.getStringExtra("topicKey");
        topicTitle = intent.getStringExtra("topicTitle");
        lanCode = intent.getStringExtra("lanCode");
    }

    /**
     * 获取本地的方言
     */
    private String getLocalDialect() {
        // Returns null when the user has no configuration, which leaves the box empty.
        UserConfiguration userConfiguration = UserConfiguration.getUserConfiguration(user.getUserId());
        if (userConfiguration != null) {
            return userConfiguration.getMyPoemDialect();
        }
        return null;
    }

    /**
     * 保存方言
     */
    private void saveDialect() {
        UserConfiguration userConfiguration = UserConfiguration.getUserConfiguration(user.getUserId());
        // With no configuration for the user the choice is not stored, but selectScene still
        // forwards it.
        if (userConfiguration != null) {
            userConfiguration.setMyPoemDialect(selectedDialect);
            userConfiguration.save();
        }
    }


    /**
     * 更新本地选择的方言
     */
    private void updateDialectEt(String dialect) {
        // Leaves the box text alone because the watcher calls this for text already typed. Calling
        // setText from here would fire the watcher again.
        selectedDialect = dialect;
        tvNext.setTextColor(ContextCompat.getColor(this, R.color.black33));
        tvNext.setClickable(true);
    }

    /**
     * 设置选中的方言并显示在输入框中
     */
    private void setDialectEt(String dialect) {
        selectedDialect = dialect;
        // Once the watcher is attached, setText fires it, which filters the list again and stores
        // the trimmed text as selectedDialect.
        etDialect.setText(selectedDialect);
        etDialect.setSelection(selectedDialect.length());
        tvNext.setTextColor(ContextCompat.getColor(this, R.color.black33));
        tvNext.setClickable(true);
    }

    /**
     * 获取方言数据
     */
    private void getData() {
        ApiManager.getDialectLangs(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                new HttpCallback<DialectLangs>() {
                    @Override
                    public void onSuccess(DialectLangs dialectLangs) {
                        // The isFinishing checks keep the callback from touching the views of a
                        // page that is closing when the response arrives.
                        if (!isFinishing()) {
                            msView.closeLoadingView();
                            msView.setVisibility(View.GONE);
                            llContent.setVisibility(View.VISIBLE);
                            updateData(dialectLangs);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            llContent.setVisibility(View.GONE);
                            msView.show(MultipleStatusView.NO_NET);
                        }
                    }
                }
        );
    }

    /**
     * 更新方言数据
     */
    private void updateData(DialectLangs data) {
        List<String> list = data.getLangs();
        // An empty or invalid list shows NO_DATA instead of the content. Its retry starts the
        // request again.
        if (CommonUtils.isListValid(data.getLangs())) {
            languages.addAll(list);
            //自动获取焦点且弹出键盘
            etDialect.setFocusable(true);
            etDialect.setFocusableInTouchMode(true);
            etDialect.requestFocus();
            showSoftKeyboard();
            //是否要自动选用缓冲好的案例
            if (!TextUtils.isEmpty(selectedDialect)) {
                // Now that languages is loaded, this fills the list with matches for the cached or
                // already chosen name.
                searchDialect(selectedDialect);
            }

        } else {
            llContent.setVisibility(View.GONE);
            msView.setVisibility(View.VISIBLE);
            msView.show(MultipleStatusView.NO_DATA);
        }
    }

    /**
     * 获得焦点即弹出输入法
     */
    private void showSoftKeyboard() {
        InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting defers showSoftInput until after the focus request above has been handled. A
        // request made at once can be ignored while the view is not yet focused in its window.
        etDialect.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(etDialect, 0);
            }
        });
    }

    /**
     * 进入场景选择页面
     */
    private void selectScene() {
        // Passes on the three extras this page received, plus the chosen dialect.
        Intent intent = new Intent(this, SelectPoemSceneActivity.class);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("lanCode", lanCode);
        intent.putExtra("dialect", selectedDialect);
        startActivity(intent);
        // finish() removes this page, so pressing back on the scene page does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回键
                finish();
                break;
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_next://根据方言选择结果，选择场景
                // Drops the tap when ClickCheckUtils.isFastClick(400) reports a repeated click, so
                // a double tap does not open two scene pages.
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }
                if (TextUtils.isEmpty(selectedDialect)) {
                    return;
                }
                // Saved before selectScene, because selectScene finishes the activity.
                saveDialect();
                selectScene();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void retry() {
        // The loading state shows at once, and the request starts 500 ms later through the
        // inherited handler.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    public void genLogJson() {
        // No page parameters are logged, because the map stays empty.
        HashMap<String, Object> pageParams = new HashMap();
        this.logPageParams = CollectKeyDataUtils.getJsonParams(pageParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
