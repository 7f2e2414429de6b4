/*
 * Single-method callback interface whose implementers supply the no-argument onYesClickError
 * handler.
 */
package com.evredor.ErrorsHandler;

public interface DialogErrorsListener {
    void onYesClickError();
}
