/*
 * Lists the user's prizes from the user-prizes API in pages and lets the user claim each one. The
 * adapter's item callback either opens an address dialog (status 1) or calls acceptPrize. On
 * success both paths set the row's status to 1 and refresh the shared list. acceptPrize adds
 * claimed coins to the user or stores a membership period, saves the user and posts
 * UpdatePersonInfoEvent; membership cards also show a dialog with the period's dates. Paging uses
 * the created_time of the last prize as the cursor, with 0 meaning the first page.
 */
package com.evredor.activity.mine;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.UserPrizeAdapter;
import com.evredor.bean.AcceptPrizes;
import com.evredor.bean.MemberPrize;
import com.evredor.bean.PrizeDetail;
import com.evredor.bean.PrizeItem;
import com.evredor.bean.UserPrizes;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.FillAddressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyPrizesActivity extends BaseActivity implements View.OnClickListener {

    private User user;

    private ImageView imgBack;
    private PullToRefreshRecyclerView rvPrizes;
    private UserPrizeAdapter adapter;

    /**
     * 0 requests the first page and lets updateView clear the list or show the empty view. After
     * each non-empty page it becomes the created_time of that page's last prize.
     */
    private int pageCursor = 0;

    /**
     * Shared with UserPrizeAdapter, so it is changed in place and the adapter is then notified.
     */
    private List<PrizeItem> list = new ArrayList<>();
    private View emptyView;

    private Dialog successDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_prizes);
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

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        rvPrizes = (PullToRefreshRecyclerView) findViewById(R.id.rv_prizes);
        emptyView = findViewById(R.id.empty_view);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPrizes.setLayoutManager(manager);
        adapter = new UserPrizeAdapter(list, this, new UserPrizeAdapter.Callback() {
            @Override
            public void onItemClick(final int position, int status) {

                // status 1: the prize needs a delivery address
                if (status == 1) {
                    new FillAddressDialog(MyPrizesActivity.this, list.get(position).getPrize_id(), new FillAddressDialog.OnCallback() {
                        @Override
                        public void onItemClick(boolean isSuccess) {
                            // Only a successful address submission changes the row; otherwise its
                            // status is left as it was.
                            if (isSuccess) {
                                list.get(position).setStatus(1);
                                notifyDataSetChanged();
                            }
                        }
                    }).builder().show();
                } else {
                    acceptPrize(position, list.get(position).getPrize_id());
                }
            }
        });
        rvPrizes.setAdapter(adapter);
        rvPrizes.setPullRefreshEnabled(false);
        rvPrizes.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Load-more requests only after a non-empty first page has set a cursor. The
                // request is posted through handler with a 500 ms delay.
                if (list.size() > 0 && pageCursor != 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getData();
                        }
                    }, 500);
                }
            }
        });
    }

    private void acceptPrize(final int position, String prize_id) {

        RestClient.getApiService().getAcceptPrize(user.getVerify(), user.getUserId(), user.getDeviceid(), prize_id, new Callback<AcceptPrizes>() {
            @Override
            public void success(AcceptPrizes acceptPrizes, Response response) {
                // A null response, a null result or a failure leaves the row unchanged.
                if (acceptPrizes != null) {
                    if (acceptPrizes.getResult() != null) {
                        PrizeDetail result = acceptPrizes.getResult();
                        if (result.getType().equals("coins")) {// 领取金币记录
                            // Coins are added to the stored count only when positive, but the
                            // success toast is shown either way.
                            if (result.getCoins() > 0) {
                                user.setCoins(user.getCoins() + result.getCoins());
                                user.save();
                            }
                            ImageToast.rightToast(getResources().getString(R.string.get_success));
                        } else if (acceptPrizes.getResult().getType().equals("memberCard")) {// 领取会员卡
                            MemberPrize member_info = acceptPrizes.getResult().getMember_info();
                            // Start and end times are stored as received. They are multiplied by
                            // 1000 before formatting, so they are read as seconds.
                            user.setMemberStart(member_info.getStart_time());
                            user.setMemberExpire(member_info.getEnd_time());
                            user.setMemberState(1);
                            user.save();
                            // Member state has changed, so CourseStudyManager is told to refresh
                            // the chapter list.
                            CourseStudyManager.getInstance().notifyUpdateChapterList();
                            if (!isFinishing()) {
                                showSuccessDialog(member_info.getMonth_num(), member_info.getPrice(), member_info.getStart_time() * 1000L, member_info.getEnd_time() * 1000L);
                            }
                        }
                        // Runs for any non-null result, including types other than coins and
                        // memberCard, so such rows are marked claimed too.
                        list.get(position).setStatus(1);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * Fills the three-line dialog layout with the card name, the start date and the end date. Each
     * date is coloured through getSpannableString.
     */
    private void showSuccessDialog(int month, int price, long start, long end) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_three_line_text, null);
        TextView tvLine1, tvLine2, tvLine3, tvNegative;

        tvLine1 = (TextView) view.findViewById(R.id.tv_line1);
        tvLine2 = (TextView) view.findViewById(R.id.tv_line2);
        tvLine3 = (TextView) view.findViewById(R.id.tv_line3);
        tvNegative = (TextView) view.findViewById(R.id.tv_negative);

        StringBuilder sb = new StringBuilder();

        // Month counts 3, 6 and 12 pick the season, half-year and year card labels. Any other
        // value, such as 1 or 24, falls back to the month card label.
        switch (month) {
            case 3:
                sb.append(getString(R.string.season_card));
                break;
            case 6:
                sb.append(getString(R.string.harf_year_card));
                break;
            case 12:
                sb.append(getString(R.string.year_card));
                break;
            default:
                sb.append(getString(R.string.month_card));
                break;
        }
        tvLine1.setText(sb.toString());

        // A Chinese UI gets year-first dates; other languages get month-first.
        String dateFormat = "zh".equals(SysUtils.getLang()) ? "yyyy-MM-dd" : "MM-dd-yyyy";

        SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat);
        String startDate = sdf1.format(new Date(start));
        String startDateStr = getString(R.string.begin_date) + " : " + startDate;
        tvLine2.setText(getSpannableString(startDateStr, startDate));

        SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat);
        String endDate = sdf2.format(new Date(end));
        String endDateStr = getString(R.string.end_date) + " : " + endDate;
        tvLine3.setText(getSpannableString(endDateStr, endDate));

        successDialog = new Dialog(this, R.style.AlertDialogStyle);
        // The back key closes the dialog; touches outside it do not.
        successDialog.setCancelable(true);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.getWindow().setContentView(view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });

        successDialog.show();

    }

    /**
     * Colours the last occurrence of endDate in str with color_23 and returns the text, unstyled
     * if endDate is absent. For a 5-character label plus " : " plus a 10-character date, the span
     * runs from index 8 to 18. Using lastIndexOf picks the appended date even if the label holds
     * the same text.
     */
    private SpannableStringBuilder getSpannableString(String str, String endDate) {
        SpannableString sp = new SpannableString(str);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sp);
        if (str.contains(endDate)) {
            int start = str.lastIndexOf(endDate);
            int end = start + endDate.length();
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_23)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    private void getData() {
        RestClient.getApiService().getUserPrizes(user.getVerify(), user.getUserId(), user.getDeviceid(), pageCursor, new Callback<UserPrizes>() {
            @Override
            public void success(UserPrizes userPrizes, Response response) {
                rvPrizes.loadMoreComplete();
                if (userPrizes != null) {
                    updateView(userPrizes.getPrizes());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                rvPrizes.loadMoreComplete();
                // A failure takes the same path as an empty page: it ends loading on later pages
                // and shows the empty view on the first.
                updateView(null);
            }
        });
    }

    /**
     * The parameter shadows the field, so this.list is the shared adapter list and list is the new
     * page.
     */
    private void updateView(List<PrizeItem> list) {
        if (CommonUtils.isListValid(list)) {
            if (pageCursor == 0) {
                this.list.clear();
            }
            this.list.addAll(list);
            notifyDataSetChanged();

            // The next request resumes after this page's last prize. For example, if the last
            // item's created_time is 5000, the next call sends 5000.
            pageCursor = list.get(list.size() - 1).getCreated_time();
        } else if (pageCursor != 0) {
            // A later page that is empty or rejected by isListValid ends loading.
            rvPrizes.setNoMore(true);
        } else {
            this.list.clear();
            notifyDataSetChanged();
            // On an empty first page the list is cleared, pull-to-refresh is enabled and emptyView
            // is attached.
            rvPrizes.setPullRefreshEnabled(true);
            rvPrizes.setEmptyView(emptyView);
        }
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 收集日志jsonParams
     */
    @Override
    public void genLogJson() {
        // The map is empty, so the page log carries no extra parameters. The result goes into the
        // inherited logPageParams.
        Map<String, Object> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
