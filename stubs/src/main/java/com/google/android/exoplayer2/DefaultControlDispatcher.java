// Stand-in for ExoPlayer 2 (old API, com.google.android.exoplayer2): passes user play/pause requests to a player.
package com.google.android.exoplayer2;

public class DefaultControlDispatcher {
    /** Always dispatched; true. */
    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        return true;
    }
}
