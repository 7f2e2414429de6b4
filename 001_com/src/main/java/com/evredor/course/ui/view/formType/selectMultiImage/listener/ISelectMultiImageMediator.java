/*
 * Callback the multi-image adapter uses to gate and forward taps.
 */
package com.evredor.course.ui.view.formType.selectMultiImage.listener;

public interface ISelectMultiImageMediator {

    void onItemClick(int position);

    boolean clickable();
}
