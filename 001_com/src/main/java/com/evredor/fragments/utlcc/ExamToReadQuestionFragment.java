/*
 * Shows one multiple-choice question with up to three lettered options and remembers the tapped
 * letter. The form arrives as a serialized argument and is read in onCreate. onCreateView builds
 * one row per non-empty option, and updateRows paints the chosen one. Tapping a row records its
 * letter and, when this page sits inside ExamToReadComFragment, asks that parent to show its next
 * question; the parent can read the picked letter, the correct letter and the form number through
 * the getters.
 */
package com.evredor.fragments.utlcc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.fragments.BaseFragment;

/**
 * One question under a reading passage: the question and its options A, B and C; picking an
 * option marks it and lets the passage page show its next button.
 */
public class ExamToReadQuestionFragment extends BaseFragment {

    /**
     * Fixes the option count at three. The rows and the option texts line up with these letters by
     * index.
     */
    private static final String[] LETTERS = {"A", "B", "C"};

    private UtlccFormsBean form;
    private String answerOption;
    private final View[] rows = new View[LETTERS.length];

    public static ExamToReadQuestionFragment getInstance(UtlccFormsBean form) {
        ExamToReadQuestionFragment fragment = new ExamToReadQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("form", form);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = (UtlccFormsBean) getArguments().getSerializable("form");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = UtlccPage.column(getActivity());
        UtlccPage.text(column, form.getSentence(), 16);
        UtlccFormsBean.ChooseOptionsBean options = form.getChoose_options();
        // Without options every text is null, so no rows are built.
        String[] texts = options == null ? new String[3] : new String[]{options.getA(), options.getB(), options.getC()};
        for (int i = 0; i < LETTERS.length; i++) {
            // An empty option gets no row and leaves its slot null. Example: A set, B empty and C
            // set gives rows "A. …" and "C. …" only.
            if (TextUtils.isEmpty(texts[i])) continue;
            View row = inflater.inflate(R.layout.item_word_select, column, false);
            ((TextView) row.findViewById(R.id.tv_question)).setText(LETTERS[i] + ". " + texts[i]);
            final int index = i;
            row.setOnClickListener(v -> select(index));
            rows[i] = row;
            column.addView(row);
        }
        updateRows();
        return column;
    }

    private void select(int index) {
        answerOption = LETTERS[index];
        updateRows();
        // Only a parent of this type is told. When the page is hosted anywhere else, the pick is
        // just recorded.
        if (getParentFragment() instanceof ExamToReadComFragment) {
            ((ExamToReadComFragment) getParentFragment()).showNextQuestion();
        }
    }

    private void updateRows() {
        for (int i = 0; i < rows.length; i++) {
            // Skips the slots of empty options.
            if (rows[i] == null) continue;
            // The picked row gets the selected background and white text; the others get the
            // normal background and blue text.
            boolean selected = LETTERS[i].equals(answerOption);
            rows[i].findViewById(R.id.ll_bg).setBackground(ContextCompat.getDrawable(requireContext(),
                    selected ? R.drawable.item_word_bg_selected : R.drawable.item_word_bg));
            ((TextView) rows[i].findViewById(R.id.tv_question))
                    .setTextColor(selected ? Color.WHITE : Color.parseColor("#7eabdb"));
        }
    }

    /**
     * The picked letter, or "" when nothing was picked yet.
     */
    public String getAnswerOption() {
        return answerOption == null ? "" : answerOption;
    }

    public String getCorrectOption() {
        return form.getCorrect_option();
    }

    public int getForm() {
        return form.getForm();
    }
}
