/*
 * Callbacks FragmentUpdateLocation makes after closing: updateLocation on Update, exit on Cancel.
 */
package com.evredor.profile.ui.dialog;

public interface UpdateLocationController {

    void updateLocation();

    void exit();
}
