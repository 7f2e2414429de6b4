/*
 * Dialog that loads the user's clock-in states and the gift list, pairs them by index in a
 * 4-column grid, and picks the action image from the state dated today. onCreateView starts
 * getClockInStateList, which calls getGift whether it succeeds or fails; getGift's success runs
 * checkData. checkData fills coins, ids and notReceiveGiftBeans, which the action click reads
 * later. With state "0" the click claims gifts through getOfficeGift; with "1" it does nothing;
 * any other state calls onStartClockIn. The dialog is dismissed on every action click, before any
 * claim request returns.
 */
package com.evredor.clockin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.clockin.adapter.ClockInSignListAdapter;
import com.evredor.clockin.bean.ClockInGiftBean;
import com.evredor.clockin.bean.ClockInStateBean;
import com.evredor.clockin.bean.ClockInStateItemBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 首次进入打卡页面弹窗、点击领取/已领取弹窗
 */

public class ClockInActionDialogFragment extends BaseDialogFragment{

    private ImageView imgAction;
    private RecyclerView recyclerView;
    private ConfirmListener listener;

    private ClockInSignListAdapter adapter;

    /**
     * Total of coin amounts from type "0" gifts whose paired state is "0". For example, unclaimed
     * gifts worth "10" and "20" give 30.
     */
    private int coins;
    /**
     * Stays "2" unless checkData finds a state whose created time equals currentTime.
     */
    private String currentState = "2"; //默认01打卡日期外面的日期状态
    /**
     * Comma-terminated ids of unclaimed non-coin gifts, for example "5,7,". It stays null until
     * checkData sees a valid state list, which is also the only way currentState can become "0".
     */
    private StringBuffer ids;
    private String currentTime;

    /**
     * Day states, paired with giftBeans by position. The list is only appended to, never cleared.
     */
    private List<ClockInStateItemBean> start = new ArrayList<>();
    private List<ClockInGiftBean> giftBeans = new ArrayList<>();
    private List<ClockInGiftBean> notReceiveGiftBeans = new ArrayList<>();

    public ClockInActionDialogFragment(){

    }

    public static ClockInActionDialogFragment newInstance(ConfirmListener listener) {
        ClockInActionDialogFragment fragment = new ClockInActionDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view =  inflater.inflate(R.layout.dialog_clock_in, container, false);
        // Back presses and outside taps do not close the dialog; only the close and action images
        // do.
        setCancelable(false);

        ImageView imgClose = view.findViewById(R.id.img_close);
        imgAction = view.findViewById(R.id.img_action);
        recyclerView = view.findViewById(R.id.recyclerview);

        // Seven items fill two rows: positions 0 to 3 use the first row, and positions 4, 5 and 6
        // use the second, with position 6 taking 2 of the 4 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position==6?2:1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ClockInSignListAdapter();
        recyclerView.setAdapter(adapter);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        imgAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener nothing is claimed or started, but the dialog still closes.
                if(listener!=null) {
                    if(TextUtils.equals(currentState, "0")) {
                        getOfficeGift(coins, ids.toString());
                    }else if(!TextUtils.equals(currentState,"1")){
                        listener.onStartClockIn();
                    }
                }
                dismissAllowingStateLoss();
            }
        });

        getClockInStateList();

        return view;
    }
    
    private void getClockInStateList(){
        ApiManager.getClockInStateList(KuyuApplication.getUserId_2(), new HttpCallback<ClockInStateBean>() {
            @Override
            public void onSuccess(ClockInStateBean entity) {
                ClockInStateBean clockInStateBean = entity.getData();
                currentTime = clockInStateBean.getCurrentTime();
                start.addAll(clockInStateBean.getStart());

                getGift();
            }

            @Override
            public void onFailure() {
                // The gifts still load when the states fail. The state list is then empty, so
                // checkData skips the pairing and the image stays on sign-in.
                getGift();
            }
        });
    }

    private void getGift() {
        ApiManager.getClockInGiftList(new HttpCallback<ClockInGiftBean>() {
            @Override
            public void onSuccess(ClockInGiftBean entity) {
                giftBeans.clear();
                giftBeans.addAll(entity.getData());
                checkData();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void checkData(){
        // Index i pairs state i with gift i. States past the end of the gift list are not paired
        // but can still set currentState.
        if(CommonUtils.isListValid(start)){
            ids = new StringBuffer();
            for(int i=0;i<start.size();i++){
                if(CommonUtils.isListPositionValid(giftBeans, i)){
                    // The state is copied onto the gift so the adapter can draw it as claimed or
                    // unclaimed.
                    giftBeans.get(i).setStare(start.get(i).getStare());
                    if(TextUtils.equals(start.get(i).getStare(), "0")){
                        if(TextUtils.equals(giftBeans.get(i).getType(), "0")){
                            // Integer.parseInt throws if a coin string is not numeric.
                            coins+=Integer.parseInt(giftBeans.get(i).getCoins());
                        }else{
                            ids.append(giftBeans.get(i).getId()+",");
                            notReceiveGiftBeans.add(giftBeans.get(i));
                        }
                    }
                }
                // When several states match today, the last one wins.
                if(TextUtils.equals(currentTime, start.get(i).getCreatedTime())){
                    currentState = start.get(i).getStare();
                }
            }
        }

        adapter.setList(giftBeans);

        // "0" shows click-to-receive, "1" shows already-received, and anything else shows sign-in.
        if(TextUtils.equals(currentState, "0")){
            imgAction.setImageResource(R.drawable.icon_click_to_receive);
        }else if(TextUtils.equals(currentState, "1")){
            imgAction.setImageResource(R.drawable.icon_already_received);
        }else{
            imgAction.setImageResource(R.drawable.icon_daka_sign_in);
        }
    }

    private void getOfficeGift(int coins,String id) {
        if(coins!=0){
            // Gift 0 is changed in place: its coin text becomes the total, and it goes first in
            // the list passed to onExit. For example, a total of 30 shows as one coin gift worth
            // 30.
            ClockInGiftBean giftBean = giftBeans.get(0);
            giftBean.setCoins(String.valueOf(coins));
            notReceiveGiftBeans.add(0, giftBean);
        }

        User user = KuyuApplication.getUser_2();
        // The request sends the coin total as text, the user id and the comma-terminated id
        // string.
        ApiManager.getOfficeGift(String.valueOf(coins), user.getUserId(), id, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                // The stored user's coins rise only after a successful claim. A failed request
                // changes nothing, and the dialog is already gone.
                user.setCoins(user.getCoins() + coins);
                user.save();
                EventBus.getDefault().post(new UpdatePeachEvent());
                if(listener!=null){
                    listener.onExit(notReceiveGiftBeans);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * onStartClockIn runs for states other than "0" and "1". onExit receives the gifts just
     * claimed, with the combined coin gift first when there are coins.
     */
    public interface ConfirmListener{
        public void onStartClockIn();
        public void onExit(List<ClockInGiftBean> list);
    }
}
