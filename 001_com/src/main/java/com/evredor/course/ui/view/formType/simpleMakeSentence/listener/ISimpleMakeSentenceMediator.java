/*
 * Declares callbacks for choice taps and answer taps, and a query for whether the form is
 * finished.
 */
package com.evredor.course.ui.view.formType.simpleMakeSentence.listener;

public interface ISimpleMakeSentenceMediator {
    void onChoiceClicked(String choice);
    void onAnswerClicked(String choice);
    boolean finished();
}
