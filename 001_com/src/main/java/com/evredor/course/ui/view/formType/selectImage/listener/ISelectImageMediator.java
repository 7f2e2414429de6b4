/*
 * Lets an image adapter ask whether taps are open and report a tapped position.
 */
package com.evredor.course.ui.view.formType.selectImage.listener;

public interface ISelectImageMediator {

    boolean clickable();

    void onItemClick(int position);

}
