/*
 * Callbacks through which both adapters report taps and ask whether a tap may be handled.
 */
package com.evredor.course.ui.view.formType.fillBlank.listener;

import android.graphics.Point;

import com.evredor.course.ui.view.formType.fillBlank.model.FillBlankChoiceItem;

public interface IFillBlankMediator {

    void onChoiceClicked(Point position, FillBlankChoiceItem item, int width);

    /**
     * answerPosition is the adapter position of the clicked blank.
     */
    void onAnswerClicked(Point position, FillBlankChoiceItem item, int answerPosition);

    /**
     * When true, both adapters ignore every tap.
     */
    boolean finished();

    /**
     * When true, option taps are ignored and taps on the blank are accepted; when false, the
     * reverse.
     */
    boolean filled();
}
