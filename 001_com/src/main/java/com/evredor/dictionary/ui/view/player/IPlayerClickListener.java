/*
 * Callbacks through which player views hand taps and resets to the code that owns playback.
 */
package com.evredor.dictionary.ui.view.player;

public interface IPlayerClickListener {

    void clickPlayer(BasePlayerView playerView, String url, boolean isAuto);

    void resetPlayer(BasePlayerView playerView);

}
