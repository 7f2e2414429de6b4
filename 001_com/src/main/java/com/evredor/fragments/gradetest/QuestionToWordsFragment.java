/*
 * Runs a multi-choice question: the sentence is shown and the user toggles any number of words
 * from a list. After every toggle, the selected words are gathered in list order and compared with
 * optionsAnswer as a set of equal size, and the verdict goes to setCourse. A later toggle
 * overwrites the earlier verdict, and there is no timer. The sound icon plays the first sound
 * entry once and then disables itself.
 */
package com.evredor.fragments.gradetest;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 根据句子选单词（可多选）
 *
 */
public class QuestionToWordsFragment extends BaseUnitEvaluationFragment implements View.OnClickListener {
    private View view;
    private ImageView ivPlay;
    private TextView tvQuestion;
    private ListView listView;
    private List<Item> items = new ArrayList<>();
    /**
     * Set on the first tap of the sound icon so the clip cannot be replayed.
     */
    private boolean hasPlayed;   //是否已经点击播放
    private BaseAdapter adapter;
    /**
     * Holds the words selected at the moment of the last tap, rebuilt on each tap.
     */
    private List<String> answerItem = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArgument() runs before onCreateView reads preExam, options and sound.
        getArgument();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_question_to_word, null);
        initView(view);
        // Runs after initView so that tvQuestion is already bound.
        tvQuestion.setText(preExam.getSentence());
        options = preExam.getOptions();
        // Cleared so a recreated view starts with exactly one row per option.
        items.clear();
        for (int i = 0; i < options.size(); i++) {
            Item item = new Item();
            item.setIsSelect(false);
            // Options here are plain words. The answer comparison and the displayed text both
            // use this value.
            item.setImgUrl(options.get(i));
            items.add(item);
        }
        adapter = new WordAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row flips its selected state, so a second tap deselects it.
                if (items.get(position).isSelect()) {
                    items.get(position).setIsSelect(false);
                } else {
                    items.get(position).setIsSelect(true);
                }
                // Rebuilt from scratch on every tap, so it always mirrors the current selection
                // and follows list order.
                answerItem.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        answerItem.add(items.get(i).getImgUrl());
                    }
                }
                // Correct only when every answer is selected and nothing extra is. With answers
                // ["go","went"], selecting "went" then "go" gives true, while also selecting
                // "gone" makes the size 3 against 2 and gives false.
                if (answerItem.containsAll(optionsAnswer) && answerItem.size() == optionsAnswer.size()) {
                    setCourse(true);
                } else {
                    setCourse(false);
                }
                // Redraws the rows so the new selection state is shown.
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    private void initView(View view) {
        ivPlay = (ImageView) view.findViewById(R.id.iv_sound);
        ivPlay.setOnClickListener(this);
        tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        listView = (ListView) view.findViewById(R.id.listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sound:
                // The clip plays only once; the icon turns grey and stops taking clicks.
                if (!hasPlayed) {
                    hasPlayed = true;
                    mediaPlayer(sound.get(0));
                    ivPlay.setImageResource(R.drawable.exam_voice_grey);
                    ivPlay.setClickable(false);
                }
                break;
        }
    }

    /**
     * Renders each option row and inflates a fresh view per call. The selected drawable and white
     * text mark chosen words, and the plain drawable marks the rest.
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
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_word_select, null);
            TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            LinearLayout llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
            tvQuestion.setText(items.get(position).getImgUrl());
            if (items.get(position).isSelect()) {
                llBg.setBackground(getResources().getDrawable(R.drawable.item_word_bg_selected));
                tvQuestion.setTextColor(getResources().getColor(R.color.white));
            } else {
                llBg.setBackground(getResources().getDrawable(R.drawable.item_word_bg));
                tvQuestion.setTextColor(Color.parseColor("#a6bac6"));
            }
            return view;
        }
    }
}
