/*
 * Fills a FirstGridView with test answer cards built from TestForm items, using the same item
 * layout, sizing, image choice and animation choice as the count-down grid. The caller sets
 * isFirst for entry or isLast for exit, else a reshuffle, then refreshes; getView reads those
 * flags for each card and animates it. Each TestForm carries an order, the cell it was last drawn
 * in, which getView reads for the shuffle start and then overwrites with the current position.
 * Layout is two columns for more than two cards and one column otherwise. The exit of the final
 * card triggers the listener.
 */
package com.evredor.fragments.coursetest.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Learning.TestForm;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.FirstGridView;
import com.evredor.view.RoundAngleImageView;

import java.io.File;
import java.util.List;

public class TestFormAdapter extends BaseAdapter {

    private Context context;
    private List<TestForm> forms;
    private boolean isFirst = true;
    private boolean isLast;
    /**
     * Scale pivot per column (position % 2): 0.5 is the card centre for column 0 and -0.1 is just
     * left of the card edge for column 1; y pivot is always the bottom.
     */
    private float[] centers = new float[]{0.5f, -0.1f};
    private OnRightAnswerListener listener;
    private BitmapFactory.Options options;
    /**
     * Width and height of one cell; the same numbers set the card size and serve as the distance
     * between neighbouring cells in the shuffle.
     */
    private int viewWidth;
    private int viewHeight;
    private int padding;

    public TestFormAdapter(Context context, List<TestForm> forms,
                           OnRightAnswerListener listener, int viewWidth, int viewHeight) {
        super();
        this.context = context;
        this.forms = forms;
        this.isFirst = true;
        this.listener = listener;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.padding = DensityUtils.dip2px(context, 4.0f);
        // Two or fewer cards sit in one column, so every card scales about its own horizontal
        // centre.
        if (forms.size() <= 2) {
            centers = new float[]{0.5f, 0.5f};
        }
        options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    /**
     * 问题卡片交换位置动画
     *
     * @param fromPosition 原位置
     * @param toPosition   新位置
     * @return
     */
    private Animation getShuffleAnimation(int fromPosition, int toPosition) {

        // Column and row come from % 2 and / 2. From 1 to 2: the old cell (viewWidth, 0) minus the
        // new (0, viewHeight) gives a start offset of (viewWidth, -viewHeight), so the card slides
        // down-left from its old spot into cell 2.
        int mwidth = (fromPosition % 2) * viewWidth;
        int mheight = (fromPosition / 2) * viewHeight;
        int mwidth2 = (toPosition % 2) * viewWidth;
        int mheight2 = (toPosition / 2) * viewHeight;

        // Wraps the single translation in a set that does not share interpolators.
        AnimationSet set = new AnimationSet(false);

        TranslateAnimation animation = new TranslateAnimation(
                mwidth - mwidth2, 0f, mheight - mheight2, 0f);

        // Shuffle takes 500 ms, longer than the 300 ms single-column slide.
        animation.setDuration(500);
        animation.setZAdjustment(Animation.ZORDER_TOP);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());

        set.addAnimation(animation);

        return set;
    }

    /**
     * 题目项为 2个或 1个时 动画
     * @param fromPosition
     * @param toPosition
     * @return
     */
    private Animation getShuffleAnimation2(int fromPosition,int toPosition) {

        // Only vertical offsets matter in one column; from 0 to 1 the start offset is -viewHeight,
        // so the card comes down from the top cell.
        int mheight = fromPosition * viewHeight;
        int mheight2 = toPosition * viewHeight;

        TranslateAnimation animation=new TranslateAnimation(
                0, 0f, mheight-mheight2, 0f);
        animation.setDuration(300);
        animation.setZAdjustment(Animation.ZORDER_TOP);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }



    /**
     * Must be set before the grid refreshes; while true every bound card scales in regardless of
     * isLast.
     */
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Chooses exit over shuffle on the next refresh, but only while isFirst is false.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are read straight from forms in getView, so null here does not affect drawing.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TestForm form = forms.get(position);
        // A new view is inflated for every call and convertView is unused, so no animation state
        // carries over between binds.
        View view = LayoutInflater.from(context).inflate(R.layout.item_count_down, null);

        // Measure-only passes get a bare view and leave TestForm order untouched, so a measure
        // pass cannot use up the previous cell a later shuffle needs. The parent must be a
        // FirstGridView.
        if (!((FirstGridView) parent).isOnMeasure) {
            FrameLayout framelayout = (FrameLayout) view
                    .findViewById(R.id.framelayout);
            RoundAngleImageView imageView = (RoundAngleImageView) view
                    .findViewById(R.id.imageview);
            RelativeLayout coins_layout = (RelativeLayout) view
                    .findViewById(R.id.coins_layout);
            TextView tvResult = (TextView) view.findViewById(R.id.tv_result);

            // The frame, image and coins layer all get the same cell size so the layers line up.
            framelayout.getLayoutParams().width = viewWidth;
            framelayout.getLayoutParams().height = viewHeight;
            imageView.getLayoutParams().height = viewHeight;
            imageView.getLayoutParams().width = viewWidth;
            coins_layout.getLayoutParams().height = viewHeight;
            coins_layout.getLayoutParams().width = viewWidth;

            // A local file wins; the URL is used only when the local path is null or empty.
            if (TextUtils.isEmpty(form.getLocalImage())) {
                ImageLoader.show(context, form.getUrlImage(), imageView, false);
            } else {
                File file = new File(form.getLocalImage());
                ImageLoader.show(context, file, imageView, false);
            }

            // Entry, then shuffle, then exit, in that priority order, decided by the two flags.
            if (isFirst) {
                view.startAnimation(getEnterAnimation(position));
            } else {
                if (!isLast) {
                    // More than two cards means a two-column grid, so both axes move; otherwise
                    // only rows move.
                    if (getCount() > 2) {
                        view.startAnimation(getShuffleAnimation(form.getOrder(),position));
                    }else {
                        view.startAnimation(getShuffleAnimation2(form.getOrder(),position));
                    }
                } else {
                    view.startAnimation(getExitAnimation(position));
                }
            }

            // The new cell is stored only after the shuffle has used the old one.
            form.setOrder(position);
        }
        return view;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private Animation getEnterAnimation(int position) {

        // Scales up from zero about the column pivot and the bottom edge.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, centers[position % 2],
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(400);
        // Each card starts 30 ms after the one before it; position 2 waits 60 ms.
        animation.setStartOffset(position * 30);
        animation.setZAdjustment(Animation.ZORDER_TOP);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    /**
     * Builds a 10 ms 2x scale followed by a 500 ms translation in self-relative units. Even
     * positions move x from 2 to 0 and odd ones from 1 to -1. Row 0 keeps y at 0, row 1 keeps the
     * base start value and later rows use yto, with tablets at -1 and -2 instead of -1.1 and -2.2.
     * Start and end y are equal, so the card moves only sideways.
     */
    private void getEnterAnimation(View view, final int position) {
        AnimationSet set = new AnimationSet(false);

        ScaleAnimation animation1 = new ScaleAnimation(1, 2, 1, 2);
        animation1.setDuration(10);
        animation1.setFillEnabled(true);
        animation1.setFillAfter(true);
        set.addAnimation(animation1);

        float xfrom = 1f;
        float xto = -1f;
        float yfrom = -1.1f;
        float yto = -2.2f;
        if (KuyuApplication.getIsPad()) {
            yfrom = -1f;
            yto = -2f;
        }
        if (position % 2 == 1) {
            xfrom = 1f;
            xto = -1f;
        } else {
            xfrom = 2f;
            xto = 0f;
        }
        if (position / 2 == 1) {
            yfrom = yfrom;
        } else if (position / 2 == 0) {
            yfrom = 0f;
        } else {
            yfrom = yto;
        }

        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, xfrom, Animation.RELATIVE_TO_SELF,
                xto, Animation.RELATIVE_TO_SELF, yfrom,
                Animation.RELATIVE_TO_SELF, yfrom);
        animation.setDuration(500);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        set.setFillEnabled(true);
        set.setFillAfter(true);
        view.startAnimation(set);
    }

    private Animation getExitAnimation(final int position) {

        // Shrinks from full size to zero about the same pivots used for entry.
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, centers[position % 2],
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(400);
        animation.setZAdjustment(Animation.ZORDER_TOP);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fires only for the last position, which ends together with the others since
                // exits have no start offset; RightAnswer receives 1 and "right".
                if (listener != null && position == forms.size() - 1) {
                    // 全部退场完毕，则进入下一题
                    listener.RightAnswer(1, "right");
                }
            }
        });
        return animation;
    }

}
