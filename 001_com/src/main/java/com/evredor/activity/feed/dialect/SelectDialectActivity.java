/*
 * Lets the user type a dialect name, filters the server's dialect list by substring as they type,
 * and passes the chosen text on to the scene step. The text box is the single source of the
 * choice. Each edit runs setSelected, which sets selectedDialect, enables or greys the next
 * button, and rebuilds searchResults from languages. The previous choice is prefilled from
 * UserConfiguration before the list loads, and getData runs setSelected again once languages
 * arrive so the prefilled text is filtered too. selectScene saves the choice, forwards the topic
 * extras and finishes this page.
 */
package com.evredor.activity.feed.dialect;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of joining a dialect topic: the user types or searches the dialect to record in; the
 * choice is remembered for next time and the scene selection follows.
 */
public class SelectDialectActivity extends BaseActivity implements MultipleStatusView.RetryListerner {

    private MultipleStatusView msView;
    private View llContent;
    private TextView tvNext;
    private EditText etDialect;
    private SearchDialectAdapter adapter;
    /**
     * This is the filtered subset of languages that backs the adapter. It is cleared and refilled
     * in place because the adapter was built with this instance.
     */
    private final List<String> searchResults = new ArrayList<>();
    private final List<String> languages = new ArrayList<>();
    /**
     * Holds the trimmed text of the box, or null when the box is empty; null keeps the next button
     * unclickable.
     */
    private String selectedDialect;
    private User user;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_select_dialect);
        user = KuyuApplication.getUser_2();
        msView = findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        llContent = findViewById(R.id.ll_content);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tvNext = findViewById(R.id.tv_next);
        tvNext.setOnClickListener(v -> {
            // Ignores repeat clicks that ClickCheckUtils.isFastClick(500) flags, and clicks made
            // while no dialect is entered.
            if (!ClickCheckUtils.isFastClick(500) && !TextUtils.isEmpty(selectedDialect)) selectScene();
        });
        etDialect = findViewById(R.id.et_dialect);
        RecyclerView rv = findViewById(R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchDialectAdapter(this, searchResults, (view, position) -> {
            // Picking a result copies it into the box and moves the cursor to the end. setText
            // fires the watcher, so setSelected then filters by the full name.
            if (CommonUtils.isPositionValid(searchResults, position)) {
                etDialect.setText(searchResults.get(position));
                etDialect.setSelection(etDialect.length());
            }
        });
        rv.setAdapter(adapter);
        etDialect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because the text is trimmed, a box holding only spaces counts as empty and
                // disables the next button.
                setSelected(editable.toString().trim());
            }
        });
        UserConfiguration configuration = UserConfiguration.getUserConfiguration(user.getUserId());
        if (configuration != null && !TextUtils.isEmpty(configuration.getMyDialect())) {
            // This prefill fires the watcher while languages is still empty, so searchResults
            // stays empty until getData calls setSelected again.
            etDialect.setText(configuration.getMyDialect());
        }
        llContent.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getData();
    }

    private void setSelected(String dialect) {
        // Empty text is stored as null, so the button and filter checks below only need to test
        // for null.
        selectedDialect = TextUtils.isEmpty(dialect) ? null : dialect;
        tvNext.setTextColor(ContextCompat.getColor(this, selectedDialect == null ? R.color.color_d8d8d8 : R.color.black33));
        tvNext.setClickable(selectedDialect != null);
        searchResults.clear();
        if (selectedDialect != null) {
            for (String item : languages) {
                // The match is a case-sensitive substring test that keeps list order; for example,
                // typed text "an" keeps every item that contains "an".
                if (item.contains(selectedDialect)) searchResults.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        ApiManager.getDialectLangs(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<DialectLangs>() {
            @Override
            public void onSuccess(DialectLangs data) {
                // A response that arrives after the page has started finishing is dropped without
                // touching any views.
                if (isFinishing()) return;
                msView.closeLoadingView();
                if (CommonUtils.isListValid(data.getLangs())) {
                    msView.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    languages.addAll(data.getLangs());
                    // Filters again with the current text so that a prefilled dialect shows its
                    // matches as soon as the list arrives.
                    setSelected(etDialect.getText().toString().trim());
                } else {
                    msView.show(MultipleStatusView.NO_DATA);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                llContent.setVisibility(View.GONE);
                msView.show(MultipleStatusView.NO_NET);
            }
        });
    }

    private void selectScene() {
        UserConfiguration configuration = UserConfiguration.getUserConfiguration(user.getUserId());
        if (configuration != null) {
            // The choice is saved only when a configuration row exists for this user; otherwise it
            // is only forwarded to the next page.
            configuration.setMyDialect(selectedDialect);
            configuration.save();
        }
        Intent intent = new Intent(this, SelectDialectSceneActivity.class);
        intent.putExtra("topicKey", getIntent().getStringExtra("topicKey"));
        intent.putExtra("topicTitle", getIntent().getStringExtra("topicTitle"));
        intent.putExtra("dialect", selectedDialect);
        startActivity(intent);
        finish();
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // The reload runs after 500 ms on the base class handler, and doDestroy clears that
        // handler so a pending reload cannot run on a destroyed page.
        handler.postDelayed(this::getData, 500);
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
    }
}
