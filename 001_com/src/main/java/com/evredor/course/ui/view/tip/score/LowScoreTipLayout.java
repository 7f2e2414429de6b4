/*
 * Fills the low-score tip, which adds a redo button and a list of other learners' recordings to
 * the plain score tip. initView looks up the children after inflation, gives the list a vertical
 * LinearLayoutManager, and routes next and redo through the base class's guarded controller calls.
 * setData fills the text, avatar and score, and builds a RecordListAdapter when the data brings
 * records. Whether the list shows is set separately, through setRecordListVisibility.
 */
package com.evredor.course.ui.view.tip.score;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.adapter.form.RecordListAdapter;
import com.evredor.course.ui.view.tip.player.CircleImagePlayer;
import com.evredor.utils.CommonUtils;

/**
 * Tip for a first low score: the score, a redo button besides next, and, when loaded, other
 * learners' recordings of the same sentence to listen to.
 */
public class LowScoreTipLayout extends BaseScoreTipLayout {

    private TextView tvRedo;
    private RecyclerView recyclerView;

    public LowScoreTipLayout(Context context) {
        this(context, null);
    }

    public LowScoreTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LowScoreTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        circleImagePlayer = findViewById(R.id.circleImagePlayer);
        tvTip = findViewById(R.id.tvTip);
        tvTranslation = findViewById(R.id.tvTranslation);
        tvNext = findViewById(R.id.tvNext);
        tvRedo = findViewById(R.id.tvRedo);
        recyclerView = findViewById(R.id.recyclerview);
        // A RecyclerView lays out nothing without a layout manager, so one is set here, before any
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tvNext.setOnClickListener(v -> next());
        tvRedo.setOnClickListener(v -> redo());
    }

    @Override
    public void setRecordListVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden list takes no space in this vertical layout.
        recyclerView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setData(TipLayoutData data) {
        tvTip.setText(data.getTip());
        setTranslation(data.getTranslation());
        setCircleImagePlayer(data.getAvatarUrl(), data.getAudioUrl(), data.getPlayerClickListener());
        ((CircleImagePlayer) circleImagePlayer).setScore(data.getScore());
        // A new adapter is built only when CommonUtils.isListValid accepts the record list; the
        // same player listener drives both the avatar and the rows.
        if (CommonUtils.isListValid(data.getRecordList())) {
            recyclerView.setAdapter(new RecordListAdapter(context, data.getRecordList(), data.getPlayerClickListener()));
        }
    }
}
