/*
 * Displays a score report as a total score, four titled sub-scores and a polygon chart, all taken
 * from one ScoreRadarBean. newInstance stores the bean in the argument Bundle under "radar", and
 * onCreate reads it back into the radar field. onCreateView then inflates the binding, sets bold
 * typefaces and fills the views from that field. The public updateView replaces the bean and
 * redraws, but only while the fragment is resumed; calls at other times are dropped and not kept
 * for later.
 */
package com.evredor.ielts.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.databinding.FragmentReportRadarBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.ielts.model.RadarItem;
import com.evredor.ielts.model.ScoreRadarBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SpannableStringUtils;

import java.util.List;

public class ReportRadarFragment extends BaseFragment {

    private FragmentReportRadarBinding binding;
    private ScoreRadarBean radar;

    public static ReportRadarFragment newInstance(ScoreRadarBean radarBean) {
        Bundle args = new Bundle();
        args.putSerializable("radar", radarBean);
        ReportRadarFragment fragment = new ReportRadarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            radar = (ScoreRadarBean) args.getSerializable("radar");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportRadarBinding.inflate(getLayoutInflater());
        initView();
        updateView();
        return binding.getRoot();
    }

    private void updateView() {
        String score = radar.getScore();
        if (!TextUtils.isEmpty(score)) {
            // The first character of the score string is passed with size 52 to
            // SpannableStringUtils, so for "6.5" the part given is "6"; an empty or null score
            // leaves the text view unchanged.
            binding.tvScore.setText(SpannableStringUtils.getFirstSizeSpan(getContext(), score, score.substring(0, 1), 52));
        }
        List<RadarItem> subScore = radar.getSubScore();
        // Indices 0 to 3 are read only after the check for position 3 passes; otherwise no
        // sub-score label and no chart is updated.
        if (CommonUtils.isListPositionValid(subScore, 3)) {
            RadarItem fluency = subScore.get(0);
            binding.tvFluency.setText(fluency.getTitle() + ":" + fluency.getScore());
            RadarItem speak = subScore.get(1);
            binding.tvSpeak.setText(speak.getTitle() + ":" + speak.getScore());
            RadarItem grammar = subScore.get(2);
            binding.tvGrammar.setText(grammar.getTitle() + ":" + grammar.getScore());
            RadarItem word = subScore.get(3);
            binding.tvWord.setText(word.getTitle() + ":" + word.getScore());

            // The chart takes the scores in the order fluency, speak, word, grammar, which differs
            // from the label order, and each is divided by 9, so a score of 6 becomes about 0.667.
            float[] p = {fluency.getScore() / 9.0f, speak.getScore() / 9.0f, word.getScore() / 9.0f, grammar.getScore() / 9.0f};
            binding.polygonView.setPercents(p);
        }
    }

    public void updateView(ScoreRadarBean radarBean) {
        if (!isResumed()) {
            return;
        }
        this.radar = radarBean;
        updateView();
    }

    private void initView() {
        binding.tvScore.setTypeface(KuyuApplication.boldTypeface);
        binding.tvFen.setTypeface(KuyuApplication.boldTypeface);
        binding.tvFluency.setTypeface(KuyuApplication.boldTypeface);
        binding.tvGrammar.setTypeface(KuyuApplication.boldTypeface);
        binding.tvSpeak.setTypeface(KuyuApplication.boldTypeface);
        binding.tvWord.setTypeface(KuyuApplication.boldTypeface);
    }
}
