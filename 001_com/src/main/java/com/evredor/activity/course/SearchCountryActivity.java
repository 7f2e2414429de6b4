/*
 * Filters a country list passed in by the caller as the user types, and opens a country's detail
 * page when a result is tapped. initData takes the list from the serializable "searchData" extra;
 * initView wires the list view, a text watcher and the keyboard search action, and the last two
 * both call searchCountry. searchCountry refills searchResults, the list the adapter was built on,
 * so matches live in that one shared list. The search box gains focus and the keyboard opens half
 * a second after setup, and leaving slides the page out toward the bottom.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.SearchCountryAdapter;
import com.evredor.bean.languagemap.CountriesInfoBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchCountryActivity extends BaseActivity implements View.OnClickListener{

    private KuyuApplication app;
    private String keyWord;

    private ClearEditText clearEditText;
    private TextView tvCancel;

    private RecyclerView rv;
    /**
     * Full list to search; the empty list is replaced by the intent extra in initData.
     */
    private List<CountriesInfoBean> datas = new ArrayList<>();
    /**
     * The same instance the adapter displays; searchCountry clears and refills it instead of
     * replacing it.
     */
    private List<CountriesInfoBean> searchResults = new ArrayList<>();
    private SearchCountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_country);
        // initData runs first so the full list is in place before any listener set up in initView
        // can search it.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        clearEditText = (ClearEditText)findViewById(R.id.et_search);
        tvCancel = (TextView)findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        rv = (RecyclerView)findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        adapter = new SearchCountryAdapter(this, searchResults, (view, position) -> {
            // Taps pass a 500 ms fast-click check before a detail page is opened.
            if (!ClickCheckUtils.isFastClick(500)) {
                if (searchResults != null && searchResults.size() > 0) {
                    CountriesInfoBean countriesInfoBean = searchResults.get(position);
                    // The detail page receives the tapped result's code, name and flag as three
                    // extras.
                    Intent intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("countryCode", countriesInfoBean.getCode());
                    intent.putExtra("countryName", countriesInfoBean.getName());
                    intent.putExtra("countryFlag", countriesInfoBean.getFlag());
                    startActivity(intent);
                }
            }
        });
        rv.setAdapter(adapter);

        //搜索框的文字变化监听
        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit reruns the filter on the whole text, so deleting all text shows every
                // country again, because every name contains the empty string.
                searchCountry(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s){
            }
        });

        clearEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other actions return false and keep their
            // default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchCountryActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String search = clearEditText.getText().toString().trim();
                // A blank query skips the search and leaves the results from the last text change.
                if (!"".equals(search)) {
                    keyWord = clearEditText.getText().toString().trim();
                    searchCountry(keyWord);
                }
                return true;
            }
            return false;
        });

        // After a 500 ms delay the box takes focus, which gives showKeyBoard the focused view it
        // needs.
        handler.postDelayed(() -> {
            clearEditText.setFocusable(true);
            clearEditText.setFocusableInTouchMode(true);
            clearEditText.requestFocus();
            showKeyBoard();
        }, 500);
    }

    private void searchCountry(CharSequence charSequence) {
        int initSize = datas.size();
        searchResults.clear();
        for (int i = 0; i < initSize; i++) {
            CountriesInfoBean bean = datas.get(i);
            String name = bean.getName();
            // Matching is a case-insensitive substring test: typing "AN" becomes "an" and matches
            // names such as Japan and France, kept in the order of datas.
            if (name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                searchResults.add(bean);
            }
        }

        // A full refresh is used because the result list can shrink or grow by any amount.
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        app = KuyuApplication.application;
        Intent intent = getIntent();
        datas = (List<CountriesInfoBean>) intent.getSerializableExtra("searchData");
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onClick(View view) {
        // Cancel goes through onBackPressed so both ways out use the same exit animation.
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation is used for the screen beneath while this one slides out toward the
        // bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom);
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
    public void genLogJson() {
        // Page log parameters are built from an empty map, so this page adds no fields of its own.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 显示软键盘
     */
    private void showKeyBoard() {
        View v = getCurrentFocus();
        // Without a focused view there is nothing to attach the keyboard to, so nothing is shown.
        if (v != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(
                    v, 0);
        }
    }
}
