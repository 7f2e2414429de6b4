/*
 * Runs a timed listening question in which the user picks one word from a list. onCreateView first
 * builds the rows from the exam options and measures the first sound clip. It then wires the views
 * and plays that clip while a circular bar counts down the clip's length. When that bar finishes,
 * the handler shows the sentence after 500 ms and starts a 4-second countdown after 1000 ms. The
 * isSelected flag is shared by the row tap and the countdown timeout, so only one of them reports
 * a result to UnitEvaluationActivity and calls nextSlide.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.bean.Item;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.view.CountDownProgressBar;
import com.evredor.view.circularMusicBar.CircularMusicProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 听音频后选择单词
 *
 */
public class QuestionToWordFragment extends BaseUnitEvaluationFragment implements View.OnClickListener {
    /**
     * Root view returned from onCreateView.
     */
    private View view;
    private TextSwitcher textSwitcher;
    private ListView listView;
    private CountDownProgressBar pbProgress;
    private ImageView imgBack;
    private CircularMusicProgressBar circularMusicBar;
    /**
     * One row per exam option, where each Item holds the option word in its image-URL field and a
     * selected flag.
     */
    private List<Item> items = new ArrayList<>();
    private BaseAdapter adapter;
    private UnitEvaluationActivity activity;
    /**
     * True while no answer has been recorded; the first tap or the timeout clears it, and nothing
     * sets it back.
     */
    private boolean isSelected = true;
    /**
     * Receives the delayed messages posted when the audio bar finishes and runs them on the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The messages arrive up to 1000 ms after they are posted, so they are dropped if the
            // host activity has closed meanwhile.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_WORD_ANIM:
                    textSwitcher.setText(preExam.getSentence());
                    break;
                case MSG_PROGRESS_BAR_ANIM:
                    AnimUtils.startCountDownViewAnim(pbProgress);
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a UnitEvaluationActivity; the cast fails for any other host. The
        // reference is used to report answers and move to the next slide.
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArgument() runs here, before onCreateView reads preExam, sound, assetUrl and the
        // other base-class values.
        getArgument();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_question_to_word, null);
        // initData must run before initView because initView hands soundDuration to the circular
        // bar, and startPlayAudio needs that bar already bound.
        initData();
        initView(view);
        startPlayAudio();
        return view;
    }

    private void initData() {
        options = preExam.getOptions();
        // Cleared first so a rebuilt view does not append a second copy of the options.
        items.clear();
        for (int i = 0; i < options.size(); i++) {
            Item item = new Item();
            item.setIsSelect(false);
            item.setImgUrl(options.get(i));
            items.add(item);
        }
        // The path is assetUrl plus the first sound entry, the same path that startPlayAudio later
        // plays.
        soundDuration = MediaPlayerUtils.getUnitGradeDuration(assetUrl + sound.get(0));
    }

    private void initView(View view) {
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        circularMusicBar = (CircularMusicProgressBar) view.findViewById(R.id.circular_bar);
        // The circular bar runs for exactly the clip's measured length, so its finish marks the
        // end of playback time.
        circularMusicBar.setmDuration(soundDuration);
        circularMusicBar.setCountDownTimerListener(new CircularMusicProgressBar.CountDownTimerListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // The sentence appears at 500 ms and the countdown starts at 1000 ms, so the text
                // shows before the timer begins.
                handler.sendEmptyMessageDelayed(MSG_WORD_ANIM, 500);
                handler.sendEmptyMessageDelayed(MSG_PROGRESS_BAR_ANIM, 1000);
            }
        });
        textSwitcher = (TextSwitcher) view.findViewById(R.id.textSwitcher);
        listView = (ListView) view.findViewById(R.id.listview);
        pbProgress = (CountDownProgressBar) view.findViewById(R.id.pb_progress);

        adapter = new WordAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first tap counts; after it, further taps and the timeout do nothing.
                if (!isSelected) {
                    return;
                }
                isSelected = false;
                // Single choice, so only the tapped row is marked selected and every other row is
                // cleared.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setIsSelect(true);
                    } else {
                        items.get(i).setIsSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The tapped word is compared with answerQuestionToWord. For example, with options
                // ["cat","dog"] and the answer "dog", tapping position 1 reports true with the
                // exam code.
                if (answerQuestionToWord.equals(items.get(position).getImgUrl())) {
                    activity.addCorrect(true, preExam.getCode());
                } else {
                    activity.addCorrect(false, preExam.getCode());
                }
                // Stops the 4-second countdown once an answer has been given.
                pbProgress.stop();
                activity.nextSlide();
            }
        });
        // The user has 4000 ms to answer once the countdown starts.
        pbProgress.setDuration(4000);
        pbProgress.setCountDownTimerListener(new CountDownProgressBar.CountDownTimerListener() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                // Reaching the end with no tap records a wrong answer and advances the slide.
                if (isSelected) {
                    isSelected = false;
                    activity.addCorrect(false, preExam.getCode());
                    activity.nextSlide();
                }
            }
        });
    }

    //启动播放音频
    private void startPlayAudio() {
        circularMusicBar.start();
        playLocalSound(assetUrl + sound.get(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any word or countdown message still pending, so none runs after the fragment is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds each row from items and inflates a new view on every call. A selected row gets the
     * selected background and white text, and every other row gets the plain background.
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
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_word_select, parent, false);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back tap is forwarded only while the host activity is still alive.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
