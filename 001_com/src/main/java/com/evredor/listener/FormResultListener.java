/*
 * Callbacks reporting, by view id, advancing, a right answer or a wrong answer.
 */
package com.evredor.listener;

public interface FormResultListener {

    public void formNext(int viewId);

    public void formAnswerRight(int viewId);

    public void formAnswerWrong(int viewId);
}
