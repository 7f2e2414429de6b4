/*
 * Per-tag job that InitTaskManager starts, cancels and polls; a destroyed work reports its key
 * back.
 */
package com.evredor.offlinedownload.architecture;

public interface InitWork {

    public interface OnInitDestroyedListener {
        public void onDestroyed(String key);
    }

    public void start();

    public void cancel();

    public void onDestroy();

    public boolean isRunning();
}
