/*
 * Sentence column of the matching exercise. Taps go to onSentenceClick, and the finish check after
 * each correct item is forwarded to the mediator, so completion is detected from this column.
 */
package com.evredor.course.ui.view.formType.matchWord.adapter;

import android.content.Context;

import com.evredor.course.model.WordChoiceItem;
import com.evredor.course.ui.view.formType.matchWord.listener.IMatchWordMediator;

import java.util.List;

public class MatchSentenceAdapter extends BaseMatchWordAdapter {

    public MatchSentenceAdapter(Context context, String courseCode, List<WordChoiceItem> dataList, IMatchWordMediator matchWordMediator) {
        this.context = context;
        this.courseCode = courseCode;
        this.dataList = dataList;
        this.mediator = matchWordMediator;
    }

    @Override
    public void itemClicked(int position) {
        mediator.onSentenceClick(position);
    }

    @Override
    public void checkIfFinished() {
        mediator.checkIfFinished();
    }
}
