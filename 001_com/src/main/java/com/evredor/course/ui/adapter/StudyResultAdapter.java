/*
 * Builds a two-row result list: row 0 shows the basic and speaking scores, and row 1 lists the
 * wrong answers through a nested FormReviewListAdapter. Both adapters hold the same wrongContents
 * list. A payload notification carrying a list of uuids marks those answers as fixed:
 * onUpdateViewHolder removes them from the shared list and sends a DiffUtil result to the nested
 * adapter, so only the removed cards change. setReviewTips replaces the tips text and rebinds row
 * 1 in full.
 */
package com.evredor.course.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.adapter.viewholder.StudyReviewViewHolder;
import com.evredor.course.ui.adapter.viewholder.StudyScoreViewHolder;
import com.evredor.course.utils.RevisionSlideDiffCallBack;
import com.evredor.ifly.model.IatResult;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.ReviseErrorActivity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.RatingUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are only compared with each other in onCreateViewHolder and onBindViewHolder,
     * so they just need to differ.
     */
    private static final int TYPE_SCORE = 0x1010;
    private static final int TYPE_REVIEW = 0x1011;

    /**
     * Indexed by RatingUtils.getStudyEvaluate, so that call must return 0 to 5 for these six
     * texts.
     */
    private int[] evaluate = new int[]{
            R.string.study_result_evaluate_1,
            R.string.study_result_evaluate_2,
            R.string.study_result_evaluate_3,
            R.string.study_result_evaluate_4,
            R.string.study_result_evaluate_5,
            R.string.study_result_evaluate_6};

    private Activity context;
    private StudyResultBean result;
    private String courseCode;
    private List<IatResult> iatResults;
    private List<RevisionSlide> wrongContents;
    private String reviewTips;

    public StudyResultAdapter(Activity context, StudyResultBean result, String courseCode, List<IatResult> iatResults, List<RevisionSlide> wrongContents, String reviewTips) {

        this.context = context;
        this.result = result;
        this.courseCode = courseCode;
        this.iatResults = iatResults;
        this.wrongContents = wrongContents;
        this.reviewTips = reviewTips;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return viewType == TYPE_SCORE ? new StudyScoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_score,parent,false),context, result,courseCode,iatResults) :
                new StudyReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_review,parent,false),context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_REVIEW) {
            bindReviewData((StudyReviewViewHolder) holder);
        } else {
            bindScoreData((StudyScoreViewHolder) holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        } else {
            // Only the first payload is used, and it is treated as a list of fixed-answer uuids;
            // the holder must be the review row, because onUpdateViewHolder casts it.
            onUpdateViewHolder(holder, (List<String>) payloads.get(0));
        }
    }

    private void bindReviewData(StudyReviewViewHolder holder) {

        String count = String.valueOf(wrongContents.size());

        // getSpannableString colours the count inside the title.
        SpannableStringBuilder stringBuilder =  getSpannableString(String.format(context.getResources().getString(R.string.study_result_wrong_form_tips), count), count);
        holder.tvTitle.setText(stringBuilder);

        holder.tvTips.setText(reviewTips);

        // A new nested adapter is created on every full bind, over the same shared list.
        FormReviewListAdapter adapter = new FormReviewListAdapter(context,wrongContents, courseCode);
        holder.rvForm.setAdapter(adapter);

        // The title set below is plain text without the coloured count; when there are no wrong
        // answers, the full-width comma is also removed.
        String title = getSpannableString(String.format(context.getResources().getString(R.string.study_result_wrong_form_tips), count), count).toString();
        if (CommonUtils.isListValid(wrongContents)) {
            holder.llReLearn.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(title);
        } else {
            holder.llReLearn.setVisibility(View.GONE);
            holder.tvTitle.setText(title.replace("，", ""));
        }

        holder.llReLearn.setOnClickListener(v -> {
            ReviseErrorActivity.newInstance(context, (ArrayList<RevisionSlide>) wrongContents, courseCode,true);
        });
    }

    private void bindScoreData(StudyScoreViewHolder holder) {

        holder.tvBasicScore.setText(String.valueOf(result.getBasicScore()));
        // The basic score selects one of the six evaluate texts.
        holder.tvEvaluate.setText(context.getResources().getString(evaluate[RatingUtils.getStudyEvaluate(result.getBasicScore())]));
        // The speaking score applies only to courses that LanguageEvaluatingUtil marks as iat,
        // where it shows "N/A" if there are no recognition results; for other courses the speaking
        // block and dash line are hidden but keep their space.
        if (LanguageEvaluatingUtil.isIat(courseCode)) {
            if (CommonUtils.isListValid(iatResults)) {
                holder.tvSpeakingScore.setText(String.valueOf(result.getSpeakingScore()));
            } else {
                holder.tvSpeakingScore.setText("N/A");
            }
        } else {
            holder.llSpeakingScore.setVisibility(View.INVISIBLE);
            holder.tabDashLine.setVisibility(View.INVISIBLE);
        }
    }

    private void onUpdateViewHolder(RecyclerView.ViewHolder holder, List<String> payload) {

        StudyReviewViewHolder reviewViewHolder = (StudyReviewViewHolder) holder;
        // The title counts the uuids in this payload, not the wrong answers that remain.
        String count = String.valueOf(payload.size());
        SpannableStringBuilder stringBuilder =  getSpannableString(String.format(context.getResources().getString(R.string.study_result_fixed_xx_question), count), count);
        reviewViewHolder.tvTitle.setText(stringBuilder);
        reviewViewHolder.llReLearn.setVisibility(View.GONE);

        // The snapshot is taken before any removal, so DiffUtil can compare the old and new
        // contents.
        List<RevisionSlide> oldList = new ArrayList<>(wrongContents);

        for (int i = 0; i<payload.size(); i++) {
            for (int j = 0; j<wrongContents.size(); j++) {
                RevisionSlide slide = wrongContents.get(j);
                // Each uuid removes the first slide whose wrong content has that id, and the inner
                // loop breaks because the list has just changed; uuids with no match are ignored.
                // For slides A, B, C and payload [B], the list becomes A, C and the diff reports
                // one removal at position 1.
                if (slide.getWrongContent().getUuid().equals(payload.get(i))) {
                    wrongContents.remove(slide);
                    break;
                }
            }
        }

        FormReviewListAdapter adapter = (FormReviewListAdapter) reviewViewHolder.rvForm.getAdapter();
        // Skipped if row 1 has no adapter yet; the shared list is trimmed either way.
        if (adapter != null) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RevisionSlideDiffCallBack(oldList, wrongContents));
            diffResult.dispatchUpdatesTo(reviewViewHolder.rvForm.getAdapter());
        }
    }

    private SpannableStringBuilder getSpannableString(String title, String formCount) {
        SpannableString spannableString=new SpannableString(title);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannableString);

        // If the count text is not in the title, the title is returned uncoloured.
        if (!title.contains(formCount))
            return stringBuilder;

        // The last occurrence is coloured; for the title "x 12" and count "12", the span covers
        // indexes 2 to 4.
        int startIndex = title.lastIndexOf(formCount);
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_185fc3)),
                startIndex,
                startIndex+formCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    public void setReviewTips(String reviewTips) {

        this.reviewTips = reviewTips;
        // Row 1 is the review row, and this triggers a full rebind of it.
        notifyItemChanged(1);
    }

    @Override
    public int getItemCount() {
        // The list always has exactly two rows, the score row and the review row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {


        return position == 0 ? TYPE_SCORE : TYPE_REVIEW;
    }
}
