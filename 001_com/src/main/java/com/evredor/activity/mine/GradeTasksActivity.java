/*
 * Shows the user's grade tasks, lets the user claim peach rewards for finished ones or jump to
 * where an unfinished one can be done, and uploads a completion summary when the screen is
 * destroyed. initData fetches the task list on every onResume and again after each successful
 * claim. The result is kept in `data`, bound to the layout, and read by both onClick and
 * submitAppTrack. The forbidSkip extra blocks navigation for unfinished tasks, and the
 * "check_switch" preference hides task rows 4 to 7. On a successful claim the reward is added to
 * the locally saved user's coins, and an UpdatePeachEvent is posted on EventBus.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.ChangeCurrentTabEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.databinding.ActivityGradeTasksBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.GradeTaskInfo;
import com.evredor.profile.model.GradeTaskListBean;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GradeTasksActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in doInit; initView hands this activity to it as the onclick variable, so the task
     * buttons declared in the layout reach onClick.
     */
    ActivityGradeTasksBinding binding;
    /**
     * Null until the first successful load, and replaced on every reload; submitAppTrack uploads
     * nothing while it is still null.
     */
    private GradeTaskListBean data;
    /**
     * Read from the intent in initView, defaulting to false; when true, tapping an unfinished task
     * does nothing instead of navigating.
     */
    private boolean forbidSkip;//是否禁止跳转

    /**
     * Starts the screen with no extra, so forbidSkip reads as false.
     */
    public static void newIntence(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, GradeTasksActivity.class);
        fragmentActivity.startActivity(intent);
    }

    //禁止跳转
    public static void newIntence(FragmentActivity fragmentActivity, boolean forbidSkip) {
        Intent intent = new Intent(fragmentActivity, GradeTasksActivity.class);
        intent.putExtra("forbidSkip", forbidSkip);
        fragmentActivity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityGradeTasksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.tvTitle.setText(R.string.grade_task);
        // The loading view stays until initData's first response switches it to content, empty or
        // error.
        binding.multipleStatusContainer.showLoading();
        initView();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f8f5ee));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_f8f5ee), 0);
        StatusBarUtil.darkMode(this);
    }


    public void initView() {
        forbidSkip = getIntent().getBooleanExtra("forbidSkip", false);
        // Pull-to-refresh and load-more are both off; the two overscroll flags only give the list
        // a bounce, and reloads come from onResume instead.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setEnableOverScrollBounce(true);
        binding.srl.setEnableOverScrollDrag(true);
        binding.setOnclick(this);
        binding.title.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.color_f8f5ee));
        // The back arrow is wired by hand because it sits in the included title layout.
        binding.title.imgBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes task states after returning from ClockInActivity or
        // another tab, where the user may have made progress.
        initData();
    }

    private void initData() {
        // If the response object itself is null, no view change happens and the loading view
        // remains; a null payload shows the empty view.
        ApiManager.getGradeTaskList(KuyuApplication.getUserId_2(), new HttpCallback<GradeTaskListBean>() {
            @Override
            public void onSuccess(GradeTaskListBean data) {
                if (isFinishing()) return;
                if (data != null) {
                    // The wrapper and its payload share the GradeTaskListBean type; only the inner
                    // object is kept.
                    GradeTasksActivity.this.data = data.getData();
                    if (GradeTasksActivity.this.data != null) {
                        updateView();
                        binding.multipleStatusContainer.showContent();
                    } else {
                        binding.multipleStatusContainer.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                binding.multipleStatusContainer.showError();
            }
        });
    }

    private void updateView() {
        // Binding the bean lets the layout render each task's state.
        binding.setBean(data);

        //审核开关打开时隐藏任务列表的4,5,6,7
        if (KuyuApplication.sp.getBoolean("check_switch", false)) {
            binding.llTask4.setVisibility(View.GONE);
            binding.llTask5.setVisibility(View.GONE);
            binding.llTask6.setVisibility(View.GONE);
            binding.llTask7.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while `data` still holds the last loaded tasks.
        submitAppTrack();
        super.onDestroy();
    }

    /**
     * 页面关闭时，提交任务完成情况数据
     */
    private void submitAppTrack() {
        // The unfinished-name and unfinished-id strings are built in parallel, in the same task
        // order, each entry ending with a comma.
        HashMap<String, String> params = new HashMap<>();
        StringBuffer task_uncomplete_name = new StringBuffer();
        StringBuffer task_uncomplete_id = new StringBuffer();
        //登录任务始终计为已完成
        int completeCount = 1;
        //所有已完成任务的奖励是否都已领取
        boolean allCoinsReceived = true;
        // Worked case: if only the clock and rooms tasks report isType true, completeCount ends at
        // 3 (login plus two), and task_uncomplete_id ends as
        // "courseDuration,news,hear,wheat,mateLook,".
        if (data != null) {
            GradeTaskInfo clock = data.getClock();
            // Each of the seven tasks follows the same pattern: isType true counts it as done and
            // then needs isReceivingStatus true for its coins to count as received; otherwise its
            // name and id are appended.
            if (clock.isType()) {
                completeCount++;
                if (!clock.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("每日Speaky打卡一次,");
                task_uncomplete_id.append("punch,");
            }
            GradeTaskInfo courseDuration = data.getCourseDuration();
            if (courseDuration.isType()) {
                completeCount++;
                if (!courseDuration.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("学习课程时长累计达5分钟,");
                task_uncomplete_id.append("courseDuration,");
            }
            GradeTaskInfo rooms = data.getRooms();
            if (rooms.isType()) {
                completeCount++;
                if (!rooms.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("进入3个及以上桃花岛（语聊房）,");
                task_uncomplete_id.append("rooms,");
            }
            GradeTaskInfo news = data.getNews();
            if (news.isType()) {
                completeCount++;
                if (!news.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("桃花岛内发送2条聊天消息,");
                task_uncomplete_id.append("news,");
            }
            GradeTaskInfo hear = data.getHear();
            if (hear.isType()) {
                completeCount++;
                if (!hear.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("桃花岛内练习听说15分钟,");
                task_uncomplete_id.append("hear,");
            }
            GradeTaskInfo wheat = data.getWheat();
            if (wheat.isType()) {
                completeCount++;
                if (!wheat.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("桃花岛内上麦10分钟,");
                task_uncomplete_id.append("wheat,");
            }
            GradeTaskInfo mateLook = data.getMateLook();
            if (mateLook.isType()) {
                completeCount++;
                if (!mateLook.isReceivingStatus()) {
                    allCoinsReceived = false;
                }
            } else {
                task_uncomplete_name.append("发现页看视频累计达3分钟,");
                task_uncomplete_id.append("mateLook,");
            }

            // The login reward has its own claimed flag on the clock object, so an unclaimed login
            // reward also sets the coins flag to false.
            if (!clock.isLoginReceivingStatus()) {
                allCoinsReceived = false;
            }
            // The exit type is the same fixed value however the page was closed.
            params.put("task_exit_type", "直接返回");
            params.put("task_complete_num", String.valueOf(completeCount));
            params.put("task_uncomplete_name", task_uncomplete_name.toString());
            params.put("task_uncomplete_id", task_uncomplete_id.toString());
            // The flag is sent as one of two fixed strings rather than a boolean.
            params.put("task_get_coins", allCoinsReceived ? "是" : "否");
            // Uploaded under the page key "Learning_task" with the five parameters above.
            AppTrackUtils.uploadPageAction(this, "Learning_task", params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                //返回
                finish();
                break;
            // Login has no completion check here; getTaskGift only tests whether its reward is
            // still unclaimed, and the claim is worth 50.
            case R.id.tv_task_finish_1:
                //获取每日登录奖励
                if (data != null && data.getClock() != null) {
                    getTaskGift(data.getClock(), "50", "login");
                }
                break;
            // Tasks 2 to 8 share one rule: a completed task claims its reward, and an unfinished
            // one navigates unless forbidSkip is set. Reward values are 100, 150, 50, 100, 200,
            // 500 and 50 for buttons 2 to 8.
            case R.id.tv_task_finish_2:
                //打卡任务
                if (data.getClock() != null && data.getClock().isType()) {
                    //获取每日打卡奖励
                    getTaskGift(data.getClock(), "100", "punch");
                } else {
                    if (forbidSkip) return;
                    ClockInActivity.newIntence(this);
                }
                break;
            case R.id.tv_task_finish_3:
                //课程学习时长
                if (data.getCourseDuration() != null && data.getCourseDuration().isType()) {
                    getTaskGift(data.getCourseDuration(), "150", "courseDuration");
                } else {
                    if (forbidSkip) return;
                    // Posts tab index 1 and closes this screen, so the EventBus subscriber for tab
                    // changes can switch tabs; the course and video tasks use 1, and the four
                    // island tasks use 2.
                    EventBus.getDefault().post(new ChangeCurrentTabEvent(1));
                    finish();
                }
                break;
            case R.id.tv_task_finish_4:
                //进入桃花岛
                if (data.getRooms() != null && data.getRooms().isType()) {
                    getTaskGift(data.getRooms(), "50", "rooms");
                } else {
                    if (forbidSkip) return;
                    EventBus.getDefault().post(new ChangeCurrentTabEvent(2));
                    finish();
                }
                break;
            case R.id.tv_task_finish_5:
                //发消息
                if (data.getNews() != null && data.getNews().isType()) {
                    getTaskGift(data.getNews(), "100", "news");
                } else {
                    if (forbidSkip) return;
                    EventBus.getDefault().post(new ChangeCurrentTabEvent(2));
                    finish();
                }
                break;
            case R.id.tv_task_finish_6:
                //桃花岛-练习听说
                if (data.getHear() != null && data.getHear().isType()) {
                    getTaskGift(data.getHear(), "200", "hear");
                } else {
                    if (forbidSkip) return;
                    EventBus.getDefault().post(new ChangeCurrentTabEvent(2));
                    finish();
                }
                break;
            case R.id.tv_task_finish_7:
                //上麦
                if (data.getWheat() != null && data.getWheat().isType()) {
                    getTaskGift(data.getWheat(), "500", "wheat");
                } else {
                    if (forbidSkip) return;
                    EventBus.getDefault().post(new ChangeCurrentTabEvent(2));
                    finish();
                }
                break;
            case R.id.tv_task_finish_8:
                //看视频
                if (data.getMateLook() != null && data.getMateLook().isType()) {
                    getTaskGift(data.getMateLook(), "50", "mateLook");
                } else {
                    if (forbidSkip) return;
                    EventBus.getDefault().post(new ChangeCurrentTabEvent(1));
                    finish();
                }
                break;
        }
    }

    /**
     * For "login" it checks only isLoginReceivingStatus and returns whatever the result. For every
     * other type the task must be complete (isType) and its reward unclaimed (isReceivingStatus
     * false) before anything is posted, so a second tap after claiming sends nothing once the
     * reload has landed.
     */
    private void getTaskGift(GradeTaskInfo task, String peachNum, String taskType) {
        //登录任务特殊处理
        if (TextUtils.equals(taskType, "login")) {
            if (!task.isLoginReceivingStatus()) {
                postTaskGift(peachNum, taskType);
            }
            return;
        }
        //其他任务正常处理
        if (task.isType()) {
            if (!task.isReceivingStatus()) {
                postTaskGift(peachNum, taskType);
            }
        }
    }

    /**
     * On success it adds peachNum to the cached user's coins, saves the user, posts
     * UpdatePeachEvent and reloads the list. For example, 120 coins plus a "150" claim gives 270.
     * peachNum is one of the numeric literals passed from onClick, so Integer.parseInt receives a
     * plain number.
     */
    private void postTaskGift(String peachNum, String taskType) {
        ApiManager.getGradeTaskGift(peachNum, taskType, KuyuApplication.getUserId_2(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                if (isFinishing()) return;
                User user = KuyuApplication.getUser_2();
                user.setCoins(user.getCoins() + Integer.parseInt(peachNum));
                user.save();
                EventBus.getDefault().post(new UpdatePeachEvent());
                initData();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void genLogJson() {

    }
}
