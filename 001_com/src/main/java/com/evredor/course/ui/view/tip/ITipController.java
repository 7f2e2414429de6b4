package com.evredor.course.ui.view.tip;

/**
 * Answers the buttons of the tip layouts shown under a form: next form, or record again.
 */
public interface ITipController {

    void onNextClicked();

    /**
     * Only the low-score tip wires a redo button; the other tips call only next.
     */
    void onRedoClicked();
}
