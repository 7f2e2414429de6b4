/*
 * Translation column of the matching exercise. Taps go to onTranslationClick, and its finish check
 * does nothing, so a correct translation item never triggers completion by itself.
 */
package com.evredor.course.ui.view.formType.matchWord.adapter;

import android.content.Context;

import com.evredor.course.model.WordChoiceItem;
import com.evredor.course.ui.view.formType.matchWord.listener.IMatchWordMediator;

import java.util.List;

public class MatchTranslationAdapter extends BaseMatchWordAdapter {

    public MatchTranslationAdapter(Context context, String courseCode, List<WordChoiceItem> dataList, IMatchWordMediator matchWordMediator) {
        this.context = context;
        this.courseCode = courseCode;
        this.dataList = dataList;
        this.mediator = matchWordMediator;
    }

    @Override
    public void itemClicked(int position) {
        mediator.onTranslationClick(position);
    }

    @Override
    public void checkIfFinished() {

    }

}
