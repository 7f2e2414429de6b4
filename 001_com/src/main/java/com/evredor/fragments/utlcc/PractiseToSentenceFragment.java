/*
 * Shows a cover image for one question form and a short list of candidate sentences, and records
 * which sentence the user picks. After getArgument() runs, initData reads the inherited forms,
 * trims them with filterForms, shuffles them and copies them into items, which WordAdapter draws
 * row by row. A row tap stores selectIndex (for highlighting) and selectForm (the answer) and
 * reveals the next button. onClick then passes selectForm and the slide code to the host activity
 * and either submits or moves to the next slide.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MD5;
import com.evredor.view.MeasuredListView;
import com.evredor.view.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择例句
 */
public class PractiseToSentenceFragment extends BaseUtlccPracticeFragment implements View.OnClickListener {

    /**
     * Set by casting the context in onAttach, so the host must be a UtlccExamActivity or the cast
     * throws ClassCastException.
     */
    private UtlccExamActivity activity;
    /**
     * Holds new bean copies with isSelect forced to false; WordAdapter indexes it by list
     * position.
     */
    private List<UtlccFormsBean> items = new ArrayList<>();

    private RoundAngleImageView imgCover;
    private MeasuredListView listView;
    private TextView tvNext;
    private View view;
    private BaseAdapter adapter;
    /**
     * -1 means nothing is selected yet, so no row position matches and every row draws in the
     * unselected style.
     */
    private int selectIndex = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before initView, because the adapter reads items and the cover path
        // needs questionForm.
        view = inflater.inflate(R.layout.fragment_select_sentence, null);
        initData();
        initView(view);
        return view;
    }

    /**
     * Stays at the int default 0 until a row is tapped; onClick passes whatever value it holds at
     * that moment.
     */
    private int selectForm;

    private void initData() {

        getArgument();
        // Cleared first so that a recreated view does not append a second copy of the options.
        items.clear();

        if (CommonUtils.isListValid(forms)) {
            List<UtlccFormsBean> filterList = filterForms(forms);
            // filterForms always puts questionForm at index 0 when it trims the list, so this
            // shuffle keeps the correct sentence from always appearing first.
            Collections.shuffle(filterList);
            int size = filterList.size();
            for (int i = 0; i < size; i++) {
                // Only the sentence and form are copied onto each new bean.
                UtlccFormsBean bean = new UtlccFormsBean();
                bean.setSentence(filterList.get(i).getSentence());
                bean.setForm(filterList.get(i).getForm());
                bean.setIsSelect(false);
                items.add(bean);
            }
        }

    }

    /**
     * Keeps the question form plus up to two shuffled forms whose form value differs from it.
     * Lists of three or fewer are returned as the same object, so the caller's shuffle reorders
     * that list itself. For example, with forms 1 to 5, a question form of 3 and a shuffled order
     * of 5,3,1,4,2, the result is [3,5,1].
     */
    private List<UtlccFormsBean> filterForms(List<UtlccFormsBean> forms) {
        if (forms.size() <= 3) {
            return forms;
        }
        List<UtlccFormsBean> tempList = new ArrayList<>();
        tempList.addAll(forms);
        Collections.shuffle(tempList);
        List<UtlccFormsBean> filterList = new ArrayList<>();
        filterList.add(questionForm);
        for (UtlccFormsBean bean : tempList) {
            if (bean.getForm() != questionForm.getForm()) {
                filterList.add(bean);
            }
            // Checked after each add, so the loop stops as soon as the list holds three entries.
            if (filterList.size() >= 3) {
                break;
            }
        }
        return filterList;
    }

    private void initView(View view) {

        imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
        // The file name is the MD5 of the question's image value plus .webp under the cache
        // directory, so the same image value always maps to the same path.
        String localPath = AppConfiguration.cacheDir + File.separator + "execise" + File.separator + MD5.md5Encode(questionForm.getImage()) + ".webp";
        ImageLoader.showPathoutMemCache(context, localPath, imgCover);

        listView = (MeasuredListView) view.findViewById(R.id.listview);

        tvNext = (TextView) view.findViewById(R.id.tv_next);
        // On the last slide the button reads Submit, matching the submit branch in onClick.
        if (activity.isLastSlide()) {
            tvNext.setText(getString(R.string.Submit_v2));
        }
        tvNext.setOnClickListener(this);

        adapter = new WordAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position drives the highlight in getView, and the form is the value recorded
                // when the user confirms.
                selectIndex = position;
                selectForm = items.get(position).getForm();
                adapter.notifyDataSetChanged();
                playClickSound();
                // The button is animated in only while it is hidden, and only when the activity is
                // still alive.
                if (getActivity() != null && !getActivity().isFinishing() && tvNext.getVisibility() != View.VISIBLE) {
                    AnimUtils.showNextSlideAnim(tvNext);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Taps that arrive within 500 ms of the previous one are ignored.
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                activity.addCorrect(selectForm, slide.getCode());
                // Hiding the button after recording the answer keeps a second tap from recording
                // it again.
                tvNext.setVisibility(View.GONE);
                if (activity.isLastSlide()) {
                    activity.submit(1);
                } else activity.nextSlide();
                break;
        }
    }

    /**
     * Draws one row per entry in items and reuses recycled rows through the ViewHolder tag.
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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View convertview = convertView;
            if (convertview == null) {
                holder = new ViewHolder();
                convertview = LayoutInflater.from(getActivity()).inflate(R.layout.item_word_select, null);
                holder.bgView = convertview.findViewById(R.id.ll_bg);
                holder.tvQuestion = (TextView) convertview.findViewById(R.id.tv_question);
                convertview.setTag(holder);
            } else {
                holder = (ViewHolder) convertview.getTag();
            }

            UtlccFormsBean bean = items.get(position);
            holder.tvQuestion.setText(bean.getSentence());
            // Only the row at selectIndex gets the selected background and white text; every other
            // row is reset, so recycled views do not keep a stale highlight.
            if (selectIndex == position) {
                holder.bgView.setBackground(getResources().getDrawable(R.drawable.item_word_bg_selected));
                holder.tvQuestion.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.bgView.setBackground(getResources().getDrawable(R.drawable.item_word_bg));
                holder.tvQuestion.setTextColor(Color.parseColor("#7eabdb"));
            }

            return convertview;
        }
    }

    public static class ViewHolder {
        View bgView;
        TextView tvQuestion;
    }

}
