package com.evredor.view.mentionviews.listener;

/**
 * Told when the user types '@' (pick a user) or '#' (pick a topic) in a rich edit text.
 */
public interface OnEditTextUtilJumpListener {
    void notifyAt();

    void notifyTopic();
}
