/*
 * Shows the user's evaluated level before a retest: a letter label, a band name, a short
 * description and a horizontal row of level circles with the reached one marked. getInstance packs
 * the level and level count into arguments, onCreate reads them back, and onCreateView hands off
 * to initView, which turns the one-based level into a zero-based index shared by every lookup and
 * by the circle adapter. A confirm tap asks the host EvaluationActivity to start the test.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.EvaluationActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

public class RevaluationGuideFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Description strings indexed by the same zero-based index as LEVELNAMES, so that index must
     * stay within 0..5.
     */
    private @StringRes static final int[] ABSTRACT ={R.string.evalutaion_a1
            , R.string.evalutaion_a2, R.string.evaluation_b1, R.string.evaluation_b2, R.string.evalutaion_c1, R.string.evalutaion_c2};

    /**
     * Three bands, two names each, read with index / 2; for example index 3 ("B2") gives 1, the
     * intermediate string.
     */
    private @StringRes static final int[] LEVELS = {R.string.primary, R.string.intermediate, R.string.advanced};
    private static final String[] LEVELNAMES = {"A1", "A2", "B1", "B2", "C1", "C2"};

    private TextView tvConfirm, tvLevelLetter, tvLevelText, tvLevelAbstract;
    private RecyclerView rvRecycler;

    /**
     * One-based level from the arguments; initView subtracts 1 unless it is capped by totalLevels.
     */
    private int evaluateLevel;
    private boolean isRetry = false;
    /**
     * Used both to cap the index and as the number of circles in the row.
     */
    private int totalLevels;
    private User user;
    private EvaluationCircleAdatper adapter;

    /**
     * The only path shown that writes the "evaluatedLevel" and "totalLevels" keys onCreate reads,
     * so the keys here and there must match.
     */
    public static RevaluationGuideFragment getInstance(int evaluateLevel, int totalLevels) {
        RevaluationGuideFragment fragment = new RevaluationGuideFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("evaluatedLevel", evaluateLevel);
        bundle.putInt("totalLevels", totalLevels);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();

        // A fragment made without getInstance has no arguments, so bundle would be null here.
        Bundle bundle = getArguments();
        evaluateLevel = bundle.getInt("evaluatedLevel");
        totalLevels = bundle.getInt("totalLevels");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_revaluation_guide, null);

        initView(view);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The host is told to start the test only when ClickCheckUtils.isFastClick(1000)
                // returns false.
                if (!ClickCheckUtils.isFastClick(1000)) {
                    // The cast assumes the host activity is an EvaluationActivity; any other host
                    // throws ClassCastException.
                    EvaluationActivity activity = (EvaluationActivity) getActivity();
                    activity.startTest(true);
                }

                break;

            default:
                break;
        }
    }

    private void initView(View view) {
        tvLevelLetter = (TextView) view.findViewById(R.id.tv_level_letter);
        tvLevelText = (TextView) view.findViewById(R.id.tv_level_text);
        tvLevelAbstract = (TextView) view.findViewById(R.id.tv_level_abstract);

        rvRecycler = (RecyclerView) view.findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvRecycler.setLayoutManager(layoutManager);

        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        // Caps the level at the last one available. For example, level 6 with 6 levels gives index
        // 5 (C2). A level below 1 is not clamped here and would break the array lookups below.
        int index = evaluateLevel >= totalLevels ? (totalLevels - 1) : evaluateLevel - 1;

        // With index 5, this gives "C2", the advanced band and the C2 description.
        String levelName = LEVELNAMES[index];
        String levelText = getString(LEVELS[index / 2]);

        tvLevelLetter.setText(levelName);
        tvLevelText.setText(levelText);
        tvLevelAbstract.setText(ABSTRACT[index]);

        // The adapter marks the circle at this same index.
        adapter = new EvaluationCircleAdatper(getContext(), index);
        rvRecycler.setAdapter(adapter);
    }

    /**
     * Draws one circle per level, each tinted from the palette by position, and shows a marker
     * only under the reached level.
     */
    private class EvaluationCircleAdatper extends RecyclerView.Adapter<CircleItem> {
        /**
         * Six colours, one per position from 0 to 5, lighter first.
         */
        @ColorInt private final int[] COLOR = {0xFFEAF4FF, 0xFFCCE4FF, 0xFFA2CDFD, 0xFF7BB9FC, 0xFF52A3FD, 0xFF2E8FFA};
        private final String[] LEVELS = {"A1", "A2", "B1", "B2", "C1", "C2"};

        private Context context;
        private int index = 0;

        public EvaluationCircleAdatper(Context context, int index) {
            this.context = context;
            // A negative index becomes 0, so the first circle is marked instead of none.
            this.index = index < 0 ? 0 : index;
        }

        @Override
        public CircleItem onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_circle, null);

            return new CircleItem(view);
        }

        @Override
        public void onBindViewHolder(CircleItem holder, final int position) {
            // Positions 6 and up have no colour or name, so those rows are left unbound when
            // totalLevels exceeds six.
            if (position < 0 || position >= 6) return;

            // INVISIBLE rather than GONE keeps the marker's space, so circles stay aligned whether
            // marked or not.
            holder.imgRectangle.setVisibility(position == index ? View.VISIBLE : View.INVISIBLE);
            holder.tvLevel.setText(LEVELS[position]);

            // SRC_IN replaces the background drawable's colour with the palette colour and keeps
            // its shape.
            holder.tvLevel.getBackground().setColorFilter(COLOR[position], PorterDuff.Mode.SRC_IN);
        }

        @Override
        public int getItemCount() {
            // Not capped at six; see the guard in onBindViewHolder.
            return totalLevels;
        }

        /**
         * Stores the value only; circles already bound keep their old marker until they are bound
         * again.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

    private class CircleItem extends RecyclerView.ViewHolder {
        public ImageView imgRectangle;
        public TextView tvLevel;
        public View rootView;

        public CircleItem(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.imgRectangle = (ImageView) itemView.findViewById(R.id.img_rectangle);
            this.tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
        }
    }

}
