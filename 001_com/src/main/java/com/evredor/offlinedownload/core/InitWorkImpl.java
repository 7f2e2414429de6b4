package com.evredor.offlinedownload.core;

import com.evredor.offlinedownload.DownloadException;
import com.evredor.offlinedownload.InitRequest;
import com.evredor.offlinedownload.architecture.DownloadResponse;
import com.evredor.offlinedownload.architecture.InitTask;
import com.evredor.offlinedownload.architecture.InitWork;

import java.util.concurrent.ExecutorService;

/**
 * Prepares one chapter: runs an InitTaskImpl on the pool and reports its steps to the response.
 * The task saves the chapter's content and form information in one go, so a finished
 * initialisation also means the forms are loaded. When the work ends its key is freed.
 */
public class InitWorkImpl implements InitWork, InitTask.OnInitListener {

    private final InitRequest mRequest;
    private final DownloadResponse mResponse;
    private final ExecutorService mExecutor;
    private final String mKey;
    private final OnInitDestroyedListener mDestroyedListener;
    private InitTask mTask;

    public InitWorkImpl(InitRequest request, DownloadResponse response, ExecutorService executor,
                        String key, OnInitDestroyedListener destroyedListener) {
        mRequest = request;
        mResponse = response;
        mExecutor = executor;
        mKey = key;
        mDestroyedListener = destroyedListener;
    }

    @Override
    public void start() {
        // Each start makes a new task, which reports back to this work as its listener.
        mTask = new InitTaskImpl(mRequest, this);
        mExecutor.execute(mTask);
    }

    @Override
    public void cancel() {
        // A cancel before start has no task to stop, but it still reports the cancel and frees the
        // key.
        if (mTask != null) {
            mTask.cancel();
        }
        mResponse.onInitialCanceled();
        onDestroy();
    }

    @Override
    public void onDestroy() {
        // Every ending (done, failed or cancelled) frees mKey through this method.
        mDestroyedListener.onDestroyed(mKey);
    }

    @Override
    public boolean isRunning() {
        // A task that has not started and one that has finished both count as not running.
        return mTask != null && mTask.isInitializing();
    }

    @Override
    public void onInitializing() {
        mResponse.onInitializing();
    }

    @Override
    public void onInitialized() {
        // Both steps are posted one after the other, so callers see initialised, then loaded, in
        // that order.
        mResponse.onInitialized();
        mResponse.onLoaded();
        onDestroy();
    }

    @Override
    public void onInitlialCanceled() {
        mResponse.onInitialCanceled();
        onDestroy();
    }

    @Override
    public void onInitialFailed(DownloadException de) {
        mResponse.onInitialFailed(de);
        onDestroy();
    }
}
