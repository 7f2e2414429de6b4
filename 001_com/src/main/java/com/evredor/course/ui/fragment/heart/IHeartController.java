/*
 * Callbacks for the heart dialogs; in this code only moveOn is called, by HeartTipFragment after
 * its dialog closes.
 */
package com.evredor.course.ui.fragment.heart;

import com.evredor.view.guide.core.Controller;

/**
 * 爱心补充回调
 */

public interface IHeartController {

    void cancelFillHeart(boolean formStart, Controller newbieController);

    void addHeartSuccess(boolean fromStart, Controller newbieController);

    void buyCoinSuccess(boolean fromStart, Controller newbieController);

    void moveOn(Controller newbieController);
}
