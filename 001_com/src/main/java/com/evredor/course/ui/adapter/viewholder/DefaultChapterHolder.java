/*
 * Minimal chapter holder that binds just the small image and the name; every other inherited view
 * field stays null.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.view.View;

import com.evredor.R;

public class DefaultChapterHolder extends ChapterHolder {

    public DefaultChapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        imgChapterSmall = itemView.findViewById(R.id.img_chapter_small);
        tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
    }
}
