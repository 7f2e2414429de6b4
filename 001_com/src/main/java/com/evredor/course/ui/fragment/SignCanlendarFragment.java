/*
 * Shows the user's daily check-in calendar and coin balance, and performs the check-in.
 * onCreateView reads the cached user, wires up the sign button and the calendar, and loads the
 * records. Each load refreshes the button state, the calendar, the host activity's summary and the
 * analytics profile. Signing, from either the button or today's calendar cell, credits the
 * returned coins to the locally saved user, shows a reward dialog, reloads the records and posts
 * update events. The host must be the study activity cast in onAttach.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class SignCanlendarFragment extends BaseFragment implements SignInCanlendarView.OnItemClickListener {

    private ProMineStudyActivity activity;

    private User user;

    private TextView tvCoins;

    private TextView tvSign;

    private SignInCanlendarView canlendarView;

    /**
     * Sign date of the entry flagged as the current day in the last load; it stays 0 until such an
     * entry arrives, and the sign button sends whatever value it holds.
     */
    private long todayTimeStamp;

    /**
     * Total check-in days from the last load, passed to the reward dialog.
     */
    private int signNum;

    /**
     * OnItemClick looks up calendar positions in this list.
     */
    private List<SignInfoBean> lists = new ArrayList<>();

    public static SignCanlendarFragment newInstance() {

        return new SignCanlendarFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProMineStudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_canlendar,container,false);
        initData();
        initView(view);
        getDatas();

        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    public void initView(View view){
        tvSign = (TextView)view.findViewById(R.id.tv_sign);
        tvSign.setOnClickListener((v) -> {
            signIn(todayTimeStamp);
        });

        canlendarView = (SignInCanlendarView) view.findViewById(R.id.canlendar_view);
        canlendarView.setOnItemClickListener(this);

        tvCoins = view.findViewById(R.id.tv_coins);
        updateCoins();
    }

    private void updateCoins(){
        // Coins come from the locally stored user, so the label reflects rewards added in signIn
        // before the server is asked again.
        tvCoins.setText(String.format(activity.getResources().getString(R.string.my_coins_xx),user.getCoins()+""));

    }

    private void getDatas(){
        ApiManager.getSignRecords(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<SignRecordWrapper>() {
            @Override
            public void onSuccess(SignRecordWrapper signRecordWrapper) {
                if(activity == null || activity.isFinishing()){
                    return;
                }

                if(signRecordWrapper.getData() != null){
                    SignRecordBean data = signRecordWrapper.getData();
                    updateView(data);
                }
            }

            // A failed load leaves the screen as it was.
            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(SignRecordBean data){
        signNum = data.getAllDays();
        lists.clear();
        lists.addAll(data.getSignInfos());

        // The list is refilled on every load; an empty result returns before the calendar, the
        // activity or analytics are updated.
        if(!CommonUtils.isListValid(lists)){
            return;
        }

        // The loop does not stop at the first match, so if several entries are flagged current,
        // the last one sets the timestamp and the button. A signed day disables the button; an
        // unsigned day enables it again.
        for(SignInfoBean info : lists){
            if(info.isCurrent_day()){
                todayTimeStamp = info.getSign_date();
                if(info.isSigned()){
                    tvSign.setText(getString(R.string.already_clock_in));
                    tvSign.setBackgroundResource(R.drawable.shape_mazarine_20t_24);
                    tvSign.setClickable(false);
                }else{
                    tvSign.setText(getString(R.string.punch_in_for_gold));
                    tvSign.setBackgroundResource(R.drawable.shape_mazarine_24);
                    tvSign.setClickable(true);
                }
            }
        }

        canlendarView.setSignDate(lists,todayTimeStamp);
        activity.updateSignData(data);
        uploadIdentify(data);

    }



    @Override
    public void OnItemClick(int position) {
        if(!CommonUtils.isListPositionValid(lists,position)){
            return;
        }

        SignInfoBean info = lists.get(position);
        // Only today's cell reacts: if already signed it shows a toast, otherwise it signs with
        // that cell's date; taps on other days do nothing.
        if(info.isCurrent_day()){
            if(info.isSigned()){
                CustomToast.showSingleToast(getString(R.string.already_signed));
            }else{
                signIn(info.getSign_date());
            }
        }
    }

    private void signIn(long dateTimeStamp){
        ApiManager.sign(user.getDeviceid(), user.getUserId(), user.getVerify(), dateTimeStamp, new HttpCallback<SignResultWrapper>() {
            @Override
            public void onSuccess(SignResultWrapper signResultWrapper) {
                if(activity.isFinishing()){
                    return;
                }

                SignResultWrapper.DataBean data = signResultWrapper.getData();

                if(data != null){
                    // The reward is added locally and saved so the coin label updates at once.
                    user.setCoins(user.getCoins() + data.getCoins());
                    user.save();
                    updateCoins();
                    showSignSuccessDialog(data.getCoins());
                }

                // Reloading fetches the new signed state for the button and the calendar.
                getDatas();
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                // The home-page event is posted only when the signed date equals today's stored
                // timestamp.
                if(dateTimeStamp == todayTimeStamp){
                    EventBus.getDefault().post(new UpdateHomePageInfoEvent(4113));
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showSignSuccessDialog(int coins){
        // signNum++ passes the current total and then increments it: with 9 days, the dialog gets
        // 9 and signNum becomes 10 until the reload resets it from the server.
        EverydaySignDialog dialog = new EverydaySignDialog(activity,coins,signNum++);
        dialog.show();

    }

    private void uploadIdentify(SignRecordBean data){
        // Profile properties sent to the Zhuge analytics SDK under the user id: the monthly, total
        // and consecutive check-in counts.
        HashMap<String, Object> identify = new HashMap<>();

        identify.put("当月打卡",data.getMonthDays());
        identify.put("累计打卡",data.getAllDays());
        identify.put("连续打卡",data.getContinusDays());
        ZhugeSDK.getInstance().identify(activity,user.getUserId(),identify);
    }
}
