/*
 * Lets the user pick one or more reasons for reporting another user, who is identified by the
 * "otherUserId" extra, and sends them to the server in one call. initData fills reports with six
 * fixed, unchecked reason rows for the list adapter to display. Item clicks toggle a row's
 * checkbox and keep reasons, the texts of the checked rows, in step with it. The confirm button
 * either closes the screen when nothing is chosen or joins the chosen texts with commas and
 * submits them through ApiManager.addReport. The activity registers with EventBus in doInit and
 * unregisters in doDestroy.
 */
package com.evredor.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.Report;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.adapter.SelectReportReasonAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.crouton.Crouton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportActivity extends BaseActivity implements View.OnClickListener{

    private KuyuApplication app;
    private User user;
    private String otherUserId;
    private TextView tvSure;
    private ImageView imgBack;
    private ListView lvReason;
    /**
     * Reason rows shared with the adapter; an index here equals the row's list position, which the
     * click listener relies on.
     */
    private List<Report> reports = new ArrayList<>();
    /**
     * Texts of the checked rows in the order they were checked; this order becomes the order in
     * the submitted string.
     */
    private List<String> reasons = new ArrayList<>();
    private SelectReportReasonAdapter adapter;
    private ThreadPoolExecutor executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.report_activity);
        otherUserId = getIntent().getStringExtra("otherUserId");
        initData();
        initView();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
        // Cleared first so running init again does not append a second set of six rows.
        reports.clear();
        Boolean b = false;
        reports.add(new Report(getResources().getString(R.string.pornographic_and_vulgar), b));
        reports.add(new Report(getResources().getString(R.string.Scam), b));
        reports.add(new Report(getResources().getString(R.string.advertising_harassment), b));
        reports.add(new Report(getResources().getString(R.string.political_sensitivity), b));
        reports.add(new Report(getResources().getString(R.string.Copyright_Infringement), b));
        reports.add(new Report(getResources().getString(R.string.Others), b));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                checkChoices();
                break;
        }
    }

    private void checkChoices() {
        // reports is always filled by initData, so this guard only matters if init has not run.
        if (reports == null || reports.size() == 0) {
            return;
        }

        // Confirming with nothing checked closes the screen without sending a report.
        if (reasons == null || reasons.size() == 0) {
            finish();
        } else {
            setReport();
        }
    }

    protected void initView() {
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        lvReason = (ListView) findViewById(R.id.report_reason_list);
        adapter = new SelectReportReasonAdapter(this, reports);
        lvReason.setAdapter(adapter);
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's state through the ViewHolder stored as the row view's tag.
                SelectReportReasonAdapter.ViewHolder holder = (SelectReportReasonAdapter.ViewHolder) view.getTag();
                // For a checked row, unchecks it, stores the new state in the adapter's isSelected
                // map under this position, and removes its text from reasons; the else branch does
                // the reverse.
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.toggle();
                    adapter.isSelected.put(position, holder.checkBox.isChecked());
                    reasons.remove(reports.get(position).getWords());
                } else {
                    if (reasons != null) {
                        holder.checkBox.toggle();
                        adapter.isSelected.put(position, holder.checkBox.isChecked());
                        reasons.add(reports.get(position).getWords());
                    }
                }
            }
        });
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

    /**
     * Each reason is followed by a comma, and the trailing comma is then deleted; for example,
     * reasons A, B and C become "A,B,C".
     */
    private void setReport() {
        StringBuilder sb = new StringBuilder();
        for (String reasonStr : reasons) {
            sb.append(reasonStr);
            sb.append(",");
        }

        // An empty builder means no reasons, so nothing is sent; checkChoices normally stops this
        // case earlier.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        } else {
            return;
        }

        showProgressDialog();
        // The report target type is the fixed string "person", and the target id is otherUserId,
        // which is null if the extra was absent.
        ApiManager.addReport(user.getDeviceid(), user.getVerify(), user.getUserId(),
                "person", otherUserId, sb.toString(), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success result) {
                        // Success and failure end the same way, closing the dialog and the screen,
                        // unless the activity is already finishing.
                        if (!isFinishing()) {
                            closeProgressDialog();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        Crouton.cancelAllCroutons();
        try {
            // Wrapped in try so an exception from unregistering is only logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {
        HashMap<String, String> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }
}
