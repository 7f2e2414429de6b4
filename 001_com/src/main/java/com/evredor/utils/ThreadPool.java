package com.evredor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared cached thread pool for short background jobs (e.g. drawing the record waves).
 */
public class ThreadPool {

    private static final ThreadPool instance = new ThreadPool();
    /**
     * The cached pool adds a thread for each concurrent job and reuses idle ones. It is never shut
     * down.
     */
    private final ExecutorService cachedPools = Executors.newCachedThreadPool();

    public static ThreadPool getInstance() {
        return instance;
    }

    public ExecutorService getCachedPools() {
        return cachedPools;
    }
}
