/*
 * Shows the user's bank cards in a vertical list loaded from the REST API, along with a
 * customer-service line that opens a call dialog. doInit sets the layout, builds the call dialog
 * and the views, then requests the data. The status view shows loading until the request ends. On
 * success it reveals the list and contact line, and on failure it hides them and shows the
 * no-network state. retry reloads the data after a short delay. The datas list is shared with the
 * adapter and refilled in place.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.BankCardAdapter;
import com.evredor.bean.BankListBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BankCardsActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvContact;
    private RecyclerView rvBank;
    private MultipleStatusView msView;
    /**
     * The adapter holds this same list instance, so updateView clears and refills it rather than
     * replacing it.
     */
    private List<BankListBean.CardListsBean> datas = new ArrayList<>();

    private BankCardAdapter adapter;
    private AlertDialog dialog;

    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // getData must come last because its callbacks use the user from initData and the views
        // and adapter from initView.
        setContentView(R.layout.activity_bank_cards);
        initData();
        initView();
        getData();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Init Data.
     */
    private void initData() {
        user = KuyuApplication.getUser_2();


        // The dialog is cancelable; its negative button dismisses it and its positive button calls
        // SysUtils.callPhone. The message is the same number literal underlined in the contact
        // text.
        dialog = new AlertDialog(this).builder().setMsg("400-000-0000")
                .setCancelable(true).setNegativeButton(
                        getString(R.string.cancel), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismissDialog();
                                }
                            }
                        }).setPositiveButton(getString(R.string.call),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SysUtils.callPhone(BankCardsActivity.this);
                            }
                        });
        dialog.setMsgSize(18);
    }

    /**
     * Init Views.
     */
    private void initView() {

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.bank_card));

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvContact.setOnClickListener(this);
        SpannableStringBuilder spannableStringBuilder = getSpannableString(getResources()
                .getString(R.string.custom_service_contact), "400-000-0000");
        tvContact.setText(spannableStringBuilder);

        rvBank = (RecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBank.setLayoutManager(layoutManager);

        adapter = new BankCardAdapter(this, datas, new BankCardAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                // A position at or beyond datas.size() shows the not-available toast; taps on
                // existing cards do nothing.
                if (position >= datas.size()) {
                    //添加
                    ImageToast.falseToast(getString(R.string.function_tips));
                    return;
                }
            }
        });
        rvBank.setAdapter(adapter);
        // The list and contact line stay hidden behind the loading state until the first response
        // arrives.
        rvBank.setVisibility(View.GONE);
        tvContact.setVisibility(View.GONE);
        msView.showLoading();
    }

    /**
     * Underlines the last occurrence of part in string; if part is absent, the text is returned
     * unstyled. For example, "Call 123 now" with part "123" gets an underline over indexes 5 to 8.
     */
    private SpannableStringBuilder getSpannableString(String string, String part) {
        SpannableString spannableString = new SpannableString(string);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        if (!string.contains(part)) {
            return spannableStringBuilder;
        }
        int linkStart = string.lastIndexOf(part);
        UnderlineSpan linkSpan = new UnderlineSpan();
        spannableStringBuilder.setSpan(linkSpan, linkStart, part.length() + linkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private void getData() {
        RestClient.getApiService().getBankLists(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<BankListBean>() {
            @Override
            public void success(BankListBean bankListBean, Response response) {
                // The loading view closes even when the bean is null, and the list then keeps its
                // previous contents.
                msView.closeLoadingView();
                rvBank.setVisibility(View.VISIBLE);
                tvContact.setVisibility(View.VISIBLE);
                if (bankListBean != null) {
                    updateView(bankListBean.getCard_lists());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                rvBank.setVisibility(View.GONE);
                tvContact.setVisibility(View.GONE);
                msView.showNoNet();
            }
        });
    }

    private void updateView(List<BankListBean.CardListsBean> list) {
        // An invalid list, as judged by CommonUtils.isListValid, empties the data so stale cards
        // are not shown.
        if (CommonUtils.isListValid(list)) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: //返回
                finish();
                break;
            case R.id.tv_contact: //客服
                // Ignores taps that come within 500 ms of the previous one, and does not reopen a
                // dialog that is already showing.
                if (!ClickCheckUtils.isFastClick(500) && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics agent can track time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void retry() {
        // Shows the status view in its loading state, then retries after a 500 ms delay
        // using the handler inherited from BaseActivity.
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
        // Page log parameters are built from an empty map, so no page-specific keys are added.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
