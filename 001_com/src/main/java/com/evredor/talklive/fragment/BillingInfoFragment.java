/*
 * Shows the signed-in user's avatar, name and live statistics for a room inside
 * BillingDetailActivity, with a link to BillingHistoryActivity. onCreate reads the user and room
 * id. onCreateView fills the header from the user and sends one statistics request, and its
 * response fills the today, month and total fields. Durations arrive as numeric strings and are
 * shown divided by 60. Coin amounts are parsed as doubles and formatted with MathUtil and
 * SpannableStringUtils.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentBillingInfoBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.BillingDetailActivity;
import com.evredor.talklive.activity.BillingHistoryActivity;
import com.evredor.talklive.bean.LiveStatisticsBean;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.SpannableStringUtils;

public class BillingInfoFragment extends BaseFragment {

    private BillingDetailActivity activity;
    private FragmentBillingInfoBinding binding;
    private User user;
    private String roomId;

    public BillingInfoFragment() {
    }

    public static BillingInfoFragment newInstance(String roomId) {
        BillingInfoFragment fragment = new BillingInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be BillingDetailActivity; any other activity throws ClassCastException
        // here.
        activity = (BillingDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that user and roomId are set before onCreateView uses them.
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBillingInfoBinding.inflate(LayoutInflater.from(getContext()));

        initView();
        getData();

        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
        }
    }

    private void initView() {
        // Dereferences user, so a signed-in user must exist when the view is created.
        ImageLoader.show(activity, user.getPhoto(), binding.imgAvatar, false);
        binding.tvName.setText(user.getUsername());
        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToGiftPage();
            }
        });
    }

    private void intentToGiftPage() {
        // The history screen opens for the same room id.
        BillingHistoryActivity.newInstance(activity, roomId);
    }

    private void getData() {
        ApiManager.getLiveStatistics(roomId, user.getUserId(), new HttpCallback<LiveStatisticsBean>() {
            @Override
            public void onSuccess(LiveStatisticsBean liveStatisticsBean) {
                // Responses that arrive after the activity starts finishing or the fragment is
                // detached are ignored.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LiveStatisticsBean data = liveStatisticsBean.getData();
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(LiveStatisticsBean data) {
        String dayLiveTime = data.getDayLiveTime();
        String monthLiveTime = data.getMonthLiveTime();
        // Integer division drops the remainder, so "3725" shows as 62. An empty value shows "0",
        // and a non-numeric one throws NumberFormatException, because this parsing sits outside
        // the try.
        String dayLivetimeStr = TextUtils.isEmpty(dayLiveTime) ? "0" : String.valueOf(Long.parseLong(dayLiveTime) / 60);
        String monthLivetimeStr = TextUtils.isEmpty(monthLiveTime) ? "0" : String.valueOf(Long.parseLong(monthLiveTime) / 60);
        binding.tvTodayLive.setText(String.format(activity.getResources().getString(R.string.today_live_time_xx), dayLivetimeStr));
        binding.tvMonthLive.setText(String.format(activity.getResources().getString(R.string.month_live_time_xx), monthLivetimeStr));
        // A null or non-numeric amount throws inside this block and is caught. Fields set before
        // the failing one keep their new text, and the later ones keep their old text.
        try {
            String dayCoins = MathUtil.getNumFormatW(Double.parseDouble(data.getDayCoins()));
            binding.tvTodayCoins.setText(SpannableStringUtils.getFormatWSpan(activity, dayCoins));
            String dayTalkCoins = MathUtil.getNumFormatW(Double.parseDouble(data.getDayTalkCoins()));
            binding.tvTodayTalks.setText(SpannableStringUtils.getFormatWSpan(activity, dayTalkCoins));
            String monthCoins = MathUtil.getNumFormatW(Double.parseDouble(data.getMonthCoins()));
            binding.tvMonthCoins.setText(SpannableStringUtils.getFormatWSpan(activity, monthCoins));
            String monthTalkCoins = MathUtil.getNumFormatW(Double.parseDouble(data.getMonthTalkCoins()));
            binding.tvMonthTalks.setText(SpannableStringUtils.getFormatWSpan(activity, monthTalkCoins));
            String totalCoins = MathUtil.getNumFormatW(Double.parseDouble(data.getTotalCoins()));
            binding.tvTotalCoins.setText(SpannableStringUtils.getFormatWSpan(activity, totalCoins));
            String totalTalkCoins = MathUtil.getNumFormatW(Double.parseDouble(data.getTotalTalkCoins()));
            binding.tvTotalTalks.setText(SpannableStringUtils.getFormatWSpan(activity, totalTalkCoins));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
