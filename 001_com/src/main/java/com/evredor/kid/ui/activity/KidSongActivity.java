/*
 * Hosts one shared video player above a tabbed pager. doInit reads the course, chapter and part
 * codes from the intent and builds one KidSongFragment per KidVideoType value, using the type name
 * as the tab title. playVideo loads a Video's content and cover into the player and starts it only
 * when autoPlay is set. The player gets the first chance at a back press, and all players are
 * released on pause.
 */
package com.evredor.kid.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.DB.Mapping.course.Video;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityKidSongBinding;
import com.evredor.kid.enums.KidVideoType;
import com.evredor.kid.ui.fragment.KidSongFragment;
import com.evredor.utils.ImageLoader;

import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.List;

/**
 * The video part of a kid chapter: the player on top and one tab of videos per video type; the
 * first video of a tab is put in the player, a tapped one plays at once.
 */
public class KidSongActivity extends BaseActivity {

    private ActivityKidSongBinding binding;
    /**
     * Built once in doInit in KidVideoType order, so pager position i matches titles[i].
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public static void newInstance(Activity activity, String courseCode, String chapterCode, String partCode) {
        Intent intent = new Intent(activity, KidSongActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityKidSongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String courseCode = getIntent().getStringExtra("courseCode");
        String chapterCode = getIntent().getStringExtra("chapterCode");
        String partCode = getIntent().getStringExtra("partCode");
        binding.imgBack.setOnClickListener(v -> finish());

        KidVideoType[] types = KidVideoType.values();
        String[] titles = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            // One fragment per type; with SONG as the only value, this gives a single tab.
            fragments.add(KidSongFragment.newInstance(courseCode, chapterCode, partCode, types[i]));
            titles[i] = types[i].getTypeName();
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is moved to resumed and
        // the others stay started.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The titles are passed explicitly, so their order must match the fragment list.
        binding.tab.setViewPager(binding.viewpager, titles);
    }

    /** Puts the video in the player; autoPlay starts it at once (a tap), else it waits under its cover. */
    public void playVideo(Video video, boolean autoPlay) {
        // Replaces whatever was set up before; SCREEN_WINDOW_NORMAL sets it up in the inline
        // window rather than full screen.
        binding.videoplayer.setUp(video.getContent(), Jzvd.SCREEN_WINDOW_NORMAL);
        // The cover fills the thumbnail view until playback starts.
        ImageLoader.show(this, video.getCover(), binding.videoplayer.thumbImageView, false);
        if (autoPlay) {
            binding.videoplayer.startVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, for example to leave full
        // screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every Jzvd player, so playback does not go on once the page is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
