/*
 * Shows the review of a sentence-choice question: the question picture on top and a list of up to
 * three shuffled sentences. The chooseForm option is highlighted with the img_exam_false mark, and
 * the formIndex option gets the img_exam_ture mark. onAttach keeps the exam activity, and onCreate
 * builds items through initData and filterForms before onCreateView binds the picture and the list
 * adapter. No sound is played here, and lazyLoad does nothing.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.view.MeasuredListView;
import com.evredor.view.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeToSentenceErrorFragment extends BaseUtlccPracticeErrorFragment {
    /**
     * Host activity, cast in onAttach; a host of another type makes the cast throw
     * ClassCastException.
     */
    private UtlccExamActivity activity;

    private View view;
    private RoundAngleImageView imgCover;

    private MeasuredListView listView;
    /**
     * Sentence and form copies of the filtered forms in shuffled order, read directly by
     * WordAdapter.
     */
    private List<UtlccFormsBean> items = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds items once per fragment instance, before the view exists, so the adapter set in
        // initView has its data.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_sentence_error, null);
        initView(view);
        return view;
    }

    private void initData() {
        getArgument();
        items.clear();
        if (CommonUtils.isListValid(forms)) {
            // With three or fewer forms, filterForms returns forms itself, so the shuffle below
            // reorders that list in place.
            List<UtlccFormsBean> formsTemp = filterForms(forms);
            Collections.shuffle(formsTemp);
            int totalSize = formsTemp.size();
            for (int i = 0; i < totalSize; i++) {
                UtlccFormsBean bean = new UtlccFormsBean();
                bean.setSentence(formsTemp.get(i).getSentence());
                bean.setForm(formsTemp.get(i).getForm());
                // Each copy starts unselected; the adapter doesn't read this flag and compares
                // forms instead.
                bean.setIsSelect(false);
                items.add(bean);
            }
        }
    }

    // Keeps the question form and the chosen form, filling up from a shuffled copy of the rest
    private List<UtlccFormsBean> filterForms (List<UtlccFormsBean> forms) {
        // The cap here is three in both branches, one less than in the image review.
        if (forms.size() <= 3) {
            return forms;
        }

        List<UtlccFormsBean> formsTemp = new ArrayList<>();
        formsTemp.addAll(forms);
        Collections.shuffle(formsTemp);

        UtlccFormsBean chooseResult = null;
        for (UtlccFormsBean bean : formsTemp) {
            // No break, so the last bean in shuffled order that matches chooseForm is kept.
            if (bean.getForm() == chooseForm) {
                chooseResult = bean;
            }
        }

        List<UtlccFormsBean> formsResult = new ArrayList<>();
        formsResult.add(questionForm);
        if (chooseResult != null) {
            // Example: five forms and a match give question, chosen and one other, three in all.
            formsResult.add(chooseResult);
            for (UtlccFormsBean bean : formsTemp) {
                if (bean.getForm() != questionForm.getForm() && bean.getForm() != chooseResult.getForm()) {
                    formsResult.add(bean);
                }

                if (formsResult.size() >= 3) {
                    return formsResult;
                }
            }
        } else {
            // Without a match: question plus the first two others whose form differs from it.
            for (UtlccFormsBean bean : formsTemp) {
                if (bean.getForm() != questionForm.getForm()) {
                    formsResult.add(bean);
                }

                if (formsResult.size() >= 3) {
                    return formsResult;
                }
            }
        }

        return formsResult;
    }

    private void initView(View view) {
        imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
        // The question picture comes from the local cache path: the MD5 of its image name plus
        // .webp under execise.
        String imgUrl = AppConfiguration.cacheDir + File.separator + "execise" + File.separator
                + MD5.md5Encode(questionForm.getImage()) + ".webp";
        ImageLoader.showPathoutMemCache(context, imgUrl, imgCover);

        listView = (MeasuredListView) view.findViewById(R.id.listview);
        adapter = new WordAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Non-static, so it reads items, chooseForm and formIndex straight from the fragment.
     */
    class WordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Inflated fresh for each row with parent and false, so the row gets the list's layout
            // params without being attached twice.
            View itemView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_word_select_error, parent, false);

            TextView tvQuestion = (TextView) itemView.findViewById(R.id.tv_question);
            LinearLayout llBg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            ImageView imgType = (ImageView) itemView.findViewById(R.id.img_type);

            tvQuestion.setText(items.get(position).getSentence());

            // Chosen wins over correct: a row matching both shows the selected background, white
            // text and the false mark. Other rows keep the plain background and #7eabdb text, and
            // only the formIndex row shows the true mark.
            if (chooseForm == items.get(position).getForm()) {
                llBg.setBackground(getResources().getDrawable(R.drawable.item_word_bg_selected));
                tvQuestion.setTextColor(getResources().getColor(R.color.white));
                imgType.setVisibility(View.VISIBLE);
                imgType.setBackgroundResource(R.drawable.img_exam_false);
            } else {
                if (formIndex == items.get(position).getForm()) {
                    llBg.setBackground(getResources().getDrawable(R.drawable.item_word_bg));
                    tvQuestion.setTextColor(Color.parseColor("#7eabdb"));
                    imgType.setVisibility(View.VISIBLE);
                    imgType.setBackgroundResource(R.drawable.img_exam_ture);
                } else {
                    llBg.setBackground(getResources().getDrawable(R.drawable.item_word_bg));
                    tvQuestion.setTextColor(Color.parseColor("#7eabdb"));
                    imgType.setVisibility(View.GONE);
                }
            }

            return itemView;
        }
    }

}
