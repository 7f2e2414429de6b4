/*
 * Callback registered with FocusManager to receive each focus change as a boolean.
 */
package com.evredor.component.lifecyclelistener;

public interface FocusChangeObserver {

    void onFocusChanged(boolean isFocused);
}
