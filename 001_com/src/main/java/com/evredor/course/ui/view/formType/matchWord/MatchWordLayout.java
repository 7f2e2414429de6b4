/*
 * Runs a two-column matching exercise. The form's JSON becomes a sentence list and a translation
 * list, each shuffled on its own, plus a map from each sentence to its translation. Each adapter
 * reports taps back here. Once both columns have a selection, the pair is checked by text, and 300
 * ms later both adapters are told the result so they can animate and then clear or reset their
 * selection. When every sentence item is submitted, the exercise locks, both columns fade back in,
 * and the controller gets the verdict. setController must be called before the first pair
 * resolves, because sounds and the verdict go straight to it.
 */
package com.evredor.course.ui.view.formType.matchWord;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.model.MatchWordModel;
import com.evredor.course.model.WordChoiceItem;
import com.evredor.course.ui.fragment.form.MatchWordFragment;
import com.evredor.course.ui.view.formType.matchWord.adapter.MatchSentenceAdapter;
import com.evredor.course.ui.view.formType.matchWord.adapter.MatchTranslationAdapter;
import com.evredor.course.ui.view.formType.matchWord.listener.IMatchWordMediator;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchWordLayout extends LinearLayout implements IMatchWordMediator {

    private MatchWordFragment controller;

    private Context context;
    private RecyclerView rvSentence;
    private MatchSentenceAdapter sentenceAdapter;
    private RecyclerView rvTranslation;
    private MatchTranslationAdapter translationAdapter;

    private String courseCode;
    /**
     * correct starts true and can only turn false. finished blocks further taps through
     * finished().
     */
    private boolean finished, correct = true;
    /**
     * The adapters hold these same list objects, so filling and shuffling them in setData changes
     * what the adapters show.
     */
    private List<WordChoiceItem> sentenceList = new ArrayList<>(), translationList = new ArrayList<>();
    /**
     * Keyed by sentence text. If two entries share a sentence, the later translation replaces the
     * earlier one.
     */
    private Map<String, String> answerMap = new HashMap<>();
    private Handler handler = new Handler();

    public MatchWordLayout(Context context) {
        this(context, null);
    }

    public MatchWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_match_word, this);
        rvSentence = (RecyclerView) findViewById(R.id.rv_sentence);
        rvSentence.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapters receive courseCode as it stands during construction, before setData assigns
        // it.
        sentenceAdapter = new MatchSentenceAdapter(getContext(), courseCode, sentenceList, this);
        rvSentence.setAdapter(sentenceAdapter);
        rvTranslation = (RecyclerView) findViewById(R.id.rv_translation);
        rvTranslation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        translationAdapter = new MatchTranslationAdapter(getContext(), courseCode, translationList, this);
        rvTranslation.setAdapter(translationAdapter);
    }

    public void setController(MatchWordFragment controller) {
        this.controller = controller;
    }

    /**
     * Appends to the lists the adapters already hold, so a second call would add that form's items
     * to the ones already there.
     */
    public void setData(String courseCode, Form form) {
        this.courseCode = courseCode;
        initData(form);
        shuffleList();
    }

    private void initData(Form form) {
        List<MatchWordModel> list = GsonUtils.jsonToList(form.getRadar(), MatchWordModel.class);
        for (int i = 0; i < list.size(); i++) {
            MatchWordModel model = list.get(i);
            sentenceList.add(new WordChoiceItem(model.getSentence()));
            translationList.add(new WordChoiceItem(model.getTranslation()));
            answerMap.put(model.getSentence(), model.getTranslation());
        }
    }

    /**
     * Because the columns are shuffled separately, row numbers in the two columns no longer line
     * up, and matching goes through answerMap by text, not by index.
     */
    private void shuffleList() {
        Collections.shuffle(sentenceList);
        Collections.shuffle(translationList);
    }

    /**
     * A tap resolves a pair only when the other column already has a selection. Otherwise it just
     * leaves this column's item selected.
     */
    @Override
    public void onSentenceClick(int sentenceIndex) {
        int translationIndex = translationAdapter.getSelectedPosition();
        if (translationIndex != -1) {
            updateItemMatchedResult(sentenceIndex, translationIndex);
        }
    }

    @Override
    public void onTranslationClick(int translationIndex) {
        int sentenceIndex = sentenceAdapter.getSelectedPosition();
        if (sentenceIndex != -1) {
            updateItemMatchedResult(sentenceIndex, translationIndex);
        }
    }

    /**
     * Called from the sentence adapter after a correct item is marked submitted, and only the
     * sentence column is checked. Example: a pair resolved at 0 ms is applied at 300 ms and fades
     * for 300 ms, so this runs near 600 ms, the restore near 900 ms and the verdict near 1200 ms.
     */
    @Override
    public void checkIfFinished() {
        if (checkIfAllSubmitted()) {
            finished = true;
            handler.postDelayed(() -> restoreChoice(), 300L);
            handler.postDelayed(() -> judgeCorrectness(), 600L);
        }
    }

    private void restoreChoice() {
        sentenceAdapter.notifyItemRestore();
        translationAdapter.notifyItemRestore();
    }

    private void judgeCorrectness() {
        if (correct) {
            controller.formRight();
        } else {
            controller.formWrong();
        }
    }

    /**
     * Drops pending delayed updates and verdicts, so none reach the adapters or the controller
     * after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean finished() {
        return finished;
    }

    /**
     * An empty list counts as all submitted, but this check is only reached after a correct match.
     */
    private boolean checkIfAllSubmitted() {
        boolean isSubmitted = true;
        for (WordChoiceItem item : sentenceList) {
            if (!item.isSubmitted()) {
                isSubmitted = false;
                break;
            }
        }
        return isSubmitted;
    }

    /**
     * The result is computed now but applied 300 ms later, which lets the second selection's
     * highlight show first.
     */
    private void updateItemMatchedResult(int sentenceIndex, int translationIndex) {
        boolean isMatched = checkIfMatched(sentenceIndex, translationIndex);
        handler.postDelayed(() -> updateMatchedState(isMatched), 300L);
    }

    /**
     * Compares the tapped translation's text with the one stored for the tapped sentence. If
     * sentence A maps to T, tapping A with T returns true, and A with any other text returns
     * false.
     */
    private boolean checkIfMatched(int sentenceIndex, int translationIndex) {
        String sentence = sentenceList.get(sentenceIndex).getWord();
        String translation = translationList.get(translationIndex).getWord();
        return answerMap.get(sentence).equals(translation);
    }

    private void updateMatchedState(boolean isMatched) {
        sentenceAdapter.notifyItemMatched(isMatched);
        translationAdapter.notifyItemMatched(isMatched);
        // One wrong pair makes the whole form wrong, even if that sentence is later matched
        // correctly.
        correct = correct && isMatched;
        if (isMatched) {
            controller.successSound();
        } else {
            controller.failedSound();
        }
    }
}
