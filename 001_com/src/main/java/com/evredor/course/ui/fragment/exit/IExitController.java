/*
 * Callbacks through which the exit dialog reports the learner's choice.
 */
package com.evredor.course.ui.fragment.exit;

public interface IExitController {

    void cancelExit(boolean showTip);

    void exit();

}
