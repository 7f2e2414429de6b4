/*
 * Coin task screen: every onResume it asks the server for task rewards and status and fills the
 * reward amounts into text views. It compares the returned balance with the last known one and
 * posts an AccountChangeEvent when they differ, which makes subscribers such as the coin detail
 * list reload. It then hands the balance to the host activity through CallBackValue and stores it
 * on the user. Four one-time tasks each show a red dot, a claim button, or hide their row, based
 * on a status flag and a rewarded flag. Tapping a claim button sends the task key to the server
 * and, on success, fetches everything again; other taps open other screens.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.GamesExpandActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.mine.CoinRechargeActivity;
import com.evredor.bean.CoinTask;
import com.evredor.bean.CoinsGet;
import com.evredor.bean.TasksBean;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.MyProfileActivity;
import com.evredor.utils.DensityUtils;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;

public class CoinTaskFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the inPage extra when opening the recharge screen.
     */
    public static final String PAGE_NAME = "M20";

    private LinearLayout fillInfo;
    private RelativeLayout recharge;
    private LinearLayout bindPhone;
    private LinearLayout bindEmail;
    private LinearLayout verifyEmail;
    private TextView loginCoins;
    private TextView learnCoins;
    private TextView gameCoins;
    private TextView homeworkCoins;
    private TextView sellCoins;
    private TextView launchCoins;
    private TextView shareCoins;
    private TextView commitCoins;
    private LinearLayout llLaunch; //每日开课
    private LinearLayout llCommitHomework; //提交作业
    private ImageView fillDot;
    private ImageView phoneDot;
    private ImageView emailDot;
    private ImageView verifyDot;
    private RelativeLayout learn;
    private RelativeLayout game;
    private RelativeLayout homework;
    private RelativeLayout sellLesson;
    private TextView ivFillGet;
    private TextView ivPhoneGet;
    private TextView ivVerifyGet;
    private TextView ivEmailGet;
    private ImageView ivFillGo;
    private ImageView ivPhoneGo;
    private ImageView ivVerifyGo;
    private ImageView ivEmailGo;
    private TextView tvLoginDaily;
    private TextView tvOnceTask;
    private LinearLayout llShare;
    private LinearLayout llRepeat;

    private User user;
    /**
     * Balance from the latest successful task response.
     */
    private int allCoins;
    /**
     * Last balance seen, seeded from the stored user and overwritten after each response, so the
     * change event fires once per actual change.
     */
    private int oldCoins;

    public static CoinTaskFragment newInstance(){
        return new CoinTaskFragment();
    }

    /**
     * The host activity must implement this; it receives the balance after every successful task
     * fetch.
     */
    public interface CallBackValue{
        public void changeText(int coins);
    }
    CallBackValue callBackValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast to the callback. A non-null host that does not implement
        // CallBackValue makes this cast throw ClassCastException.
        callBackValue = (CallBackValue) getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin_task, null);
        user = KuyuApplication.getUser_2();
        // Seeding with the stored coins means the first fetch posts an AccountChangeEvent only if
        // the server balance differs from what was saved.
        oldCoins = user.getCoins();
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume instead of onCreateView refreshes task states and balance each time
        // the screen returns, for example after editing the profile or recharging.
        getDatas();
    }

    private void getDatas() {
        ApiManager.coinTask(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<CoinTask>() {
            @Override
            public void onSuccess(CoinTask coinTask) {
                TasksBean tasks = coinTask.getTasks();
                // With no tasks object nothing on screen changes, no event is posted and the host
                // is not told.
                if(tasks == null){
                    return;
                }
                // The int is turned into a String first because TextView.setText(int) would treat
                // the number as a string resource id.
                learnCoins.setText(tasks.getStudy_coins() + "");
                gameCoins.setText(tasks.getPlay_game_coins() + "");
                homeworkCoins.setText(tasks.getCorrect_homework_coins() + "");
                sellCoins.setText(tasks.getSell_course_coins() + "");
                launchCoins.setText(tasks.getOpen_official_course_coins() + "");
                shareCoins.setText(tasks.getShare_get_coins() + "");
                commitCoins.setText(tasks.getWrite_homework_coins() + "");
                tvLoginDaily.setText(tasks.getDaily_sign_in_coins() + "");
                allCoins = tasks.getAll_coins();
               //余额改变,通知刷新
                if(allCoins != oldCoins) {
                    EventBus.getDefault().post(new AccountChangeEvent());
                }
                // The cached balance is updated even when no event was sent, so a later fetch
                // compares against the newest value.
                oldCoins = allCoins;
                //将余额传递给上级activity
                callBackValue.changeText(allCoins);
                //一次性任务是否已全部完成并领取
                boolean flag = true;
                // Each one-time task follows the same three-way rule. If the status is above 0 and
                // the rewarded flag is non-zero, the row is hidden. If the status is above 0 and
                // the rewarded flag is 0, the dot and arrow hide and the claim button shows. If
                // the status is 0 or less, the red dot shows. For example, bind_email 1 with
                // rewarded 0 shows the claim button.
                int bindEmail = tasks.getBind_email();
                if (bindEmail > 0) {
                    int bindEmailRewarded = tasks.getBind_email_rewarded();
                    if (bindEmailRewarded != 0) {
                        // The local bindEmail int shadows the field of the same name, so the row
                        // view is reached through CoinTaskFragment.this.
                        CoinTaskFragment.this.bindEmail.setVisibility(View.GONE);
                    } else {
                        emailDot.setVisibility(View.GONE);
                        ivEmailGet.setVisibility(View.VISIBLE);
                        ivEmailGo.setVisibility(View.GONE);
                        flag = false;
                    }
                } else {
                    emailDot.setVisibility(View.VISIBLE);
                    flag = false;
                }

                int perfectInfo = tasks.getPerfect_info();
                if (perfectInfo > 0) {
                    int perfectInfoRewarded = tasks.getPerfect_info_rewarded();
                    if (perfectInfoRewarded != 0) {
                        fillInfo.setVisibility(View.GONE);
                    } else {
                        fillDot.setVisibility(View.GONE);
                        ivFillGet.setVisibility(View.VISIBLE);
                        ivFillGo.setVisibility(View.GONE);
                        flag = false;
                    }
                } else {
                    fillDot.setVisibility(View.VISIBLE);
                    flag = false;
                }

                int bindPhone = tasks.getBind_phone();
                if (bindPhone > 0) {
                    int bindPhoneRewarded = tasks.getBind_phone_rewarded();
                    if (bindPhoneRewarded != 0) {
                        CoinTaskFragment.this.bindPhone.setVisibility(View.GONE);
                    } else {
                        phoneDot.setVisibility(View.GONE);
                        ivPhoneGet.setVisibility(View.VISIBLE);
                        ivPhoneGo.setVisibility(View.GONE);
                        flag = false;
                    }
                } else {
                    phoneDot.setVisibility(View.VISIBLE);
                    flag = false;
                }

                int emailConfirmed = tasks.getEmail_confirmed();
                if (emailConfirmed > 0) {
                    int emailConfirmedRewarded = tasks.getEmail_confirmed_rewarded();
                    if (emailConfirmedRewarded != 0) {
                        verifyEmail.setVisibility(View.GONE);
                    } else {
                        verifyDot.setVisibility(View.GONE);
                        ivVerifyGet.setVisibility(View.VISIBLE);
                        ivVerifyGo.setVisibility(View.GONE);
                        flag = false;
                    }
                } else {
                    verifyDot.setVisibility(View.VISIBLE);
                    flag = false;
                }
                // The server balance is written onto the cached user and saved after the
                // visibility updates, whether or not it changed.
                user.setCoins(allCoins);
                user.save();
                // Only when all four one-time tasks are done and claimed: the one-time header is
                // hidden and the repeat section gets a top margin.
                if(flag){
                    if (getLifecycleActivity() != null) {
                        tvOnceTask.setVisibility(View.GONE);
                        // The margin comes from an integer resource in dp and is converted to
                        // pixels by DensityUtils.dip2px before use.
                        int upMargin = getLifecycleActivity().getResources().getInteger(R.integer.margin_10_20);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llRepeat.getLayoutParams();
                        lp.setMargins(0, DensityUtils.dip2px(getLifecycleActivity(), upMargin), 0, 0);
                    }
                }
            }
            // A failed fetch leaves every view, the cached balance and oldCoins as they were.
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Binds every view and makes this fragment the click listener. It must run before getDatas
     * answers, because onSuccess writes to these fields.
     */
    private void initView(View view) {
        fillInfo = (LinearLayout) view.findViewById(R.id.ll_fill_info);
        recharge = (RelativeLayout) view.findViewById(R.id.rl_recharge);
        bindPhone = (LinearLayout) view.findViewById(R.id.ll_bind_phone);
        bindEmail = (LinearLayout) view.findViewById(R.id.ll_bind_email);
        verifyEmail = (LinearLayout) view.findViewById(R.id.ll_verify_email);
        loginCoins = (TextView) view.findViewById(R.id.tv_login_coins);
        learnCoins = (TextView) view.findViewById(R.id.tv_learn_coins);
        gameCoins = (TextView) view.findViewById(R.id.tv_game_coins);
        homeworkCoins = (TextView) view.findViewById(R.id.tv_check_coins);
        sellCoins = (TextView) view.findViewById(R.id.tv_sell_coins);
        launchCoins = (TextView) view.findViewById(R.id.tv_launch_coins);
        shareCoins = (TextView) view.findViewById(R.id.tv_share_coins);
        commitCoins = (TextView) view.findViewById(R.id.tv_commit_coins);
        tvLoginDaily = (TextView) view.findViewById(R.id.tv_login1_coins);
        llLaunch = (LinearLayout) view.findViewById(R.id.ll_open_everyday);
        // The daily lesson row and the homework row both open StudyActivity with the same
        // learnTask extra.
        llLaunch.setOnClickListener(this);
        llCommitHomework = (LinearLayout) view.findViewById(R.id.ll_commit_homework);
        llCommitHomework.setOnClickListener(this);
        fillDot = (ImageView) view.findViewById(R.id.iv_write_reddot);
        phoneDot = (ImageView) view.findViewById(R.id.iv_write_reddot2);
        emailDot = (ImageView) view.findViewById(R.id.iv_write_reddot3);
        verifyDot = (ImageView) view.findViewById(R.id.iv_write_reddot4);
        learn = (RelativeLayout) view.findViewById(R.id.rl_learn);
        game = (RelativeLayout) view.findViewById(R.id.rl_game);
        homework = (RelativeLayout) view.findViewById(R.id.rl_homework);
        sellLesson = (RelativeLayout) view.findViewById(R.id.rl_sell);
        ivFillGet = (TextView) view.findViewById(R.id.iv_write_get);
        ivFillGo = (ImageView) view.findViewById(R.id.iv_write_go);
        ivPhoneGet = (TextView) view.findViewById(R.id.iv_phone_get);
        ivPhoneGo = (ImageView) view.findViewById(R.id.iv_phone_go);
        ivVerifyGet = (TextView) view.findViewById(R.id.iv_verify_get);
        ivVerifyGo = (ImageView) view.findViewById(R.id.iv_verify_go);
        ivEmailGet = (TextView) view.findViewById(R.id.iv_email_get);
        ivEmailGo = (ImageView) view.findViewById(R.id.iv_email_go);
        tvOnceTask = (TextView) view.findViewById(R.id.tv_once_task);
        llRepeat = (LinearLayout) view.findViewById(R.id.ll_repeat);

        recharge.setOnClickListener(this);
        fillInfo.setOnClickListener(this);
        bindEmail.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        verifyEmail.setOnClickListener(this);
        learn.setOnClickListener(this);
        game.setOnClickListener(this);
        homework.setOnClickListener(this);
        sellLesson.setOnClickListener(this);
        fillDot.setOnClickListener(this);
        phoneDot.setOnClickListener(this);
        emailDot.setOnClickListener(this);
        verifyDot.setOnClickListener(this);
        ivPhoneGet.setOnClickListener(this);
        ivFillGet.setOnClickListener(this);
        ivVerifyGet.setOnClickListener(this);
        ivEmailGet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The claim keys sent to the server are fixed strings per button, for example
            // bind_phonenumber for the phone row, and they differ from the TasksBean accessor
            // names.
            case R.id.iv_email_get:
                upCoinsGet("bind_email"); //绑定邮箱可领取金币
                break;
            case R.id.iv_phone_get:
                upCoinsGet("bind_phonenumber"); //绑定手机可领取金币
                break;
            case R.id.iv_verify_get:
                upCoinsGet("email_confirmed"); //邮箱验证可领取金币
                break;
            case R.id.iv_write_get:   //完善个人信息可领取金币
                upCoinsGet("perfect_user_info");
                break;
            // The bind-email, bind-phone and fill-info rows all open the profile screen, as does
            // the verify-email row below.
            case R.id.ll_bind_email:
            case R.id.ll_bind_phone:
            case R.id.ll_fill_info: //跳转编辑个人信息
                intentToPro();

                break;
            case R.id.ll_verify_email:
                //跳转个人信息页
                intentToPro();
                break;
            case R.id.rl_recharge: //跳转充值页面
                // The page name travels with the intent so the recharge screen gets this page's
                // code.
                Intent intent5 = new Intent(getLifecycleActivity(), CoinRechargeActivity.class);
                intent5.putExtra("inPage", PAGE_NAME);
                startActivity(intent5);
                break;
            case R.id.rl_learn: //跳转learning页面
            case R.id.ll_open_everyday:
                // The learn row and the daily lesson row share this branch and pass
                // learn=learnTask.
                Intent intent = new Intent(getLifecycleActivity(), StudyActivity.class);
                intent.putExtra("learn", "learnTask");
                startActivity(intent);
                break;
            case R.id.rl_game:
                Intent intent2 = new Intent(getLifecycleActivity(), GamesExpandActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_commit_homework:
                Intent intent3 = new Intent(getLifecycleActivity(), StudyActivity.class);
                intent3.putExtra("learn", "learnTask");
                startActivity(intent3);
                break;
        }
    }

    //领取可领取金币
    private void upCoinsGet(String type) {
        // Claims one one-time task reward by its server key, with the same user credentials as the
        // task fetch.
        ApiManager.upCoinsRewarded(user.getDeviceid(), user.getVerify(), user.getUserId(), type, new HttpCallback<CoinsGet>() {
            @Override
            public void onSuccess(CoinsGet coinsGet) {
                // If the fragment is no longer attached to an activity, the refresh and the toast
                // are skipped; getString needs an attached fragment.
                if (getLifecycleActivity() == null) {
                    return;
                }
                //更新金币余额
                getDatas();
                // A toast is shown only for a reward of exactly 100 or 150 coins; any other amount
                // is claimed without a message.
                if (coinsGet.getCoins() == 100) {
                    CustomToast.showBlackToast(getString(R.string.get_coin100));
                }
                if (coinsGet.getCoins() == 150) {
                    CustomToast.showBlackToast(getString(R.string.get_coin150));
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Opens the profile screen with the host activity as its context.
     */
    public void intentToPro(){
        MyProfileActivity.start(getLifecycleActivity());
    }

}
