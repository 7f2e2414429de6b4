/*
 * Score summary holder with two tabs, basic score and speaking score, over a horizontal,
 * page-snapping list of score pages. Tapping a tab smooth-scrolls the list to page 0 or 1 and logs
 * the tap. Any scroll, by hand or from a tap, reaches the scroll listener, which shrinks one tab's
 * text, grows the other's and slides the indicator, so the tabs follow the list position. The
 * constructor builds the adapter from the result bean, recognition results and file path it is
 * given.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.adapter.StudyResultScoreAdapter;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ZhugeUtils;

import java.util.List;

public class StudyScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tvEvaluate;
    public ImageView imgIndicator;
    public View llBasicScore;
    public View tabDashLine;
    public View llSpeakingScore;
    public TextView tvBasicScore;
    public TextView tvSpeakingScore;
    public RecyclerView recyclerView;

    public LinearLayoutManager manager;
    public StudyResultScoreAdapter adapter;
    /**
     * Tab text sizes in sp, since setTextSize(float) takes sp; the active tab reaches 38 while the
     * other drops to 15.
     */
    private static final int MAX_TEXT_SIZE = 38;
    private static final int MIN_TEXT_SIZE = 15;


    private Activity context;

    public StudyScoreViewHolder(View itemView, Activity context, StudyResultBean studyResultBean, String filePath, List<IatResult> mData) {
        super(itemView);
        this.context = context;

        tvEvaluate = itemView.findViewById(R.id.tv_title);
        imgIndicator = itemView.findViewById(R.id.img_indicator);
        llBasicScore = itemView.findViewById(R.id.ll_basic_score);
        llBasicScore.setOnClickListener(this);
        tabDashLine = itemView.findViewById(R.id.tab_dash_line);
        llSpeakingScore = itemView.findViewById(R.id.ll_speaking_score);
        llSpeakingScore.setOnClickListener(this);
        tvBasicScore = itemView.findViewById(R.id.tv_basic_score);
        tvSpeakingScore = itemView.findViewById(R.id.tv_speaking_score);
        recyclerView = itemView.findViewById(R.id.rv_recycler);

        manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // PagerSnapHelper settles each fling on a single page, so the list comes to rest at whole
        // pages, where the scroll fraction computed below is a whole number.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        adapter = new StudyResultScoreAdapter(context, studyResultBean, mData, filePath);
        recyclerView.setAdapter(adapter);

        initRecyclerScroller();

    }



    private void initRecyclerScroller() {
        final int screenWith = DensityUtils.getScreenWidth();
        // The indicator's starting left margin is a quarter of the screen width, read once when
        // the listener is attached.
        final int startMargin = screenWith / 4;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = manager.findFirstVisibleItemPosition();
                View firstVisibleView = manager.findViewByPosition(firstPosition);
                int itemWidth = firstVisibleView.getWidth();
                int stopPosition = firstVisibleView.getRight();
                // If every page is itemWidth wide, this is the total pixels scrolled: the pages
                // before the first visible one plus the part of it past the left edge. With
                // itemWidth 1000, position 0 and right edge 400, stopCount is 600 and percent is
                // 0.6.
                int stopCount = firstPosition * itemWidth - stopPosition + itemWidth;
                float percent = (float) stopCount / itemWidth;
                //基础得分文字缩小
                float minusSize = MAX_TEXT_SIZE - (MAX_TEXT_SIZE - MIN_TEXT_SIZE) * percent;
                tvBasicScore.setTextSize(minusSize);
                // getTextSize returns pixels, so the view's height tracks the scaled font size.
                tvBasicScore.getLayoutParams().height = (int) tvBasicScore.getTextSize();
                //口语得分文字放大
                float plusSize = MIN_TEXT_SIZE + (MAX_TEXT_SIZE - MIN_TEXT_SIZE) * percent;
                tvSpeakingScore.setTextSize(plusSize);
                tvSpeakingScore.getLayoutParams().height = (int) tvSpeakingScore.getTextSize();
                //移动下划线
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgIndicator.getLayoutParams();
                // The indicator moves half as far as the list: at stopCount 600 it sits 300 pixels
                // right of its starting margin.
                params.leftMargin = startMargin + stopCount / 2;
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Taps that isFastClick(500) flags are dropped before any scroll or logging.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_basic_score:
                recyclerView.smoothScrollToPosition(0);
                uploadClickAction("基础得分");
                break;
            case R.id.ll_speaking_score:
                recyclerView.smoothScrollToPosition(1);
                uploadClickAction("口语得分");
                break;
        }
    }


    /**
     * Reports the tapped tab's label through ZhugeUtils.uploadPageAction together with fixed page
     * and action labels.
     */
    public void uploadClickAction(String params) {
        ZhugeUtils.uploadPageAction(context, "总结页", "点击选项", params);
    }


}
