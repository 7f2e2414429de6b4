/*
 * Shows the outcome of the level test: the reached level's letter, group name and description, a
 * tip line, and a row of circles that marks the level among totalLevels. Values arrive as
 * getInstance arguments. onCreate reads them and posts EvaluateCompletedEvent, initView fills the
 * views, and onResume fades the tip in. The buttons hand off to EvaluationActivity to quit, to
 * save the result with setEvaluationResult, or to restart with startTest(false).
 */
package com.evredor.fragments.coursetest;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.EvaluationActivity;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.SysUtils;

import org.greenrobot.eventbus.EventBus;

public class EvaluationResultFragment extends BaseFragment implements View.OnClickListener {

    /**
     * One-based level reached, from 1 for A1 to 6 for C2. initView subtracts one to index the
     * arrays.
     */
    private int evaluateLevel = 1;
    /**
     * Number of circles shown. It is also compared with evaluateLevel to choose the finished tip.
     */
    private int totalLevels;
    private boolean isPassed;
    private int presentLevel;
    private EvaluationCircleAdatper adapter;

    private TextView tvLevelLetter;
    private TextView tvLevelText;
    private TextView tvLevelAbstract;
    private RecyclerView rvRecycler;
    private TextView tvLevelTip;
    private TextView tvConfirm;
    private TextView tvQuit;
    private TextView tvRetest;
    private boolean isRetry = false;
    private User user;
    /**
     * One description per level, in the same order as LEVELNAMES.
     */
    @StringRes
    private static final int[] ABSTRACT = {
            R.string.evalutaion_a1, R.string.evalutaion_a2,
            R.string.evaluation_b1, R.string.evaluation_b2,
            R.string.evalutaion_c1, R.string.evalutaion_c2,
    };

    /**
     * Group names. Each covers two adjacent levels and is indexed by the level index divided by 2.
     */
    @StringRes
    private static final int[] LEVELS = {
            R.string.primary,
            R.string.intermediate,
            R.string.advanced,
    };

    private static final String[] LEVELNAMES = {"A1", "A2", "B1", "B2", "C1", "C2"};

    /**
     * evaluateLevel must be from 1 to 6, because initView uses it minus one as an array index.
     */
    public static EvaluationResultFragment getInstance(int evaluateLevel, int totalLevels, boolean isPassed, int presentLevel) {
        EvaluationResultFragment fragment = new EvaluationResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("evaluatedLevel", evaluateLevel);
        bundle.putInt("total", totalLevels);
        bundle.putBoolean("passed", isPassed);
        bundle.putInt("presentLevel", presentLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        Bundle bundle = getArguments();
        evaluateLevel = bundle.getInt("evaluatedLevel");
        totalLevels = bundle.getInt("total");
        isPassed = bundle.getBoolean("passed");
        presentLevel = bundle.getInt("presentLevel");
        // Posted on every onCreate, including when the fragment is recreated.
        EventBus.getDefault().post(new EvaluateCompletedEvent());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluation_result, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvLevelLetter = (TextView) view.findViewById(R.id.tv_level_letter);
        tvLevelText = (TextView) view.findViewById(R.id.tv_level_text);
        tvLevelAbstract = (TextView) view.findViewById(R.id.tv_level_abstract);
        rvRecycler = (RecyclerView) view.findViewById(R.id.rv_recycler);
        rvRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tvLevelTip = (TextView) view.findViewById(R.id.tv_level_tip);
        // Stays hidden until onResume fades it in.
        tvLevelTip.setVisibility(View.INVISIBLE);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvQuit = (TextView) view.findViewById(R.id.tv_quit);
        tvQuit.setOnClickListener(this);
        tvRetest = (TextView) view.findViewById(R.id.tv_retest);
        tvRetest.setOnClickListener(this);

        // Example: evaluateLevel 4 gives index 3, the name B2, and LEVELS[1], the intermediate
        // group.
        int index = evaluateLevel - 1;
        String levelName = LEVELNAMES[index];
        String levelText = getString(LEVELS[index / 2]);
        // No space is inserted when the system language is Chinese, so the level name follows the
        // group name directly.
        String levelStr = new StringBuilder().append(levelText).
                append(SysUtils.isSysLangZh() ? "" : " ").
                append(levelName).toString();
        tvLevelLetter.setText(levelName);
        tvLevelText.setText(levelText);
        tvLevelAbstract.setText(ABSTRACT[index]);
        // Priority order: top level passed first, then the A1 tip for level 1, then the general
        // tip. Both format strings take levelStr twice.
        if (evaluateLevel == totalLevels && isPassed) {
            tvLevelTip.setText(R.string.evaluation_tip_done);
        } else if (evaluateLevel < 2) {
            tvLevelTip.setText(String.format(getString(R.string.evaluation_tip_a1), levelStr, levelStr));
        } else {
            tvLevelTip.setText(String.format(getString(R.string.evaluation_tip), levelStr, levelStr));
        }
        // The adapter highlights the circle at this same zero-based index.
        adapter = new EvaluationCircleAdatper(getContext(), index);
        rvRecycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                getActivity().onBackPressed();
                break;
            case R.id.tv_confirm:
                if (!ClickCheckUtils.isFastClick(500))
                    ((EvaluationActivity) getActivity()).setEvaluationResult();
                break;
            case R.id.tv_retest:
                // Restarts with false, unlike the guide screen, which passes true.
                if (!ClickCheckUtils.isFastClick(500))
                    ((EvaluationActivity) getActivity()).startTest(false);
                break;
        }
    }

    /**
     * Takes a zero-based level. Level 0 hides the tip instead of rewriting it.
     */
    private void updateView(int level) {
        if (level == 0) {
            tvLevelTip.setVisibility(View.GONE);
        } else {
            String levelStr = LEVELS[level] + LEVELNAMES[level];
            tvLevelTip.setText(String.format(getString(R.string.evaluation_tip), levelStr, levelStr));
        }
        tvLevelAbstract.setText(ABSTRACT[level]);
        tvLevelLetter.setText(LEVELNAMES[level]);
        tvLevelText.setText(LEVELS[level / 2]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tip fades in again each time: 200 ms after resume, over 600
        // ms.
        tvLevelTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvLevelTip.setVisibility(View.VISIBLE);
                Animation anim = new AlphaAnimation(0f, 1f);
                anim.setDuration(600);
                tvLevelTip.startAnimation(anim);
            }
        }, 200);
    }

    /**
     * Draws totalLevels circles, each labelled with a level name and tinted from the guide
     * screen's palette. The marker image is visible only on the circle at index.
     */
    private class EvaluationCircleAdatper extends RecyclerView.Adapter<CircleItem> {

        @ColorInt
        private final int[] COLOR = {0xFFEAF4FF, 0xFFCCE4FF, 0xFFA2CDFD, 0xFF7BB9FC, 0xFF52A3FD, 0xFF2E8FFA};
        /**
         * Shadows the outer LEVELS, so inside the adapter LEVELS means these name strings, not
         * string resource ids.
         */
        private final String[] LEVELS = {"A1", "A2", "B1", "B2", "C1", "C2"};
        private Context context;
        private int index;

        public EvaluationCircleAdatper(Context context, int index) {
            this.context = context;
            // A negative index clamps to the first circle.
            this.index = index < 0 ? 0 : index;
        }

        @Override
        public CircleItem onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_circle, null);
            return new CircleItem(view);
        }

        @Override
        public void onBindViewHolder(CircleItem holder, int position) {
            // The arrays have six entries, so positions beyond them stay unbound if totalLevels is
            // larger.
            if (position < 0 || position >= 6) return;
            holder.imgRectangle.setVisibility(position == index ? View.VISIBLE : View.INVISIBLE);
            holder.tvLevel.setText(LEVELS[position]);
            holder.tvLevel.getBackground().setColorFilter(COLOR[position], PorterDuff.Mode.SRC_IN);
        }

        @Override
        public int getItemCount() {
            return totalLevels;
        }

        /**
         * Does not refresh the list; call notifyDataSetChanged after changing the index.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Holds the marker image and the tinted level label for one circle.
     */
    private class CircleItem extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView imgRectangle;
        public TextView tvLevel;

        public CircleItem(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imgRectangle = (ImageView) itemView.findViewById(R.id.img_rectangle);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
        }
    }
}
