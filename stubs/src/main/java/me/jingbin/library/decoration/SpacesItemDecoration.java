// Stand-in for ByRecyclerView (me.jingbin.library.decoration): a colored divider line after each item of a linear list.
package me.jingbin.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final Context context;
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerSize = 1;
    private float leftMargin;
    private float rightMargin;
    private int headerNoShowSize;
    private int footerNoShowSize;

    public SpacesItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        paint.setColor(0xFFEEEEEE);
        paint.setStyle(Paint.Style.FILL);
    }

    /** The first {@code headerNoShowSize} and last {@code footerNoShowSize} items get no divider. */
    public SpacesItemDecoration setNoShowDivider(int headerNoShowSize, int footerNoShowSize) {
        this.headerNoShowSize = headerNoShowSize;
        this.footerNoShowSize = footerNoShowSize;
        return this;
    }

    /**
     * @param colorRes    divider color resource (0 leaves the default)
     * @param dividerSize divider thickness in px
     * @param leftMargin  inset in px at the divider's start
     * @param rightMargin inset in px at the divider's end
     */
    public SpacesItemDecoration setParam(int colorRes, int dividerSize, float leftMargin, float rightMargin) {
        if (colorRes != 0) paint.setColor(ContextCompat.getColor(context, colorRes));
        this.dividerSize = dividerSize;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        return this;
    }

    private boolean hasDivider(View child, RecyclerView parent, int itemCount) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position >= headerNoShowSize && position < itemCount - footerNoShowSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, itemCount)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft() + leftMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin, top + dividerSize, paint);
            } else {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop() + leftMargin,
                        left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - rightMargin, paint);
            }
        }
    }
}
