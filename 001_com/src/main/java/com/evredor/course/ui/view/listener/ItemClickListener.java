package com.evredor.course.ui.view.listener;

/**
 * Tap on a list item; the item is handed over as is and the listener casts it to its row type.
 */
public interface ItemClickListener {

    /**
     * A listener shared by several row types must check the type before it casts.
     */
    void onItemClick(Object item);
}
