/*
 * Declares the callbacks that pass a SentenceChoice and a screen Point when an item is located, a
 * choice is clicked or an answer at an index is clicked, plus a query for whether input is
 * finished.
 */
package com.evredor.course.ui.view.formType.makeSentence.listener;

import android.graphics.Point;

import com.evredor.exam.model.SentenceChoice;

public interface IMakeSentenceMediator {

    void onItemLocated(SentenceChoice item, Point point);

    void onChoiceClicked(Point point, SentenceChoice item);

    void onAnswerClicked(Point point, SentenceChoice item, int index);

    boolean finished();

}
