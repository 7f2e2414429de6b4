package com.evredor.course.ui.view.formType.selectImage.holder;

import android.view.View;

/**
 * Image choice cell of the select-image form; the same views as the course adapters' holder.
 */
public class NormalViewHolder extends com.evredor.course.ui.adapter.holder.NormalViewHolder {

    public NormalViewHolder(View itemView) {
        super(itemView);
    }
}
