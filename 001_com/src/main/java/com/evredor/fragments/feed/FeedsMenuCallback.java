/*
 * Passes a menu click from PubFeedDialog straight to FeedsFragment.handlerFab, using the fragment
 * it was created with; it keeps no state of its own.
 */
package com.evredor.fragments.feed;

import android.view.View;

import com.evredor.view.dialog.PubFeedDialog;

/**
 * Menu callback for PubFeedDialog that hands the clicked menu view to the fragment.
 */
class FeedsMenuCallback implements PubFeedDialog.onMenuClickedCallback {
    final FeedsFragment feedsFragment;

    FeedsMenuCallback(FeedsFragment feedsFragment) {
        this.feedsFragment = feedsFragment;
    }

    @Override
    public void onMenuClicked(View view) {
        // The view passed tells handlerFab which menu item was chosen.
        feedsFragment.handlerFab(view);
    }
}
