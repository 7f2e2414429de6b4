package com.evredor.fragments.learnanim.adapter;

/**
 * Outcome of one answer given in a mixed-form list row.
 */
public interface IAnswerListener {

    /**
     * Not called from the word-order task, which reports a right order to the fragment only.
     */
    void onRight();

    /**
     * Called after a wrong word order, once the words have been reset.
     */
    void onWrong();
}
