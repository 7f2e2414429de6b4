/*
 * Callback reporting a right answer as a link id plus its answer text.
 */
package com.evredor.listener;

public interface OnRightAnswerListener {

    void RightAnswer(int linkid,String answer);

}
