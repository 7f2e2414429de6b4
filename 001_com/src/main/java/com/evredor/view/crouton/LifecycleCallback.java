package com.evredor.view.crouton;

/**
 * Used to broadcast the lifecycle events of a {@link Crouton}.
 */
public interface LifecycleCallback {

    /**
     * Callback method after a Crouton was added to a custom {@link ViewGroup}
     * container.
     */
    void onDisplayed();

    /**
     * Callback method after a Crouton was removed from a custom {@link ViewGroup}
     * container.
     */
    void onRemoved();
}
