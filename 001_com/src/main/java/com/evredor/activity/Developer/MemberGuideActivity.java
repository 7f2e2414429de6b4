/*
 * Lists the guide videos passed in the intent, reusing the games-expand layout: the title gets the
 * guide text, the back button closes the page, and the ms_view part is hidden.
 */
package com.evredor.activity.Developer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.VideoModel;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide videos for the members of a dialect course ("video_list"), shown like the course video
 * guide list.
 */
public class MemberGuideActivity extends BaseActivity {

    @SuppressWarnings("unchecked")
    @Override
    public void doInit() {
        setContentView(R.layout.activity_games_expand);
        // The unchecked cast assumes the extra is a list of VideoModel; a missing extra gives
        // null, which is replaced by an empty list below so the page opens empty instead of
        // failing.
        List<VideoModel> videos = (List<VideoModel>) getIntent().getSerializableExtra("video_list");
        View title = findViewById(R.id.title);
        title.findViewById(R.id.img_back).setOnClickListener(v -> finish());
        ((TextView) title.findViewById(R.id.tv_title)).setText(R.string.text_guide);
        // GONE rather than INVISIBLE, so ms_view takes no space above the list.
        findViewById(R.id.ms_view).setVisibility(View.GONE);
        ((ListView) findViewById(R.id.listview)).setAdapter(
                new VideoListAdapter(this, videos != null ? videos : new ArrayList<>()));
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
