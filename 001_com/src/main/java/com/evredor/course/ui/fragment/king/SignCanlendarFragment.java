/*
 * Shows the user's sign-in calendar and lets them sign in for the current day, either from the
 * button or by tapping today's cell. onCreateView loads the cached user, binds the views and then
 * fetches sign records. updateView turns those records into button state, calendar marks, activity
 * data and analytics properties. A successful sign-in adds the returned coins to the saved user,
 * shows a dialog, fetches the records again and posts refresh events.
 */
package com.evredor.course.ui.fragment.king;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.UpdateHomePageInfoEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.course.model.SignInfoBean;
import com.evredor.course.model.SignRecordBean;
import com.evredor.course.model.SignRecordWrapper;
import com.evredor.course.model.SignResultWrapper;
import com.evredor.course.ui.activity.ProMineStudyActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.view.CanlendarView.SignInCanlendarView;
import com.evredor.view.CustomToast;
import com.evredor.view.EverydaySignDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 签到日历fragment
 */
public class SignCanlendarFragment extends BaseFragment implements SignInCanlendarView.OnItemClickListener {

    private ProMineStudyActivity activity;
    private SignInCanlendarView canlendarView;
    private TextView tvCoins, tvSign;
    private User user;

    private long todayTimeStamp;
    private int signNum;


    private List<SignInfoBean> lists = new ArrayList<>();

    public static SignCanlendarFragment newInstance() {
        SignCanlendarFragment fragment = new SignCanlendarFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching this fragment to any other activity type throws ClassCastException here.
        activity = (ProMineStudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sign_canlendar, container, false);
        // Order matters: initView calls updateCoins, which needs user, and the callback from
        // getDatas writes into views that initView binds.
        initData();
        initView(root);
        getDatas();
        return root;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    public void initView(View root) {
        tvSign = root.findViewById(R.id.tv_sign);
        // todayTimeStamp is read at click time, so the button sends whatever the latest record
        // load stored, or 0 if none has arrived yet.
        tvSign.setOnClickListener(v -> signIn(todayTimeStamp));
        canlendarView = root.findViewById(R.id.canlendar_view);
        canlendarView.setOnItemClickListener(this);
        tvCoins = root.findViewById(R.id.tv_coins);
        updateCoins();
    }

    private void updateCoins() {
        tvCoins.setText(String.format(activity.getResources().getString(R.string.my_coins_xx), user.getCoins() + ""));
    }

    private void getDatas() {
        ApiManager.getSignRecords(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<SignRecordWrapper>() {
            @Override
            public void onSuccess(SignRecordWrapper wrapper) {
                // Results that arrive after the activity is gone or finishing, or that carry no
                // data, are dropped and the screen stays as it was.
                if (activity == null || activity.isFinishing() || wrapper.getData() == null) {
                    return;
                }
                SignRecordBean signRecordBean = wrapper.getData();
                updateView(signRecordBean);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(SignRecordBean signRecordBean) {
        signNum = signRecordBean.getAllDays();
        lists.clear();
        lists.addAll(signRecordBean.getSignInfos());
        // On an empty record list the method stops here, so the calendar, the activity and
        // analytics keep their previous data, though signNum has already been updated.
        if (!CommonUtils.isListValid(lists)) { //为空...
            return;
        }
        for (SignInfoBean item : lists) {
            // Only an entry flagged as the current day sets todayTimeStamp and the button state;
            // if several are flagged, the last one wins.
            if (item.isCurrent_day()) {
                todayTimeStamp = item.getSign_date();//记录签到信息
                if (item.isSigned()) {
                    tvSign.setText(getString(R.string.already_clock_in));//已打卡
                    tvSign.setBackgroundResource(R.drawable.shape_mazarine_20t_24);
                    // Once signed, the button is made non-clickable so it cannot send a second
                    // sign-in for the day.
                    tvSign.setClickable(false);
                } else { //未签到
                    tvSign.setText(getString(R.string.punch_in_for_gold));//打卡领金币
                    tvSign.setBackgroundResource(R.drawable.shape_mazarine_24);
                    tvSign.setClickable(true);
                }
            }
        }
        canlendarView.setSignDate(lists, todayTimeStamp); //当前时间戳
        activity.updateSignData(signRecordBean);//刷新签到数据
        uploadIdentify(signRecordBean);//上传用户信息
    }


    @Override
    public void OnItemClick(int position) {
        // Out-of-range positions and cells other than the current day are ignored; today's cell
        // shows a toast if already signed, otherwise it signs in with its own date.
        if (CommonUtils.isListPositionValid(lists, position)) {
            SignInfoBean signInfoBean = lists.get(position);
            if (signInfoBean.isCurrent_day()) {
                if (signInfoBean.isSigned()) {
                    CustomToast.showSingleToast(getString(R.string.already_signed));//已签到
                } else {
                    signIn(signInfoBean.getSign_date());
                }
            }
        }
    }

    /**
     * 签到
     */
    private void signIn(long dateTimeStamp) {
        ApiManager.sign(user.getDeviceid(), user.getUserId(), user.getVerify(), dateTimeStamp, new HttpCallback<SignResultWrapper>() {
            @Override
            public void onSuccess(SignResultWrapper signWapper) {

                if (activity.isFinishing()) {
                    return;
                }
                if (signWapper.getData() != null) {
                    SignResultWrapper.DataBean dataBean = signWapper.getData();
                    // The awarded coins are added to the local count and saved before the label is
                    // redrawn; for example, 120 held plus 5 awarded shows 125.
                    user.setCoins(user.getCoins() + dataBean.getCoins());
                    user.save();
                    updateCoins();
                    showSignSuccessDialog(dataBean.getCoins());
                }
                // Runs even when no data came back, so the records are reloaded after every
                // successful response.
                getDatas();
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                // The home page event, with 4113 as its argument, is posted only when the signed
                // date equals the stored current-day timestamp.
                if (dateTimeStamp == todayTimeStamp) {
                    EventBus.getDefault().post(new UpdateHomePageInfoEvent(4113));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 签到成功弹窗
     */
    private void showSignSuccessDialog(int coins) {
        // Post-increment passes the count from before this sign-in: with signNum at 10 the dialog
        // gets 10 and the field becomes 11, until the next fetch overwrites it with allDays.
        EverydaySignDialog everydaySignDialog = new EverydaySignDialog(activity, coins, signNum++);
        everydaySignDialog.show();
    }

    /**
     * Sends the monthly, total and consecutive sign-in counts to ZhugeSDK as user properties,
     * keyed by the user id.
     */
    private void uploadIdentify(SignRecordBean signRecordBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("当月打卡", signRecordBean.getMonthDays());
        map.put("累计打卡", signRecordBean.getAllDays());
        map.put("连续打卡", signRecordBean.getContinusDays());
        ZhugeSDK.getInstance().identify(activity, user.getUserId(), map);
    }

}
