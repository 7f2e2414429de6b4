package com.evredor.course.ui.view.formType.selectMultiImage.holder;

import android.view.View;

/**
 * Image choice cell of the multi-image form; the same views as the course adapters' holder.
 */
public class MultiViewHolder extends com.evredor.course.ui.adapter.holder.MultiViewHolder {

    public MultiViewHolder(View itemView) {
        super(itemView);
    }
}
