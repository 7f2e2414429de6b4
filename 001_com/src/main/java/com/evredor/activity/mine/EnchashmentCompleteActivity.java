/*
 * Shows the result page after a withdrawal. The bank name, card tail number and amount arrive as
 * intent extras, are copied into fields, and are then written into the layout's text views.
 * Tapping the completion row returns result code 101 to the caller and closes the page.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.MathUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 *
 * 提现完成
 */

public class EnchashmentCompleteActivity extends BaseActivity {

    private ImageView imgBack;
    private TextView tvTitle;

    private String bank = "";
    private String tailNumber = "";                //银行卡号尾号
    private double sumMoney;                       //提现金额
    private TextView tvBank, tvTail, tvSum;
    private LinearLayout llComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initview looks up views, and initdata runs first because
        // initview reads the fields it fills.
        setContentView(R.layout.activity_enchashment_complete);

        initdata();
        initview();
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    // 获取上个页面传递过来的客户的银行卡信息
    private void initdata() {
        // getStringExtra gives null when the extra is absent, which replaces the empty-string
        // defaults; the isEmpty checks in initview cover both cases.
        bank = getIntent().getStringExtra("bank");
        tailNumber = getIntent().getStringExtra("tailNumber");
        // A missing amount reads as 0.
        sumMoney = getIntent().getDoubleExtra("sumMoney", 0);
    }

    // 初始化控件、数据
    private void initview(){
        imgBack = (ImageView) findViewById(R.id.img_back);
        // With the back arrow hidden, the completion row is the only on-screen control that leaves
        // the page.
        imgBack.setVisibility(View.INVISIBLE);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.echashment_detail));

        tvBank = (TextView) findViewById(R.id.tv_bank);
        tvTail = (TextView) findViewById(R.id.tv_tail_number);
        tvSum = (TextView) findViewById(R.id.tv_sum_money);

        llComplete = (LinearLayout) findViewById(R.id.ll_complete);
        llComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives 101 as the result code when the user confirms.
                setResult(101);
                finish();
            }
        });

        // Text is filled only when both bank name and tail are non-empty; otherwise all three
        // views, including the amount, keep their layout defaults.
        if (!TextUtils.isEmpty(bank) && !TextUtils.isEmpty(tailNumber)){
            tvBank.setText(bank);
            tvSum.setText(MathUtil.formatNum(sumMoney));
            // tail_number is a format string, and the tail is substituted into its placeholder.
            tvTail.setText(String.format(getString(R.string.tail_number), tailNumber));
        }
    }

    @Override
    public void genLogJson() {
        // The map is empty, so this page adds no extra keys to its log parameters.
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
