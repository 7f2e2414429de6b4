/*
 * Holds the tvContent text view of one list item, found once when the holder is created so that
 * binding code can reuse it.
 */
package com.evredor.course.ui.view.formType.makeSentence.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.view.TYTextView;

/**
 * 排序题（语序）
 */
public class MakeSentenceViewHolder extends RecyclerView.ViewHolder {

    public TYTextView tvContent;

    public MakeSentenceViewHolder(View itemView) {
        super(itemView);
        tvContent = (TYTextView) itemView.findViewById(R.id.tvContent);
    }
}
