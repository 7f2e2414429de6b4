/*
 * Puts each adapter view on a point of a unit sphere, turns the sphere about its vertical axis and
 * projects it onto the view. fill makes one point and one child per item and wires taps to the
 * listener; points and children are matched by index. The turn runnable raises angle and requests
 * layout, and onLayout rotates every point, scales and stacks its child by depth, passes a depth
 * shade to the adapter and places the child. startAnimation and stopAnimation begin and end the
 * repeating post.
 */
package com.evredor.view.tagCloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tags spread over a sphere that slowly turns while animating; tags in front are larger and
 * clearer than those behind. A tap on a tag is reported with its position.
 */
public class TagCloudView extends ViewGroup {

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private TagsAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private float[][] points = new float[0][];
    /**
     * Rotation in radians about the vertical axis; it is only ever increased.
     */
    private double angle;
    private boolean animating;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // 0.01 rad every 30 ms is about a third of a radian per second; the new angle is
            // applied through layout.
            angle += 0.01;
            requestLayout();
            if (animating) {
                postDelayed(this, 30);
            }
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null; later notifyDataSetChanged calls rebuild all tags through
        // fill.
        adapter.setOnDataSetChanged(this::fill);
        fill();
    }

    private void fill() {
        removeAllViews();
        int n = adapter.getCount();
        points = new float[n][];
        for (int i = 0; i < n; i++) {
            // Steps evenly in z = cos(phi) so tags are spread evenly over the sphere; with n = 4,
            // z runs -0.75, -0.25, 0.25, 0.75. With n = 0 the loop does not run and points stays
            // empty.
            double phi = Math.acos(-1 + (2.0 * i + 1) / n);
            double theta = Math.sqrt(n * Math.PI) * phi;
            points[i] = new float[]{(float) (Math.cos(theta) * Math.sin(phi)), (float) (Math.sin(theta) * Math.sin(phi)),
                    (float) Math.cos(phi)};
            View tag = adapter.getView(getContext(), i, this);
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(this, v, position);
                }
            });
            addView(tag);
        }
        requestLayout();
    }

    public void startAnimation() {
        if (!animating) {
            animating = true;
            // The guard keeps a second start from posting a second chain of turns.
            post(turn);
        }
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tags are measured at their natural size; the cloud's own size comes from the parent's
        // spec alone.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        // In a 400 x 300 view the centre is (200, 150) and the radius 0.75 x 150 = 112.5.
        float radius = Math.min(cx, cy) * 0.75f;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            float[] p = points[i];
            // Rotation about the y axis; y is unchanged and is used as it stands for the top.
            float x = (float) (p[0] * cos + p[2] * sin);
            float z = (float) (-p[0] * sin + p[2] * cos);
            // Maps z from -1..1 to depth 0..1, giving scale 0.6..1.0 and shade 0.3..1.0.
            float depth = (z + 1) / 2;
            View child = getChildAt(i);
            float scale = 0.6f + 0.4f * depth;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Front tags get the higher Z so they are drawn over those behind.
            child.setZ(depth);
            adapter.onThemeColorChanged(child, i, 0.3f + 0.7f * depth);
            int left = (int) (cx + x * radius - child.getMeasuredWidth() / 2f);
            int top = (int) (cy + p[1] * radius - child.getMeasuredHeight() / 2f);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
