/*
 * Runs one fill-in-the-gap question. It shows a cached image, the sentence with its gap, and the
 * form options as word rows in random order. Tapping a row stores its position, highlights only
 * that row, plays the click sound and reveals the next button. On next, checkRight puts the chosen
 * word into the first underscore of the shown sentence and compares the result with the full
 * sentence, ignoring spaces, then reports 1 or 0 to the host UtlccExamActivity. The button is then
 * hidden, and the exam submits on the last slide or moves to the next one.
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
 * 功能：填空题
 */
public class ExamToFillGapFragment extends BaseUtlccExamFragment implements View.OnClickListener {

    private RoundAngleImageView imgCover;
    private MeasuredListView listView;
    private TextView tvQuestion;
    private TextView tvNext;
    private List<Item> items = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * -1 means no word has been chosen; checkRight then fills the gap with an empty string.
     */
    private int selectIndex = -1;
    private UtlccExamActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_fill_gap, null);
        // initData runs first: it calls getArgument and fills items, and initView needs both.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        getArgument();
        // Cleared so a rebuilt view does not append the options a second time.
        items.clear();
        List<String> sentenceList = questionForm.getForm_option();
        // The option order is randomized each time the view is built, so row positions differ from
        // the list's order.
        Collections.shuffle(sentenceList);
        // If CommonUtils.isListValid rejects the list, items stays empty and the list shows no
        // rows.
        if (CommonUtils.isListValid(sentenceList)) {
            int count = sentenceList.size();
            for (int i = 0; i < count; i++) {
                Item item = new Item();
                item.setImgUrl(sentenceList.get(i));
                items.add(item);
            }
        }
    }


    private void initView(View view) {
        imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
        // The image file is found by name: cacheDir/exam/ followed by the MD5 text of the image
        // value and .webp, the same path scheme that ExamToImgFragment uses.
        String cacheKey = AppConfiguration.cacheDir + File.separator + "exam" + File.separator + MD5.md5Encode(questionForm.getImage()) + ".webp";
        ImageLoader.showPathoutMemCache(context, cacheKey, imgCover);
        tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        // Shows the sentence with its gap; getSentence holds the full sentence used for checking.
        tvQuestion.setText(questionForm.getSentence_show());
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
                adapter.notifyDataSetChanged();
                //播放按钮音乐
                playClickSound();
                if (getActivity() != null && !getActivity().isFinishing() && tvNext.getVisibility() != View.VISIBLE) {
                    AnimUtils.showNextSlideAnim(tvNext);
                }
            }
        });

    }

    private void checkRight() {
        // 用所选选项填空
        String selected = selectIndex >= 0 ? items.get(selectIndex).getImgUrl() : null;
        String correctStr = questionForm.getSentence_show().replaceFirst("_", selected != null ? selected : "");
        // Spaces are stripped from both strings, and any leftover underscores are stripped from
        // the filled one. Continuing the example, both strings become "Ilikeapples" and the answer
        // scores 1. With no choice the filled string is "Iapples", which scores 0.
        if (correctStr.replaceAll(" ", "").replaceAll("_", "")
                .equals(questionForm.getSentence().replaceAll(" ", ""))) {
            activity.addContestCorrect(formIndex, slide.getCode(), 1, slide.getSlide_show_type());
        } else {
            activity.addContestCorrect(formIndex, slide.getCode(), 0, slide.getSlide_show_type());
        }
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
                checkRight();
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
            // Only the row at selectIndex gets the selected background and white text; recycled
            // rows are reset to the plain look.
            if (selectIndex == position) {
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
