/*
 * Callbacks that let the owner resume the study or leave it for good.
 */
package com.evredor.course.ui.fragment.heart;

import com.evredor.view.guide.core.Controller;

/**
 * 无爱心退出回调
 */

public interface IExitForHeartController {

    /**
     * The formStart parameter receives the dialog's fromStart flag.
     */
    void cancelExit(boolean formStart, Controller newbieController);

    void exit(Controller newbieController);
}
