/*
 * Runs initialization jobs and reports their outcome per chapter to registered observers. start
 * turns a tag into a key and builds a response that reports through the shared status delivery to
 * an InitCallback for the request's chapter. It then stores the new InitWorkImpl in initWorkMap,
 * together with the shared pool, and starts it. cancelAll, delete and onDestroyed change the map
 * through posts to the main-thread Handler, while start, cancel and isRunning use it on the
 * caller's thread. InitCallback reduces the many callbacks to STATE_SUCCESS or STATE_FAILURE, and
 * observer registration is guarded by locking the list.
 */
package com.evredor.offlinedownload;

import android.os.Handler;
import android.os.Looper;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.offlinedownload.architecture.DownloadResponse;
import com.evredor.offlinedownload.architecture.DownloadStatusDelivery;
import com.evredor.offlinedownload.architecture.InitWork;
import com.evredor.offlinedownload.core.DownloadResponseImpl;
import com.evredor.offlinedownload.core.DownloadStatusDeliveryImpl;
import com.evredor.offlinedownload.core.InitWorkImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InitTaskManager implements InitWork.OnInitDestroyedListener {

    public static final String TAG = InitTaskManager.class.getSimpleName();
    /**
     * Size of the fixed pool created in init(). The pool runs at most four tasks at once, and
     * further submissions wait in its queue.
     */
    public static final int INIT_THREAD_NUM = 4;

    /**
     * Values passed to Observer.update. The callbacks here send only STATE_SUCCESS and
     * STATE_FAILURE, never STATE_INIT.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILURE = -1;

    private DownloadStatusDelivery mDelivery;
    private ExecutorService mExecutorService;
    /**
     * Keyed by the hash strings from createKey. LinkedHashMap keeps insertion order, so cancelAll
     * visits works in the order they were started.
     */
    private Map<String, InitWork> initWorkMap;
    private DownloadConfiguration mConfig;
    /**
     * Bound to the main looper, so everything posted through it runs on the UI thread. The
     * delivery created in init() uses the same handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<Observer> mObservers = new ArrayList<>();

    private static InitTaskManager sInitTaskManager;

    public interface Observer {
        void update(Chapter chapter, int state);
    }

    private InitTaskManager() {
        initWorkMap = new LinkedHashMap<>();
        init();
    }

    /**
     * Lazy creation. The unlocked check skips locking once the instance exists, and the second
     * check inside the lock stops two threads that both saw null from each creating one.
     */
    public static InitTaskManager getInstance() {
        if (sInitTaskManager == null) {
            synchronized (InitTaskManager.class) {
                if (sInitTaskManager == null) {
                    sInitTaskManager = new InitTaskManager();
                }
            }
        }
        return sInitTaskManager;
    }

    /**
     * Also called by the constructor. Calling it again replaces the pool and delivery for later
     * starts only; works already created keep the references they were given, and the old pool is
     * not shut down here.
     */
    public void init() {
        mExecutorService = Executors.newFixedThreadPool(INIT_THREAD_NUM);
        mDelivery = new DownloadStatusDeliveryImpl(mHandler);
    }

    /**
     * Does nothing when check reports the key as taken, so repeating a tag while its work is still
     * stored neither restarts nor replaces that work.
     */
    public void start(InitRequest request, String tag) {
        String key = createKey(tag);
        if (check(key)) {
            DownloadResponse response = new DownloadResponseImpl(mDelivery, new InitCallback(request.getChapter()));
            InitWork initWork = new InitWorkImpl(request, response, mExecutorService, key, this);
            initWorkMap.put(key, initWork);
            initWork.start();
        }
    }

    /**
     * Runs on the caller's thread and drops the entry at once, so the same tag can be started
     * again immediately. A later onDestroyed for that key then finds nothing to remove.
     */
    public void cancel(String tag) {
        String key = createKey(tag);
        if (initWorkMap.containsKey(key)) {
            InitWork initWork = initWorkMap.get(key);
            if (initWork != null) {
                initWork.cancel();
            }
            initWorkMap.remove(key);
        }
    }

    /**
     * Posted to the main thread. Only works whose isRunning is true are cancelled, and no entries
     * are removed here.
     */
    public void cancelAll() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (InitWork initWork : initWorkMap.values()) {
                    if (initWork != null && initWork.isRunning()) {
                        initWork.cancel();
                    }
                }
            }
        });
    }

    public void delete(final String tag) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (initWorkMap.containsKey(tag)) {
                    initWorkMap.remove(tag);
                }
            }
        });
    }

    /**
     * Returns false for tags never started, already removed, or mapped to null.
     */
    public boolean isRunning(final String tag) {
        String key = createKey(tag);
        if (initWorkMap.containsKey(key)) {
            InitWork initWork = initWorkMap.get(key);
            if (initWork != null) {
                return initWork.isRunning();
            }
        }
        return false;
    }

    /**
     * Returns true only when the key is absent or mapped to null. Any stored non-null work,
     * running or not, blocks a new start until its entry is removed.
     */
    private boolean check(String key) {
        if (initWorkMap.containsKey(key)) {
            InitWork initWork = initWorkMap.get(key);
            if (initWork != null) {
                if (initWork.isRunning()) {
                    return false;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The key is the tag's String.hashCode in decimal; for example, "abc" gives "96354". Tags with
     * equal hash codes share a key: "Aa" and "BB" both give "2112".
     */
    private static String createKey(String tag) {
        if (tag == null) {
            throw new NullPointerException("Tag can't be null!");
        }
        return String.valueOf(tag.hashCode());
    }

    @Override
    public void onDestroyed(final String key) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (initWorkMap.containsKey(key)) {
                    initWorkMap.remove(key);
                }
            }
        });
    }

    /**
     * Maps callbacks for one chapter to observer states. Cancelled or failed initialization and a
     * failed load send STATE_FAILURE, and a finished load sends STATE_SUCCESS. A cancelled load
     * and all download-stage callbacks send nothing, and onFailed only prints the stack trace.
     */
    class InitCallback implements CallBack {

        private Chapter chapter;

        public InitCallback (Chapter chapter) {
            this.chapter = chapter;
        }

        @Override
        public void onInitStarted() {

        }

        @Override
        public void onInitializing() {

        }

        @Override
        public void onInitialized() {

        }

        @Override
        public void onInitlialCanceled() {
            notifyObservers(chapter, STATE_FAILURE);
        }

        @Override
        public void onInitialFailed(DownloadException de) {
            notifyObservers(chapter, STATE_FAILURE);
        }

        @Override
        public void onLoadFormStarted() {

        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded() {
            notifyObservers(chapter, STATE_SUCCESS);
        }

        @Override
        public void onLoadCanceled() {

        }

        @Override
        public void onLoadFailed(DownloadException de) {
            notifyObservers(chapter, STATE_FAILURE);
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnected(long total, boolean isRangeSupport) {

        }

        @Override
        public void onConnectFailed(DownloadException e) {

        }

        @Override
        public void onProgress(long finished, long total, int progress) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onDownloadPaused() {

        }

        @Override
        public void onDownloadCanceled() {

        }

        @Override
        public void onFailed(DownloadException e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicates are detected with equals through contains and rejected with IllegalStateException
     * rather than ignored. A null observer gives IllegalArgumentException.
     */
    public void addObserver(Observer observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized(mObservers) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }
    }

    /**
     * Removes the first equal entry. An observer that was never added throws
     * IllegalStateException, so each add should be paired with exactly one remove.
     */
    public void removeObserver(Observer observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized(mObservers) {
            int index = mObservers.indexOf(observer);
            if (index == -1) {
                throw new IllegalStateException("Observer " + observer + " was not registered.");
            }
            mObservers.remove(index);
        }
    }

    public void unregisterAll() {
        synchronized(mObservers) {
            mObservers.clear();
        }
    }

    /**
     * Calls observers in registration order, on whichever thread invokes this method.
     */
    public void notifyObservers(Chapter chapter, int state) {
        for (Observer observer : mObservers) {
            observer.update(chapter, state);
        }
    }
}
