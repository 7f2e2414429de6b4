/*
 * Shows a list of three payment-failure reasons plus a free-text box, and dims the confirm button
 * (alpha 0.3) until one reason is checked and the text is non-blank. doInit runs initData before
 * initView, because the adapter is built over the already filled reports list. The item-click
 * handler and the text watcher share the adapter's isSelected map and the reasons list to decide
 * the button's alpha. A confirm click is debounced, then checkInput gates report, which joins the
 * chosen reasons with the typed text.
 */
package com.evredor.activity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.Report;
import com.evredor.activity.adapter.MemberReportAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberReportActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvLimit;
    private TextView tvRight;
    private EditText etOthers;
    private ListView lsReport;

    private User user;
    /**
     * The same list instance is handed to the adapter, so it must be filled before initView
     * creates the adapter.
     */
    private List<Report> reports = new ArrayList<>();
    /**
     * Holds the words of checked rows; each item click strips every other checked row's words,
     * leaving at most the clicked row's.
     */
    private List<String> reasons = new ArrayList<>();
    private MemberReportAdapter adapter = null;
    private String TYPE = "buy_fail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_member_report);
        // Order matters: initView builds the adapter over reports, so initData must populate it
        // first.
        initData();
        initView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the analytics session is counted per
        // visible period.
        MobclickAgent.onPause(this);
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setText(getString(R.string.error_prompt));
        tvRight = findViewById(R.id.tv_right);
        tvRight.setText(getString(R.string.fm_layout_remind_password_btn_confirm));
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.black33));
        // Alpha 0.3 only looks disabled; the view stays clickable, so checkInput re-checks the
        // same conditions.
        tvRight.setAlpha(0.3f);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvLimit = findViewById(R.id.tv_limit);
        // The limit hint is filled with "200" and stays visible while the input is blank or no
        // reason is checked.
        tvLimit.setText(String.format(getString(R.string.xxx_words_limit), "200"));
        lsReport = (ListView) findViewById(R.id.ls_report_error);
        adapter = new MemberReportAdapter(MemberReportActivity.this, reports);
        lsReport.setAdapter(adapter);
        lsReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag is read as the adapter's ViewHolder to reach its checkbox
                // directly.
                MemberReportAdapter.ViewHolder viewHolder = (MemberReportAdapter.ViewHolder) view.getTag();
                if (viewHolder.checkBox.isChecked()) {
                    viewHolder.checkBox.toggle();
                    adapter.isSelected.put(position, viewHolder.checkBox.isChecked());
                    reasons.remove(reports.get(position).getWords());
                    // Dims when nothing is checked or the text is blank, since both are needed to
                    // confirm.
                    if (!adapter.isSelected.containsValue(true) || TextUtils.isEmpty(etOthers.getText().toString().trim())) {
                        tvRight.setAlpha(0.3f);
                    }
                } else {
                    viewHolder.checkBox.toggle();
                    adapter.isSelected.put(position, viewHolder.checkBox.isChecked());
                    reasons.add(reports.get(position).getWords());
                    // Brightens only if text is already present; the checked reason alone is not
                    // enough.
                    if (!TextUtils.isEmpty(etOthers.getText().toString().trim())) {
                        tvRight.setAlpha(1.0f);
                    }
                }

                // Enforces single selection, e.g. row 0 checked, tap row 2: row 2 becomes true,
                // then this loop sets row 0 false and removes its words, so reasons holds only row
                // 2's.
                for (int i = 0; i < reports.size(); i++) {
                    if (adapter.isSelected.get(i) && i != position) {
                        adapter.isSelected.put(i, false);
                        reasons.remove(reports.get(i).getWords());
                    }
                }
                // Redraws rows so every checkbox matches the isSelected map after the loop's
                // changes.
                adapter.notifyDataSetChanged();
            }
        });

        // Assigned after the click listener is set up; that listener only reads etOthers when a
        // row is tapped.
        etOthers = (EditText) findViewById(R.id.et_input_others);

        etOthers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the item click: the limit hint hides and the button brightens only
                // with non-blank text and a checked reason.
                if ("".equals(etOthers.getText().toString().trim()) || !adapter.isSelected.containsValue(true)) {
                    tvRight.setAlpha(0.3f);
                    tvLimit.setVisibility(View.VISIBLE);
                } else {
                    tvLimit.setVisibility(View.INVISIBLE);
                    if (adapter.isSelected.containsValue(true)) {
                        tvRight.setAlpha(1.0f);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        reports.clear();
        // Every row starts unchecked.
        Boolean isSelected = false;
        reports.add(new Report(getString(R.string.wechat_pay_failure), isSelected));
        reports.add(new Report(getString(R.string.alipay_pay_failure), isSelected));
        reports.add(new Report(getString(R.string.code_pay_failure), isSelected));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            goBack();
        } else if (id == R.id.tv_right) {
            // Clicks within 1000 ms of the last accepted one are ignored, so one tap cannot
            // trigger report twice.
            if (!ClickCheckUtils.isFastClick(1000)) {
                checkInput();
            }
        }
    }

    private void checkInput() {
        if (reasons != null) {
            // Mirrors the alpha rule: at least one reason and non-blank trimmed text.
            if (reasons.size() != 0 && !TextUtils.isEmpty(etOthers.getText().toString().trim())) {
                report();
            }
        }
    }

    private void report() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : reasons) {
            // Each reason is followed by a comma; the last one is removed below.
            stringBuilder.append(str).append(",");
        }
        if (stringBuilder.length() > 0) {
            // Drops the trailing comma; with reasons ["A"] and text "slow" the result is "A&slow".
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        if (!TextUtils.isEmpty(etOthers.getText().toString().trim())) {
            stringBuilder.append("&" + etOthers.getText().toString().trim());
        }
    }

    private void goBack() {
        finish();
        // Applied right after finish so the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> map = new HashMap<>();
        // Page log parameters are built from an empty map, so no page-specific keys are sent.
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
