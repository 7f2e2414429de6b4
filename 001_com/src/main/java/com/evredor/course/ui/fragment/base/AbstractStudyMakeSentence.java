/*
 * Base for word-ordering exercises: the form's options become chips in a choice list, and the
 * learner builds an answer by moving chips between the choice and answer lists. A tap on a choice
 * adds it to the answers and checks the result once the answer holds choiceNum chips; a tap on an
 * answer returns it to the choices. Subclasses give the layout, load data, draw the form and react
 * to the tip panel opening or closing. This class reads the arguments, finds the shared views,
 * builds both chip lists and scores the answer. onCreate reads the arguments before onCreateView
 * runs initData, initView and updateView in that order.
 */
package com.evredor.course.ui.fragment.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.evredor.R;
import com.evredor.course.ui.adapter.form.SentenceAnswerAdapter;
import com.evredor.course.ui.adapter.form.SentenceChoiceAdapter;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;
import com.evredor.view.expandablelayout.ExpandableLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractStudyMakeSentence extends BaseFormFragment implements SentenceAnswerAdapter.OnAnswerClickListener, SentenceChoiceAdapter.OnChoiceClickListener, ExpandableLayout.OnExpansionUpdateListener {
       /**
        * Exercise kinds, passed as type to both chip adapters.
        */
       public static final int TYPE_MAKE_SENTENCE = 1;
       public static final int TYPE_PST_MAKE_SENTENCE = 2;
       public static final int TYPE_MAKE_PHRASE = 3;
       public static final int TYPE_MAKE_WORD = 4;
       protected RecyclerView rvAnswer;
       protected TYTextView tvAnswer;
       protected RecyclerView rvChoice;
       protected ExpandableLayout expandableLayout;
       protected TextView tvContinue;
       protected SentenceAnswerAdapter answerAdapter;
       protected SentenceChoiceAdapter choiceAdapter;
       /**
        * Option strings in their final order after any rtl reversal; checkResult hands this list
        * to the answer adapter for scoring.
        */
       protected List<String> options = new ArrayList<>();
       protected List<SentenceChoice> answers = new ArrayList<>();
       protected List<SentenceChoice> choices = new ArrayList<>();
       protected List<SentenceChoice> originalChoices = new ArrayList<>();
       /**
        * Set by subclasses; checkResult scores only when the answer count equals it exactly.
        */
       protected int choiceNum;
       protected boolean rtl;//语序是否颠倒
       protected int type;
       /**
        * Horizontal spacing between answer chips, read once in initRecyclerView, so a change must
        * come before that call.
        */
       protected int horizontalMargin = 0;
       /**
        * Counts wrong submissions; each full but incorrect answer adds one.
        */
       protected int wrongTimes;
       @Override
       public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              // Arguments are read here so courseCode and form are ready before onCreateView calls
              // initData.
              getBundleArguments();
       }
       @Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
              View view = inflater.inflate(getLayout(), container, false);
              initData();
              initView(view);
              updateView();
              return view;
       }
       public void initView(View contentView) {
              MySimpleGestureListener listener = new MySimpleGestureListener();
              listener.setSingleDoubleClickListener(this);
              // Single and double taps on the picture reach this fragment through the listener;
              // the touch listener below feeds the detector every event.
              gestureDetector = new GestureDetector(mContext, listener);
              imgPic = contentView.findViewById(R.id.img_pic);
              // Sizes the picture from the width and height fields, so they must hold their values
              // before initView runs.
              ViewUtils.setView(imgPic, width, height);
              expandableLayout = contentView.findViewById(R.id.expandable_layout);
              expandableLayout.setOnExpansionUpdateListener(this);
              rvAnswer = contentView.findViewById(R.id.rv_answer);
              rvAnswer.setNestedScrollingEnabled(false);
              tvAnswer = contentView.findViewById(R.id.tv_answer);
              rvChoice = contentView.findViewById(R.id.rv_choice);
              rvChoice.setNestedScrollingEnabled(false);
              tvContinue = contentView.findViewById(R.id.tv_continue);

              imgPic.setOnTouchListener((v, event) -> {
                     // Returning the detector's result marks the touch as handled only when the
                     // detector consumes it.
                     return gestureDetector.onTouchEvent(event);
              });
       }
       public abstract int getLayout();
       public abstract void initData();
       // The arguments that the make-sentence forms' newInstance puts in.
       public void getBundleArguments() {
              Bundle args = getArguments();
              // Needs an arguments bundle; courseType falls back to 0 when absent.
              courseType = args.getInt("courseType", 0);
              courseCode = args.getString("courseCode");
              form = (com.evredor.DB.Mapping.course.Form) args.getSerializable("form");
       }
       public abstract void showContinue();
       public abstract void expandTip();
       public abstract void tipViewExpanded();
       public abstract void tipViewCollapsed();
       @Override
       protected void stopPlay(String from) {
       }
       public abstract void updateView();
       /**
        * Uses rvChoice and rvAnswer, so it must run after initView; both lists wrap their chips
        * horizontally into rows.
        */
       protected void initRecyclerView() {
              rvChoice.setItemAnimator(getItemAnimator(300));
              choiceAdapter = new SentenceChoiceAdapter(getContext(), this, courseCode, choices,type);
              choiceAdapter.setOnChoiceClickListener(this);
              ChipsLayoutManager choiceLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                      .setOrientation(ChipsLayoutManager.HORIZONTAL)//设置布局
                      .build();
              // Choice chips use the same dimension for horizontal and vertical spacing, while
              // answer chips use horizontalMargin and dp4.
              rvChoice.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.study_sytem_make_sentence_choices_item_horizontal_margin),
                      getResources().getDimensionPixelOffset(R.dimen.study_sytem_make_sentence_choices_item_horizontal_margin)));
              rvChoice.setLayoutManager(choiceLayoutManager);
              rvChoice.setAdapter(choiceAdapter);

              rvAnswer.setItemAnimator(getItemAnimator(300));
              answerAdapter = new SentenceAnswerAdapter(getContext(), this, answers,type);
              answerAdapter.setOnAnswerClickListener(this);
              ChipsLayoutManager answerLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                      .setOrientation(ChipsLayoutManager.HORIZONTAL)//设置布局
                      .build();
              rvAnswer.addItemDecoration(new SpacingItemDecoration(horizontalMargin,
                      getResources().getDimensionPixelOffset(R.dimen.dp4)));
              rvAnswer.setLayoutManager(answerLayoutManager);
              rvAnswer.setAdapter(answerAdapter);
       }
       /**
        * Returns null when there are no options. Each chip keeps its index in the final, possibly
        * reversed, order as its sequence; for example options A, B, C with rtl give C=0, B=1, A=2.
        * The options list is refilled, so calling this again does not repeat any option.
        */
       protected List<SentenceChoice> initChoiceList() {
              List<String> optionList = getOptionList();
              if(!CommonUtils.isListValid(optionList)) {
                     return null;
              }
              if(rtl) { //语序颠倒
                     Collections.reverse(optionList);
              }
              options.clear();
              options.addAll(optionList);
              List<SentenceChoice> choiceObjs = new ArrayList<>();
              int len = options.size();
              for(int i = 0; i < len; i++) {
                     String choice = options.get(i);
                     SentenceChoice sentenceChoice = new SentenceChoice(choice, false, false);
                     sentenceChoice.setSequence(i);
                     choiceObjs.add(sentenceChoice);
              }
              return choiceObjs;
       }
       @Override
       public void onAnswerClick(SentenceChoice answer) {
              // Handing the chip back to the choice adapter returns it to the choices; no scoring
              // runs when a chip is removed.
              choiceAdapter.addItem(answer);
       }

       @Override
       public void onChoiceClick(SentenceChoice choice) {
              answerAdapter.addItem(choice);
              // Scoring is checked after every added chip but acts only once the answer is full.
              checkResult();
       }
       private void checkResult() {
              if (answerAdapter.getItemCount() == choiceNum) {
                     // submit runs and over is set before judging, whether the answer turns out
                     // right or wrong.
                     answerAdapter.submit();
                     over = true;
                     // Passes options, in the order initChoiceList left them, to the answer
                     // adapter to judge the placed chips.
                     if (answerAdapter.isCorrect(options)) {   //回答正确
                            formChoseRight();
                     }
                     else{    //回答错误
                            wrongTimes ++;
                            formChoseWrong();
                     }
              }
       }
       // The chips are the form's options, stored as a JSON list.
       public List<String> getOptionList() {
              // Parses the form's options JSON on each call, so form must already be read from the
              // arguments.
              return com.evredor.course.utils.GsonUtils.jsonToList(String.class, form.getOptions());
       }
       @Override
       public void onExpansionUpdate(float expansionFraction, int state) {
              // Only the settled EXPANDED and COLLAPSED states reach subclasses; intermediate
              // frames are ignored.
              if (state == ExpandableLayout.State.EXPANDED) {
                 tipViewExpanded();
              }
              else if (state == ExpandableLayout.State.COLLAPSED) {
                     tipViewCollapsed();
              }
       }
       @Override
       public void onStop() {
              super.onStop();
       }

       @Override
       public void onDestroy() {
              super.onDestroy();
              doDestroy();
       }

       @Override
       public void doDestroy() {
              // Frees the picture's drawables and drops every pending callback and message on
              // handler, so none runs after the fragment is destroyed.
              unbindDrawables(imgPic);
              handler.removeCallbacksAndMessages(null);
       }

       public void onNext() {
              // Progress is updated before formNext moves on to the next form.
              updateProgress();
              formNext();
       }
}
