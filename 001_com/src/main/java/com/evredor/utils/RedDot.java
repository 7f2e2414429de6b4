package com.evredor.utils;

/**
 * @desc 显示小红点
 */
public interface RedDot {
    String TAG = "RedDot";

    // 需要显示的红点
    int FRAGMENT_MINE = 0x1 << 0; //在个人中心
    int MY_ACCOUNT = 0x1 << 1; //在我的账户
    int COIN_TASK = 0x1 << 2; //在金币任务
    int COIN_TASK_TAB = 0x1 << 3; //在金币任务中的激励视频
    int ALL = MY_ACCOUNT | FRAGMENT_MINE | COIN_TASK | COIN_TASK_TAB;

}
