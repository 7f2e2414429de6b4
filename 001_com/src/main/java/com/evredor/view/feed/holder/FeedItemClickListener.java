/*
 * Callback that feed holders invoke with the tapped row and its position.
 */
package com.evredor.view.feed.holder;

import android.view.View;

public interface FeedItemClickListener {
    void onItemClick(View view, int position);
}
