/*
 * A single process-wide registry that relays enrollment and certificate-earned events to the
 * observers registered with it. Adding ignores null and anything already registered, and removing
 * ignores null and anything not registered. Both of these lock the list, and each notify call
 * reaches observers in the order they were added.
 */
package com.evredor.certificate.topic.utils;

import java.util.ArrayList;

public class UpdateCertEnrollManager {
    private static final UpdateCertEnrollManager certEnrollManager = new UpdateCertEnrollManager();
    /**
     * The list object doubles as the lock that add and remove synchronize on.
     */
    private final ArrayList<Observer> mObservers = new ArrayList<>();

    public interface Observer {
        void updateEnrolled();

        void updateGotCertificate();
    }

    public static UpdateCertEnrollManager getInstance() {
        return certEnrollManager;
    }

    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            int i = mObservers.indexOf(observer);
            if (i != -1) {
                mObservers.remove(i);
            }
        }
    }

    public void updateEnrolled() {
        // The list is looped over without taking the lock, and each observer is called on the
        // caller's thread.
        for (Observer observer : mObservers) {
            observer.updateEnrolled();
        }
    }

    public void updateGotCertificate() {
        for (Observer observer : mObservers) {
            observer.updateGotCertificate();
        }
    }
}
