/*
 * Keeps a singleton list of Observer callbacks that AudioPlayController notifies when a duration
 * is known or playback ends. addObserver ignores null and observers already present, so each
 * registered observer receives every notification once. Notifications pass the player's current
 * path so observers can tell which source the event belongs to.
 */
package com.evredor.component.audio.play;

import java.util.ArrayList;

public class AudioPlayStateManager {
    private static AudioPlayStateManager audioPlayStateManager;
    private ArrayList<Observer> mObservers = new ArrayList<Observer>();

    /**
     * Created on the first call; the lock stops two threads from each building an instance.
     */
    public static AudioPlayStateManager getInstance() {
        if (null == audioPlayStateManager) {
            synchronized (AudioPlayStateManager.class) {
                if (null == audioPlayStateManager) {
                    audioPlayStateManager = new AudioPlayStateManager();
                }
            }
        }

        return audioPlayStateManager;
    }

    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            if (mObservers.contains(observer)) {
                return;
            }
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // indexOf compares with equals, so an observer equal to a registered one removes it.
            int idx = mObservers.indexOf(observer);
            if (idx == -1) {
                return;
            }
            mObservers.remove(idx);
        }
    }

    public void notifyObtainedDuration(boolean useWholeDuration, String path, long duration, float playSpeed) {
        for (Observer observer : mObservers) {
            observer.obtainedDuration(useWholeDuration, path, duration,playSpeed);
        }
    }

    public void notifyPlayEnded(String path) {
        ArrayList<Observer> observers;
        synchronized (mObservers) {
            // The loop runs over a copy taken under the lock, so playEnded callbacks can add or
            // remove observers.
            observers = new ArrayList<Observer>(mObservers);
        }
        for (Observer observer : observers) {
            observer.playEnded(path);
        }
    }

    public interface Observer {
        // Older form pages implement only the two-argument form; they get the duration through it.
        default void obtainedDuration(boolean useWholeDuration, String path, long duration, float playSpeed) {
            obtainedDuration(path, duration);
        }

        /**
         * Does nothing by default, so an observer that overrides neither form ignores durations.
         */
        default void obtainedDuration(String path, long duration) {
        }

        /**
         * The only method an observer must implement; path is empty for raw resources.
         */
        void playEnded(String path);
    }

}
