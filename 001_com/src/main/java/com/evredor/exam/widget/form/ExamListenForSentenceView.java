/*
 * Presents a listening question's sentence choices as a list and accepts one answer per card. Each
 * tap first passes an 800 ms fast-click filter. If the activity refuses answers, a tip toast
 * appears. Otherwise the first tap sets hasSelected, matches the tapped sentence against the
 * answer string, and passes the outcome to the adapter for display and to the activity as a
 * listening result.
 */
package com.evredor.exam.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.evredor.R;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.adapter.ExamSentenceAdapter;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ExamListenForSentenceView extends BaseExamCardView {

    private ListView lvSentence;
    private List<String> sentences = new ArrayList<>();
    private ExamSentenceAdapter adapter;
    private String answer;
    private boolean hasSelected;

    public ExamListenForSentenceView(Context context) {
        super(context);
    }

    public ExamListenForSentenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamListenForSentenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_exam_choose_sentence, this);
        lvSentence = (ListView) view.findViewById(R.id.lv_sentence);
    }

    @Override
    public void setData(BaseExamActivity activity, GradeContentBean contentBean) {
        answer = contentBean.getAnswer();

        // Appended rather than replaced, so a repeated setData call adds the new rows after the
        // old ones.
        sentences.addAll(contentBean.getWordChoices());
        adapter = new ExamSentenceAdapter(mContext, sentences);
        lvSentence.setAdapter(adapter);
        lvSentence.setOnItemClickListener((parent, view, position, id) -> {
            if (ClickCheckUtils.isFastClick(800))
                return;
            if (activity.canAnswerQuestion()){
                if (!hasSelected) {
                    hasSelected = true;
                    // position is the adapter row, which indexes this list because the adapter was
                    // built on the same list.
                    boolean isRight = answer.equals(sentences.get(position));
                    adapter.setHasSelected(isRight, position);
                    activity.writeListenningResult(isRight);
                }
            } else {
                // Shown whether or not an answer was already chosen, because this branch does not
                // check hasSelected.
                CustomToast.showBlackToast(getResources().getString(R.string.study_system_exam_answer_tip));
            }
        });
    }
}
