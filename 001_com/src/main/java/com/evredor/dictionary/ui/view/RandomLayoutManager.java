/*
 * Lays out RecyclerView items at fixed fractional positions with a table of thirteen slots, and
 * scrolls vertically by one stored offset. onLayoutChildren measures each item and records its
 * rectangle in allItemRect under its adapter position. fill then adds and lays out only the items
 * whose rectangles intersect the visible window starting at verticalOffset. scrollVerticallyBy
 * limits the offset, scraps every view and calls fill again.
 */
package com.evredor.dictionary.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RandomLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The two arrays are parallel: slot i gives the left fraction of the usable width and the top
     * fraction of the usable height. Item positions wrap with i % 13.
     */
    private float[] leftRatioArray = new float[]{0.2827f, 0.5903f, 0.4453f, 0.0827f, 0.8213f, -0.0213f, 0.8213f, -0.0213f, 0.448f, 0.6133f, 0.1707f,0.7733f,0.192f};
    private float[] topRatioArray = new float[]{0.3484f, 0.4394f, 0.6306f, 0.6534f, 0.5644f, 0.1818f, 0.25f, 0.4318f, 0.1136f, 0.7992f, 0.0189f, 0.0398f, 0.892f};
    private Context context;

    public RandomLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int verticalOffset;//竖直偏移量

    private SparseArray<Rect> allItemRect = new SparseArray<>();//存放所有 Item 的矩形区域

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Does nothing when the adapter is empty or during the pre-layout pass.
        if(state.getItemCount()==0|| state.isPreLayout()) return;

        //将视图分离放入scrap缓存中，以准备重新对view进行排版
        detachAndScrapAttachedViews(recycler);
        //每次对view排版时，要将竖直偏移位置置为0
        verticalOffset =0;
        final int itemCount = getItemCount();
        // Item 13 gets slot 0 again, item 14 slot 1, and so on, so these items are laid over
        // earlier ones at the same position.
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child,0,0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            Rect rect= new Rect();
            // With 400 px of usable width, item 1 starts at 0.5903 * 400, which gives 236 px.
            rect.left = (int)( leftRatioArray[i%13] * getHorizontalSpace());
            rect.top = (int) (topRatioArray[i%13] * getVerticalSpace());
            // right and bottom add the measured decorated size to the slot's top-left point.
            rect.right = (int)(leftRatioArray[i%13] * getHorizontalSpace()+ width);
            rect.bottom = (int) (topRatioArray[i%13] * getVerticalSpace() + height);
            allItemRect.put(i, rect);
        }


        //layout子View，位置是由记录的位置来指定的
        fill(recycler,state);
    }


    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount()<=0 || state.isPreLayout())return;

        // The visible window in content coordinates. With offset 100 and a usable height of 800,
        // rectangles that touch the range from 100 to 900 are attached.
        Rect displayFrame= new Rect(0, verticalOffset, getHorizontalSpace(), verticalOffset + getVerticalSpace());
        for (int i = 0; i < getItemCount(); i++) {

            Rect rect = allItemRect.get(i);
            if (Rect.intersects(displayFrame,rect)){//若该区域可见，则放置 item
                View itemView = recycler.getViewForPosition(i);
                addView(itemView);

                //测量
                measureChildWithMargins(itemView,0,0);
                //进行布局
                layoutDecorated(itemView,rect.left,rect.top-verticalOffset,rect.right,rect.bottom-verticalOffset);
            }
        }
    }



    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        // Every attached view is scrapped here and fill rebuilds the visible set at the new
        // offset.
        detachAndScrapAttachedViews(recycler);
        //实际要滑动的距离
        int travel = dy;

        //如果滑动到最顶部
        if (verticalOffset + dy<0){
            travel = -verticalOffset;
        }else if (verticalOffset + dy>getVerticalSpace()){//如果滑动到最底部
            // The offset is limited to the range from 0 to one usable height. With offset 700,
            // height 800 and dy 200, travel becomes 100 and the offset ends at 800.
            travel = getVerticalSpace() - verticalOffset;
        }

        offsetChildrenVertical(-travel);
        //将竖直方向的偏移量+travel
        verticalOffset+= travel;
        fill(recycler, state);

        // Returning less than dy tells RecyclerView that the scroll stopped at an edge.
        return travel;
    }

    /**
     * Both spaces leave out the padding, so the fractions are applied to the area inside it.
     */
    private int getHorizontalSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
