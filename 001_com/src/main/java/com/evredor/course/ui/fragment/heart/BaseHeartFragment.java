/*
 * Serves as the common base for the heart-related bottom dialogs. Callers set the result
 * callbacks, the guide controller and the user with their data before showing the dialog.
 * Subclasses report taps back through controller with newbieController and fromStart.
 */
package com.evredor.course.ui.fragment.heart;

import android.os.Handler;

import com.evredor.DB.Mapping.user.User;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.view.guide.core.Controller;

/**
 * 爱心的弹窗基类
 */
public abstract class BaseHeartFragment extends BaseBottomDialogFragment {

    protected IHeartController controller;

    protected Controller newbieController;


    /**
     * Created with the no-argument constructor, so the Handler is bound to the looper of the
     * thread that builds the fragment.
     */
    protected Handler handler = new Handler();

    protected User user;

    protected boolean fromStart;

    public void setController(IHeartController controller) {
        this.controller = controller;
    }

    public void setNewbieController(Controller newbieController) {
        this.newbieController = newbieController;
    }

    /**
     * Leaves fromStart untouched, so it stays false unless the two-argument overload is used.
     */
    public void setData(User user) {
        this.user = user;
    }


    public void setData(User user, boolean fromStart) {
        this.user = user;
        this.fromStart = fromStart;
    }

}
