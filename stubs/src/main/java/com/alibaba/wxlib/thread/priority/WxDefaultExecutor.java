// Stand-in for Alibaba OpenIM's WxDefaultExecutor: runs network-bound tasks off the main thread.
package com.alibaba.wxlib.thread.priority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WxDefaultExecutor {
    private static WxDefaultExecutor instance;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static synchronized WxDefaultExecutor getInstance() {
        if (instance == null) instance = new WxDefaultExecutor();
        return instance;
    }

    public Future<?> submitHttp(Runnable r) {
        return pool.submit(r);
    }
}
