/*
 * Callback receiving a removed choice with its start point and index.
 */
package com.evredor.exam.widget.form;

import android.graphics.Point;

import com.evredor.exam.model.SentenceChoice;

public interface OnRemoveListener {

    public void onItemRemoved(Point fromLocation, SentenceChoice choice, int index);

}
