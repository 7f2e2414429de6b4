/*
 * initDatas clears the frame and adds one 24 dp CircleImageView per URL, up to MAX_COUNT, loading
 * each through ImageLoader. Each avatar is shifted right by two thirds of its size and inserted at
 * index 0, so earlier avatars are drawn over later ones.
 */
package com.evredor.view.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evredor.utils.ImageLoader;
import com.evredor.view.CircleImageView;

import java.util.List;

/**
 * Up to 5 round avatars of learners in a row, each overlapping the previous by a third.
 */
public class DiscussionAvatarView extends FrameLayout {

    private static final int MAX_COUNT = 5;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDatas(List<String> avatars) {
        removeAllViews();
        // A null list just leaves the frame empty.
        if (avatars == null) {
            return;
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < Math.min(MAX_COUNT, avatars.size()); i++) {
            CircleImageView img = new CircleImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // With 24 px avatars, the offsets are 0, 16, 32, 48 and 64.
            lp.leftMargin = i * size * 2 / 3;
            addView(img, 0, lp);
            ImageLoader.show(getContext(), avatars.get(i), img, false);
        }
        ViewGroup.LayoutParams own = getLayoutParams();
        if (own != null && own.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            requestLayout();
        }
    }
}
