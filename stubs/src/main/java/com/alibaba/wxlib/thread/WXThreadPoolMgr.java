// Stand-in for Alibaba OpenIM's WXThreadPoolMgr: a small pool for background work.
package com.alibaba.wxlib.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WXThreadPoolMgr {
    private static WXThreadPoolMgr instance;
    private final ExecutorService pool = Executors.newFixedThreadPool(3);

    public static synchronized WXThreadPoolMgr getInstance() {
        if (instance == null) instance = new WXThreadPoolMgr();
        return instance;
    }

    public void doAsyncRun(Runnable r) {
        pool.execute(r);
    }
}
