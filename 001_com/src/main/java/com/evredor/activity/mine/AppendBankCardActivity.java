/*
 * Add-or-edit form for a bank card: three fields are prefilled from intent extras, and a non-empty
 * "id" extra switches saving from bindBankCard to editBankCard. completeAll re-checks all three
 * fields after every edit and enables the complete button only when none is empty. A successful
 * save posts a BankCardEvent and finishes. Leaving through the back icon or the back key posts a
 * RemeberEvent with the current text. Separately, getRealName asks for the user's application
 * status and shows the real name once it is approved.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.ApplicationStatus;
import com.evredor.bean.event.BankCardEvent;
import com.evredor.bean.event.RemeberEvent;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AppendBankCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRealName;
    private EditText etBankName, etBankDeposit, etCardNum;
    private LinearLayout llComplete;
    private TextView tvComplete;
    /**
     * Current field values, last read by completeAll or setValue; uploadBankCard sends whatever
     * completeAll stored after the last edit.
     */
    private String bankNameStr, bankDepositStr, cardNumStr;
    /**
     * The values passed in through the intent, kept so that an edit with no changes can finish
     * without a request.
     */
    private String bankNameStri, bankDepositStri, cardNumStri;
    private User user;
    private ApplicationStatus.ResultBean result;
    /**
     * Replaced by the "id" extra in getValue, where a missing extra gives null; TextUtils.isEmpty
     * treats null and "" alike, so either means adding a new card.
     */
    private String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void genLogJson() {
        // Page log parameters are built from an empty map, so no page-specific keys are added.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_append_bank_card);
        initview();
        initData();
        /**
         * 请求认证信息
         * */
        getRealName();
    }

    @Override
    public void doDestroy() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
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


    private void initview() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.add_bank_card));
        tvRealName = (TextView) findViewById(R.id.tv_real_name);
        etBankName = (EditText) findViewById(R.id.et_name);
        etBankDeposit = (EditText) findViewById(R.id.et_bank_deposit);
        etCardNum = (EditText) findViewById(R.id.et_card_name);
        llComplete = (LinearLayout) findViewById(R.id.ll_complete);
        // setOnClickListener makes the view clickable, so the completeAll call below must come
        // after it to turn clicking off when fields are empty.
        llComplete.setOnClickListener(this);
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        // getValue fills the fields before any watcher is attached, so those setText calls don't
        // trigger completeAll; it is called once by hand instead.
        getValue();
        completeAll();
        // The same watcher logic is attached to all three fields: every edit re-runs completeAll.
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                completeAll();
            }
        });
        etBankDeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                completeAll();
            }
        });
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                completeAll();
            }
        });


    }

    private void getValue() {
        Intent intent = getIntent();
        bankNameStri = intent.getStringExtra("bankName");
        bankDepositStri = intent.getStringExtra("bankDeposit");
        cardNumStri = intent.getStringExtra("cardNum");
        etBankName.setText(bankNameStri);
        etBankDeposit.setText(bankDepositStri);
        etCardNum.setText(cardNumStri);
        id = intent.getStringExtra("id");
    }

    private void completeAll() {
        bankNameStr = etBankName.getText().toString().trim();
        bankDepositStr = etBankDeposit.getText().toString().trim();
        // Name and branch are trimmed at the ends, but the card number loses every space, so "6222
        // 0000 1111" becomes "622200001111".
        cardNumStr = etCardNum.getText().toString().replaceAll(" ", "");

        // If any field is empty the button turns gray and stops taking clicks; once all three are
        // filled it turns blue with white text and becomes clickable.
        if (TextUtils.isEmpty(bankNameStr) || TextUtils.isEmpty(bankDepositStr) || TextUtils.isEmpty(cardNumStr)) {
            llComplete.setBackgroundColor(getResources().getColor(R.color.margin_line));
            tvComplete.setTextColor(getResources().getColor(R.color.bind_button_gray));
            llComplete.setClickable(false);
        } else {
            llComplete.setBackgroundColor(getResources().getColor(R.color.blue_light));
            tvComplete.setTextColor(Color.WHITE);
            llComplete.setClickable(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The current text is posted before finishing, so the previous screen can keep
                // what was typed.
                setValue();
                finish();
                break;
            case R.id.ll_complete:
                uploadBankCard();
                break;
        }
    }

    private void setValue() {
        bankNameStr = etBankName.getText().toString().trim();
        bankDepositStr = etBankDeposit.getText().toString().trim();
        // Here the card number is only trimmed, so inner spaces are kept in the posted
        // RemeberEvent.
        cardNumStr = etCardNum.getText().toString().trim();
        EventBus.getDefault().post(new RemeberEvent(bankNameStr, bankDepositStr, cardNumStr));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has started finishing; the views are still readable at
        // that point, so the posted values match the form.
        setValue();
    }

    private void uploadBankCard() {
        // With no id the card is new and goes to bindBankCard; otherwise editBankCard receives the
        // id as well.
        if (TextUtils.isEmpty(id)) {
            showProgressDialog();
            RestClient.getApiService().bindBankCard(user.getDeviceid(), user.getVerify(), user.getUserId(), bankNameStr,
                    bankDepositStr, cardNumStr, new Callback<Map<String, Object>>() {
                        @Override
                        public void success(Map<String, Object> stringObjectMap, Response response) {
                            closeProgressDialog();
                            // On success the event is posted before finish; on failure only the
                            // dialog closes, and the form stays open with its values.
                            EventBus.getDefault().post(new BankCardEvent("bankCard"));
                            finish();

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            closeProgressDialog();

                        }
                    });

        } else {
            // The edit path compares the original extras with the current values, so those extras
            // must be non-null here; because cardNumStr has no spaces, an original "6222 0000"
            // against "62220000" counts as changed and sends a request.
            if (bankNameStri.equals(bankNameStr) && bankDepositStri.equals(bankDepositStr) && cardNumStri.equals(cardNumStr)) {
                finish();
            } else {
                showProgressDialog();
                RestClient.getApiService().editBankCard(user.getDeviceid(), user.getVerify(), user.getUserId(), bankNameStr,
                        bankDepositStr, cardNumStr, id, new Callback<Map<String, Object>>() {
                            @Override
                            public void success(Map<String, Object> stringObjectMap, Response response) {
                                closeProgressDialog();
                                EventBus.getDefault().post(new BankCardEvent("bankCard"));
                                finish();

                            }

                            @Override
                            public void failure(RetrofitError error) {
                                closeProgressDialog();

                            }
                        });
            }

        }

    }

    private void getRealName() {
        // The real name is shown only when has_apply and state are both 1 and the name is
        // non-empty; otherwise, and on failure, the label keeps its layout text.
        RestClient.getApiService().applicationStatus(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<ApplicationStatus>() {
            @Override
            public void success(ApplicationStatus applicationStatus, Response response) {
                if (applicationStatus != null) {
                    // result is used without a null check once the response object itself is
                    // non-null.
                    result = applicationStatus.getResult();
                    if (result.getHas_apply() == 1 && 1 == result.getState() && !TextUtils.isEmpty(result.getReal_name())) {
                        tvRealName.setText(result.getReal_name());
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });//end of applicationStatus
    }


}
