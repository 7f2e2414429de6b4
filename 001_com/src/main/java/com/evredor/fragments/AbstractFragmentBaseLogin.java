/*
 * Base fragment that turns error codes into user feedback and logs the user out on confirmation.
 * showError ignores "ok", shows a dialog targeting this fragment for code "1", and shows a toast
 * with the message for any other code. When the user confirms that dialog, onYesClickError finds
 * it by its "dialog" tag, dismisses it and logs the user out. Subclasses supply view, listener and
 * data setup.
 */
package com.evredor.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.evredor.ErrorsHandler.DialogErrorsListener;
import com.evredor.ErrorsHandler.Fragment_dialog_error;
import com.evredor.utils.UserUtils;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class AbstractFragmentBaseLogin extends BaseFragment implements DialogErrorsListener{
    /**thread pool executor**/
    protected ThreadPoolExecutor executor = null;


    /**
     * init activity layout (mandatory)
     */
    protected abstract void initView(View view);

    /**
     * set event listener (mandatory)
     */
    protected abstract void setListener();

    /**
     * initialization data  (mandatory)
     */
    protected abstract void initData();

    public void showError(String error, Context cont){
        if(!error.equals("ok")) {
            if (error.equals("1")){
                Bundle args = new Bundle();
                // The message is the string resource that Error.getErrorSentence maps the code to;
                // the title is left empty.
                args.putString("message",  cont.getResources().getString(com.evredor.ErrorsHandler.Error.getErrorSentence(error)));
                args.putString("title", "");

                Fragment_dialog_error deconnection = new Fragment_dialog_error();
                deconnection.setArguments(args);
                deconnection.setTargetFragment(this,0);
                // The "dialog" tag must match the lookup in onYesClickError, which finds this
                // dialog by that tag in order to dismiss it.
                deconnection.show(getFragmentManager(),"dialog");
            }
            else
                Toast.makeText(cont, cont.getResources().getString(com.evredor.ErrorsHandler.Error.getErrorSentence(error)), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onYesClickError() {
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        DialogFragment df = (DialogFragment) prev;
        // Dismisses the dialog before calling logout, so it is already closed when the logout
        // runs.
        df.dismiss();
        UserUtils.logout(getActivity());
    }
}
