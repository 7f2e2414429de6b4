/*
 * Feeds a FirstGridView with picture cards of review forms, sized to a fixed width and height, and
 * animates them either as they first appear or as they move to new cells after a reshuffle. Each
 * form's order field stores the cell it was last drawn in: getView animates the card from that
 * cell to its current position and then records the new one. isFirst picks between the two cases,
 * so the host sets it to false before reordering the forms and refreshing the grid. The shuffle
 * math treats positions as two per row when there are more than two forms, and as a single column
 * otherwise.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.review.model.ReviewForm;
import com.evredor.utils.ImageLoader;
import com.evredor.view.FirstGridView;
import com.evredor.view.RecyclerRoundAngleImageView;

import java.util.List;

public class ReviewSingleChoiceAdapter extends BaseAdapter {

    private List<ReviewForm> forms;
    private Context context;
    private int viewHeight;
    private int viewWidth;
    private boolean isFirst;
    /**
     * Horizontal pivots for the enter animation, relative to the parent: index 0 serves even
     * positions and index 1 odd ones.
     */
    private float[] centers = { 0.5f, -0.1f };
    private final BitmapFactory.Options options;

    public ReviewSingleChoiceAdapter(Context context, List<ReviewForm> forms, int viewWidth, int viewHeight) {
        this.context = context;
        this.forms = forms;
        this.isFirst = true;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;

        int size = forms.size();
        // With one or two forms, both positions grow from the horizontal center.
        if (size <= 2) {
            centers = new float[] { 0.5f, 0.5f };
        }

        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReviewForm reviewform = forms.get(position);
        // A new view is inflated on every call, so convertView is never reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_singlechoice, null);
        FirstGridView gridView = (FirstGridView) parent;
        // Only when the grid's isOnMeasure flag is false are sizing, image loading, animation and
        // the order update done, so calls made while the flag is set start no animation and leave
        // the stored order unchanged.
        if (gridView.isOnMeasure == false) {
            FrameLayout container = convertView.findViewById(R.id.container);
            RecyclerRoundAngleImageView imageview = convertView.findViewById(R.id.imageview);

            container.getLayoutParams().width = viewWidth;
            container.getLayoutParams().height = viewHeight;

            imageview.getLayoutParams().height = viewHeight;
            imageview.getLayoutParams().width = viewWidth;

            ImageLoader.showPathoutMemCache(context, reviewform.getForm_picture(), imageview);

            if (isFirst) {
                convertView.startAnimation(getEnterAnimation(position));
            } else if (getCount() > 2) {
                convertView.startAnimation(getShuffleAnimation(reviewform.getOrder(), position));
            } else {
                convertView.startAnimation(getShuffleAnimation2(reviewform.getOrder(), position));
            }
            // Recorded after the animation is built, because the shuffle animations read the
            // previous order as their starting cell.
            reviewform.setOrder(position);
        }

        return convertView;
    }

    private Animation getEnterAnimation(int position) {
        // Example: position 3 uses centers[1] and starts 90 ms late, growing from zero to full
        // size with its pivot at the bottom of the parent; fill-after keeps the full size once it
        // ends.
        int c = position % 2;
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, centers[c], Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(400);
        animation.setStartOffset(position * 30);
        animation.setZAdjustment(Animation.ZORDER_TOP);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    private Animation getShuffleAnimation(int fromPosition, int toPosition) {
        // Cell math with two per row: position 3 is column 1, row 1, so at (viewWidth,
        // viewHeight). Moving from 3 to 0 starts the card offset by (viewWidth, viewHeight) and
        // slides it to rest in its new cell over 500 ms.
        int fromX = fromPosition % 2 * viewWidth;
        int fromY = fromPosition / 2 * viewHeight;

        int toX = toPosition % 2 * viewWidth;
        int toY = toPosition / 2 * viewHeight;

        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX - toX, 0, fromY - toY, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setZAdjustment(Animation.ZORDER_TOP);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    private Animation getShuffleAnimation2(int fromPosition, int toPosition) {

        // Single column: moving from 1 to 0 starts the card one viewHeight lower and slides it up
        // into place over 300 ms.
        int fromY = fromPosition * viewHeight;
        int toY = toPosition * viewHeight;

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromY - toY, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setZAdjustment(Animation.ZORDER_TOP);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateInterpolator());

        return translateAnimation;
    }
}
