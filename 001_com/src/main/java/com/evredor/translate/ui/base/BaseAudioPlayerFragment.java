package com.evredor.translate.ui.base;

import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.fragments.LazyLoadBaseFragment;

/**
 * Base of the translate pages that play audio: holds the page's audio player and stops it when
 * the page is destroyed.
 */
public abstract class BaseAudioPlayerFragment extends LazyLoadBaseFragment {

    protected AudioPlayController audioPlayController;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayController != null && audioPlayController.isPlaying()) {
            audioPlayController.stop();
        }
    }
}
