/*
 * Runs one word-choice question. It shows the question sentence and three word rows built from the
 * A, B and C choose options, and keeps the text of the option named by the correct letter. Tapping
 * a row stores its position and text, redraws the list so only that row is highlighted, plays the
 * click sound and reveals the next button. Pressing next compares the tapped text with the correct
 * text and reports 1 or 0 to the host UtlccExamActivity, which onAttach stores before onCreateView
 * uses it. It then hides the button and either submits on the last slide or moves to the next one.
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
import com.evredor.bean.Item;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.MeasuredListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：已知中文选词语
 */
public class ExamToChoiceFragment extends BaseUtlccExamFragment implements View.OnClickListener{

    private MeasuredListView listView;
    private TextView tvQuestion;
    private TextView tvNext;

    private List<Item> items = new ArrayList<>();
    private BaseAdapter adapter;

    /**
     * Text of the option whose letter matches getCorrect_option; it is left unset when the letter
     * is not A, B or C.
     */
    private String correctOption;
    private String selectedOption;
    /**
     * -1 means nothing has been tapped yet; the adapter highlights the row at this position.
     */
    private int selectIndex = -1;

    private UtlccExamActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a UtlccExamActivity.
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_to_choice, null);
        // initData must run first: it calls getArgument and fills items, and initView then reads
        // both.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        getArgument();
        // Cleared so a rebuilt view does not add a second set of three rows to the list this field
        // keeps.
        items.clear();
        UtlccFormsBean.ChooseOptionsBean choose_options = questionForm.getChoose_options();
        switch (questionForm.getCorrect_option()) {
            case "A":
                correctOption = choose_options.getA();
                break;
            case "B":
                correctOption = choose_options.getB();
                break;
            case "C":
                correctOption = choose_options.getC();
                break;
        }
        Item item1 = new Item();
        // Rows stay in fixed A, B, C order, and the word text goes into Item's image URL field,
        // which the adapter shows as text.
        item1.setImgUrl(choose_options.getA());
        Item item2 = new Item();
        item2.setImgUrl(choose_options.getB());
        Item item3 = new Item();
        item3.setImgUrl(choose_options.getC());
        items.add(item1);
        items.add(item2);
        items.add(item3);
    }

    private void initView(View view) {
        tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        tvQuestion.setText(questionForm.getSentence());
        listView = (MeasuredListView) view.findViewById(R.id.listview);
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        if (activity.isLastSlide()) {
            tvNext.setText(getString(R.string.Submit_v2));
        }
        tvNext.setOnClickListener(this);
        adapter = new WordAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectIndex = position;
                selectedOption = items.get(position).getImgUrl();
                adapter.notifyDataSetChanged();
                //播放按钮音乐
                playClickSound();
                // Animates the button in only while it is not yet visible and the activity is not
                // finishing.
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
                // A repeated tap that ClickCheckUtils.isFastClick(500) flags is ignored, so the
                // answer is not recorded twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                //判断结果是否正确
                boolean correct = selectedOption.equals(correctOption);
                activity.addContestCorrect(formIndex, slide.getCode(), correct ? 1 : 0, slide.getSlide_show_type());
                // Hidden so the slide cannot be answered a second time.
                tvNext.setVisibility(View.GONE);
                if(activity.isLastSlide()){
                    activity.submit(1);
                }else {
                    activity.nextSlide();
                }
                break;
        }

    }

    public static class ViewHolder {
        View bgView;
        TextView tvQuestion;
    }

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
            ViewHolder holder;
            View layout;
            if (convertView == null) {
                holder = new ViewHolder();
                layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_word_select, null);
                holder.bgView = layout.findViewById(R.id.ll_bg);
                holder.tvQuestion = (TextView) layout.findViewById(R.id.tv_question);
                layout.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                layout = convertView;
            }
            Item item = items.get(position);
            holder.tvQuestion.setText(item.getImgUrl());
            // The selected row gets the selected background and white text, and every other row,
            // recycled ones included, is reset to the plain background and colour.
            if (ExamToChoiceFragment.this.selectIndex == position) {
                holder.bgView.setBackground(getResources().getDrawable(R.drawable.item_word_bg_selected));
                holder.tvQuestion.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.bgView.setBackground(getResources().getDrawable(R.drawable.item_word_bg));
                holder.tvQuestion.setTextColor(Color.parseColor("#7eabdb"));
            }
            return layout;
        }
    }

}
