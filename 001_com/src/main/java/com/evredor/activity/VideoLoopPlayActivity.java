/*
 * Shows one Jzvd player set up from the "url" and "title" extras and starts it during doInit.
 * Pausing the page releases every Jzvd video. The back key goes to Jzvd first, and the page closes
 * only if Jzvd does not take it.
 */
package com.evredor.activity;

import cn.jzvd.Jzvd;

import com.evredor.databinding.ActivityVideoLoopPlayBinding;

/**
 * Plays a course explanation video ("url", "title") over and over until the page is closed.
 */
public class VideoLoopPlayActivity extends BaseActivity {

    @Override
    public void doInit() {
        ActivityVideoLoopPlayBinding binding = ActivityVideoLoopPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jzVideo.setUp(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), Jzvd.SCREEN_WINDOW_NORMAL);
        binding.jzVideo.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback and frees the player whenever the page leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key itself, and then the activity must
        // not also finish.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
