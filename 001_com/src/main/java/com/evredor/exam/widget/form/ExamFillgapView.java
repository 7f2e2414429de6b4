/*
 * Shows a question's word choices in a list and grades only the first accepted tap. The tapped
 * text is compared with the bean's answer, the adapter marks the row, and the result goes to the
 * activity as a fill-gap result. Taps while the activity disallows answering are ignored without
 * any message.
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

import java.util.ArrayList;
import java.util.List;

public class ExamFillgapView extends BaseExamCardView {

    private ListView lvSentence;
    private List<String> sentences = new ArrayList<>();
    private ExamSentenceAdapter adapter;
    private String answer;
    private boolean hasSelected;

    public ExamFillgapView(Context context) {
        super(context);
    }

    public ExamFillgapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamFillgapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_exam_fillgap, this);
        lvSentence = view.findViewById(R.id.lv_sentence);
    }

    @Override
    public void setData(BaseExamActivity activity, GradeContentBean contentBean) {
        answer = contentBean.getAnswer();

        // Appends, so a second setData call keeps the earlier choices as well.
        sentences.addAll(contentBean.getWordChoices());
        adapter = new ExamSentenceAdapter(mContext, sentences);
        lvSentence.setAdapter(adapter);
        lvSentence.setOnItemClickListener((parent, view, position, id) -> {
            // hasSelected is never cleared here, so only one answer per card is recorded.
            if (activity.canAnswerQuestion() && !hasSelected){
                hasSelected = true;
                // Exact string match; for example, answer "went" against the row "Went" counts as
                // wrong.
                boolean isRight = answer.equals(sentences.get(position));
                adapter.setHasSelected(isRight, position);
                activity.writeFillgapResult(isRight);
            }
        });
    }

}
