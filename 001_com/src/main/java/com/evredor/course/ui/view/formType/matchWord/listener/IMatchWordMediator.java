/*
 * Contract between a word-matching list and the object that tracks completion and receives taps on
 * sentence and translation items by position.
 */
package com.evredor.course.ui.view.formType.matchWord.listener;

public interface IMatchWordMediator {

    /**
     * 审核是否全部选中, 并做相应的布尔变化
     */
    void checkIfFinished();

    /**
     * 是否全部选中
     */
    boolean finished();

    /**
     * 点击原句
     */
    void onSentenceClick(int position);

    /**
     * 点击译文
     */
    void onTranslationClick(int position);

}
