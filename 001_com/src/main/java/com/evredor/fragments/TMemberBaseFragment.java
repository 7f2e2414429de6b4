/*
 * Base fragment whose showError returns true for "ok" or for a null error or context. It returns
 * false once it has shown a dialog for code "1" or a toast for any other code.
 */
package com.evredor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.evredor.ErrorsHandler.DialogErrorsListener;
import com.evredor.ErrorsHandler.Fragment_dialog_error;

public abstract class TMemberBaseFragment extends BaseFragment implements DialogErrorsListener {
    /**
     * Kept in a field so subclasses can reach the last error dialog shown.
     */
    protected Fragment_dialog_error deconnection = null;

    /**
     * handle messages
     */
    public Boolean showError(String error, Context cont){
        Boolean result = false;
        // Comparing against the literal lets a null error fall through to the final branch without
        // an exception.
        if("ok".equals(error))
            result = true;
        else
        if ("1".equals(error)){
            Bundle args = new Bundle();
            args.putString("message", cont.getResources().getString(com.evredor.ErrorsHandler.Error.getErrorSentence(error)));
            args.putString("title", "");

            deconnection = new Fragment_dialog_error();
            deconnection.setArguments(args);
            deconnection.setTargetFragment(this,0);
            deconnection.show(getFragmentManager(),"dialog");
        }
        else
        if(error != null && cont != null) {// 检测 null
            Toast.makeText(cont, cont.getResources().getString(com.evredor.ErrorsHandler.Error.getErrorSentence(error)), Toast.LENGTH_LONG).show();
        }
        else{
            // Reached only when error or cont is null; nothing is shown and true is returned.
            result = true;
        }
        return result;
    }
}
