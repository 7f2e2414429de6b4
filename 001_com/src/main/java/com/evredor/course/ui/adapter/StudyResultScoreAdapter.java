/*
 * Builds the score section of a study result screen as a RecyclerView with one or two rows. Row 0
 * is a basic score card. A second, speaking-score card exists only when
 * LanguageEvaluatingUtil.isIat(courseCode) is true. The basic card switches between an
 * answer-statistics layout and a speaking layout according to the result's score type. The
 * speaking card shows statistics or placeholder dashes depending on whether iatResults passes
 * CommonUtils.isListValid. Its report row sends members to the report page and everyone else to an
 * evaluation guide screen.
 */
package com.evredor.course.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.enums.ScoreType;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.activity.KidStudyResultActivity;
import com.evredor.course.ui.adapter.viewholder.StudyBasicScoreViewHolder;
import com.evredor.course.ui.adapter.viewholder.StudySpeakingScoreViewHolder;
import com.evredor.ifly.model.IatResult;
import com.evredor.speechScore.ui.activity.EvaluationGuideActivity;
import com.evredor.speechScore.ui.activity.ProIatReportActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class StudyResultScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids, matched in onCreateViewHolder and onBindViewHolder. Any type other than
     * TYPE_BASIC is treated as the speaking card.
     */
    private static final int TYPE_BASIC = 0x1010;
    private static final int TYPE_SPEAKING = 0x1011;

    private Activity context;
    private StudyResultBean result;
    private List<IatResult> iatResults;
    private String courseCode;
    private User user;


    public StudyResultScoreAdapter(Activity context, StudyResultBean result, List<IatResult> iatResults, String courseCode) {
        this.context = context;
        this.result = result;
        this.iatResults = iatResults;
        this.courseCode = courseCode;
        // The user is fetched once here. Every later bind and click reads this same reference
        // instead of asking KuyuApplication again.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_BASIC) {
            View basicView = LayoutInflater.from(context).inflate(R.layout.item_basic_score, parent, false);
            holder = new StudyBasicScoreViewHolder(basicView);
        } else {
            View speakingView = LayoutInflater.from(context).inflate(R.layout.item_speaking_score, parent, false);
            holder = new StudySpeakingScoreViewHolder(speakingView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold only because getItemViewType and onCreateViewHolder map each
        // position to the same holder class.
        if (getItemViewType(position) == TYPE_BASIC) {
            bindBasicData((StudyBasicScoreViewHolder) holder);
        } else {
            bindSpeakingData((StudySpeakingScoreViewHolder) holder);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindBasicData(StudyBasicScoreViewHolder holder) {
        // With no result, nothing is bound and the card keeps its layout's defaults.
        if (result == null) return;
        // Only a score type equal to ANSWER's type name shows the answer layout. Any other type
        // name selects the speaking layout.
        if (result.getScoreType().equals(ScoreType.ANSWER.getTypeName())) {
            holder.llAnswer.setVisibility(View.VISIBLE);
            holder.llSpeaking.setVisibility(View.GONE);
            holder.tvTotalAnswer.setText(String.valueOf(result.getTotalAnswer()));
            holder.tvRightAnswer.setText(String.valueOf(result.getRightAnswer()));
            holder.tvWrongAnswer.setText(String.valueOf(result.getWrongAnswer()));
            holder.tvMaxCombo.setText(String.valueOf(result.getMaximalCombo()));
        } else {
            holder.llSpeaking.setVisibility(View.VISIBLE);
            holder.llAnswer.setVisibility(View.GONE);
            holder.tvTotalSpeaking.setText(String.valueOf(result.getSpeakingformNum()));
            holder.tvTotalPicture.setText(String.valueOf(result.getSpeakingformNum()));
            holder.tvTotalSound.setText(String.valueOf(result.getSpeakingformNum()));
            holder.tvTotalInput.setText(String.valueOf(result.getSpeakingformNum()));
        }
    }

    private void bindSpeakingData(StudySpeakingScoreViewHolder holder) {
        if (result == null) return;
        // This branch changes only the report label text and leaves llReport's visibility as it
        // was.
        if (CommonUtils.isListValid(iatResults)) {
            if (user.isMemberValid()) {
                holder.tvReport.setText(context.getResources().getString(R.string.view_grade_report));
            } else {
                holder.tvReport.setText(context.getResources().getString(R.string.understand_intelligent_grade));
            }
            holder.tvRepeatReadingNum.setText(String.valueOf(result.getSpeakingNum()));
            holder.tvExcellentNum.setText(String.valueOf(result.getExcellentNum()));
            holder.tvMaximalScore.setText(String.valueOf(result.getMaximalScore()));
            holder.tvMinimumScore.setText(String.valueOf(result.getMinimumScore()));
        } else {
            // When there are no results, members get the report row hidden. Non-members still see
            // it as a way into the evaluation guide.
            if (user.isMemberValid()) {
                holder.llReport.setVisibility(View.GONE);
            } else {
                holder.llReport.setVisibility(View.VISIBLE);
            }
            // Dashes stand in for every statistic when there are no results to count.
            holder.tvRepeatReadingNum.setText("- -");
            holder.tvExcellentNum.setText("- -");
            holder.tvMaximalScore.setText("- -");
            holder.tvMinimumScore.setText("- -");
        }
        // The click listener is set on every bind in both branches. Members go to goToReportPage,
        // and non-members go to the guide tagged with the source screen.
        holder.llReport.setOnClickListener(v -> {
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            if (user.isMemberValid()) {
                goToReportPage();
            } else {
                String IatType = "";
                // The source label sent to the guide depends on whether the host activity is
                // KidStudyResultActivity.
                if (context instanceof KidStudyResultActivity) {
                    IatType = "Kid学习结束页面";
                } else {
                    IatType = "Pro学习结束页面";
                }

                EvaluationGuideActivity.newInstance(context, IatType);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Two rows only for courses that isIat accepts, otherwise one. So a speaking row can exist
        // only in that case.
        return LanguageEvaluatingUtil.isIat(courseCode) ? 2 : 1;
    }

    /**
     * Opens the report only when iatResults has entries; otherwise a toast explains that no report
     * exists.
     */
    public void goToReportPage() {
        if (CommonUtils.isListValid(iatResults)) {
            ProIatReportActivity.newInstance(context, courseCode, iatResults);
        } else {
            CustomToast.showBlackToast(context.getResources().getString(R.string.no_score_report_tip));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is basic and every other position is speaking. Since getItemCount never
        // exceeds 2, only position 1 reaches the speaking branch.
        if (position == 0) {
            return TYPE_BASIC;
        } else {
            return TYPE_SPEAKING;
        }
    }
}
