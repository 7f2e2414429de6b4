/*
 * Runs one matching question of the exam and reports the pick to the activity. onCreateView reads
 * the inherited slide data, picks the options, and lays out either a picture with sentence rows or
 * a sentence with picture options. Tapping an option records its form number, plays the click
 * sound, repaints the rows and shows the button. The button hands the pick to the activity, then
 * submits the exam on the last slide or moves to the next slide.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Exam question matching a sentence and a picture, both ways: "imgToSentence" shows the picture
 * and offers sentences, "sentenceToImg" shows the sentence and offers pictures (from the exam
 * download cache). Up to four options, the right one among them; the pick is reported on next.
 */
public class ExamToSentenceFragment extends BaseUtlccExamFragment {

    private UtlccExamActivity activity;
    private final List<UtlccFormsBean> options = new ArrayList<>();
    private final List<View> rows = new ArrayList<>();
    /**
     * Form number of the picked option, sent to the activity when next is tapped.
     */
    private int selectForm;
    /**
     * -1 until a pick is made. updateRows uses it to decide the highlight.
     */
    private int selectIndex = -1;
    private Button btnNext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before slide, questionForm and forms are read in this method.
        getArgument();
        boolean imageQuestion = "imgToSentence".equals(slide.getSlide_show_type());
        pickOptions();
        LinearLayout column = UtlccPage.column(activity);
        if (imageQuestion) {
            column.addView(image(questionForm), imageParams());
        } else {
            UtlccPage.text(column, questionForm.getSentence(), 18);
        }
        for (int i = 0; i < options.size(); i++) {
            View row;
            if (imageQuestion) {
                row = inflater.inflate(R.layout.item_word_select, column, false);
                ((TextView) row.findViewById(R.id.tv_question)).setText(options.get(i).getSentence());
                column.addView(row);
            } else {
                row = image(options.get(i));
                LinearLayout.LayoutParams lp = imageParams();
                lp.topMargin = DensityUtils.dip2px(activity, 12);
                column.addView(row, lp);
            }
            final int index = i;
            row.setOnClickListener(v -> select(index));
            rows.add(row);
        }
        btnNext = UtlccPage.button(column, getString(activity.isLastSlide() ? R.string.Submit_v2 : R.string.next),
                v -> next());
        // Hidden until a pick is made, so next can only be tapped after selectForm is set.
        btnNext.setVisibility(View.INVISIBLE);
        updateRows();
        return column;
    }

    /**
     * The right form plus up to three others with a different form number, shuffled.
     */
    private void pickOptions() {
        // Example: five forms numbered 1 to 5, with question form 3. After the shuffle, up to
        // three of forms 1, 2, 4 and 5 join form 3, and the four are shuffled again. Forms that
        // share the question's number are skipped, and with fewer other forms the list is shorter.
        List<UtlccFormsBean> others = new ArrayList<>(forms);
        Collections.shuffle(others);
        options.add(questionForm);
        for (UtlccFormsBean form : others) {
            if (options.size() >= 4) break;
            if (form.getForm() != questionForm.getForm()) options.add(form);
        }
        Collections.shuffle(options);
    }

    private ImageView image(UtlccFormsBean form) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Pictures are read from the exam cache folder, under the MD5 of the image address with a
        // .webp ending.
        String path = AppConfiguration.cacheDir + File.separator + "exam" + File.separator
                + MD5.md5Encode(form.getImage()) + ".webp";
        ImageLoader.showPathoutMemCache(activity, path, image);
        return image;
    }

    private LinearLayout.LayoutParams imageParams() {
        // Width is the screen minus 48dp and height is 0.551 of the width. At 1080px and 3x
        // density that gives 936 by 515 pixels.
        int width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(activity, 48);
        return new LinearLayout.LayoutParams(width, (int) (width * 0.551f));
    }

    private void select(int index) {
        selectIndex = index;
        selectForm = options.get(index).getForm();
        playClickSound();
        updateRows();
        btnNext.setVisibility(View.VISIBLE);
    }

    private void updateRows() {
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            boolean selected = i == selectIndex;
            View bg = row.findViewById(R.id.ll_bg);
            // Only sentence rows have ll_bg. Picture options are plain ImageViews, for which this
            // lookup returns null.
            if (bg != null) {
                bg.setBackground(ContextCompat.getDrawable(activity,
                        selected ? R.drawable.item_word_bg_selected : R.drawable.item_word_bg));
                ((TextView) row.findViewById(R.id.tv_question)).setTextColor(selected ? Color.WHITE : Color.parseColor("#7eabdb"));
            } else {
                // Pictures stay fully opaque until a pick is made; after that, the unpicked ones
                // drop to half opacity.
                row.setAlpha(selectIndex < 0 || selected ? 1f : 0.5f);
            }
        }
    }

    private void next() {
        if (ClickCheckUtils.isFastClick(500)) return;
        activity.addContestCorrect(selectForm, slide.getCode(), 0, slide.getSlide_show_type());
        // Removing the button stops a second report for the same slide.
        btnNext.setVisibility(View.GONE);
        if (activity.isLastSlide()) {
            activity.submit(2);
        } else {
            activity.nextSlide();
        }
    }
}
