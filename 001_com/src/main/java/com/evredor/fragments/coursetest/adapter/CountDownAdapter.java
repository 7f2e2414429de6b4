/*
 * Fills a FirstGridView with answer cards, each built from a Form, sized to viewWidth by
 * viewHeight and showing its local image file if it has one, or else its URL image. The caller
 * sets isFirst or isLast and then refreshes the grid; getView picks one animation per card: a
 * staggered scale-in on entry, a slide from the card's previous cell to its new one on reshuffle,
 * or a scale-out on exit. Each Form's order field remembers the cell it was last drawn in, so the
 * next shuffle knows where to slide from. Cell maths assumes two columns when there are more than
 * two cards and a single column otherwise. When the last card's exit ends, the listener is called
 * to move on.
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

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.FirstGridView;
import com.evredor.view.RoundAngleImageView;

import java.io.File;
import java.util.List;

public class CountDownAdapter extends BaseAdapter {

	private Context context;
	private List<Form> forms;
	private boolean isFirst = true;
	private boolean isLast;
	/**
	 * Horizontal pivot for scale animations, picked by column (position % 2): 0.5 for the left
	 * column, -0.1 for the right. Vertical pivot is always the card bottom.
	 */
	private float[] centers = new float[] { 0.5f, -0.1f };
	private OnRightAnswerListener listener;
	private BitmapFactory.Options options;
	/**
	 * Size of one card cell in pixels, used both for layout params and as the step between cells
	 * in shuffle offsets.
	 */
	private int viewWidth;
	private int viewHeight;
	private int padding;
 
	public CountDownAdapter(Context context, List<Form> forms,
			OnRightAnswerListener listener, int viewWidth, int viewHeight) {
		super();
		this.context = context;
		this.forms = forms;
		this.isFirst = true;
		this.listener = listener;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.padding = DensityUtils.dip2px(context, 4.0f);
		// With one or two cards the grid is a single column, so both pivots are centred.
		if (forms.size() <= 2) {
			centers = new float[] { 0.5f, 0.5f };
		}
		options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
	}

	/**
	 * 问题卡片交换位置动画
	 * @param position 原位置
	 * @param position2 新位置
	 * @return
	 */
	private Animation getShuffleAnimation(int position,int position2) {
		// Cell (column, row) is (position % 2, position / 2). From 3 to 0 the old cell is at
		// (viewWidth, viewHeight) and the new one at (0, 0), so the card starts offset by
		// (viewWidth, viewHeight) and slides to 0, its new cell.
		int mwidth = (position % 2) * viewWidth;
		int mheight = (position / 2) * viewHeight;
		int towidth = (position2 % 2) * viewWidth;
		int toheight = (position2 / 2) * viewHeight;

		// The set holds one translation, kept apart so more parts could share timing without
		// sharing an interpolator.
		AnimationSet set=new AnimationSet(false);

		TranslateAnimation animation=new TranslateAnimation(
				mwidth - towidth, 0f, mheight-toheight, 0f);

		animation.setDuration(500);
		animation.setZAdjustment(Animation.ZORDER_TOP);
		animation.setFillEnabled(true);
		// Fill-after holds the card at the end state, so it does not jump back when the animation
		// stops.
		animation.setFillAfter(true);
		animation.setInterpolator(new AccelerateInterpolator());

		set.addAnimation(animation);

		return set;
	}

	/**
	 * 题目项为 2个或 1个时 动画
	 * @param position
	 * @param position2
	 * @return
	 */
	private Animation getShuffleAnimation2(int position,int position2) {

		// Single-column version: only rows differ. From 1 to 0 the card starts one viewHeight
		// lower and slides up into place.
		int mheight = position * viewHeight;
		int toheight = position2 * viewHeight;

		TranslateAnimation animation=new TranslateAnimation(
				0f, 0f, mheight-toheight, 0f);

		animation.setDuration(300);
		animation.setZAdjustment(Animation.ZORDER_TOP);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setInterpolator(new AccelerateInterpolator());

		return animation;
	}

	/**
	 * Read in getView, so it must be set before the grid is refreshed for the entry animation to
	 * be chosen.
	 */
	public void setIsFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	/**
	 * When isFirst is false, this picks the exit animation over a shuffle in getView.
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
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position,View convertView, ViewGroup parent) { 

		Form form = forms.get(position);
		// A fresh view is inflated each call, with convertView ignored, so each bind starts its
		// animation on a new view.
		View view = LayoutInflater.from(context).inflate(R.layout.item_count_down, null);

		// While the FirstGridView is only measuring, the bare view is returned: no sizing, no
		// image, no animation, and order is left unchanged. The parent must be a FirstGridView or
		// the cast throws.
		if (!((FirstGridView) parent).isOnMeasure) {
			FrameLayout framelayout = (FrameLayout) view
					.findViewById(R.id.framelayout);
			RoundAngleImageView imageView = (RoundAngleImageView) view
					.findViewById(R.id.imageview);
			RelativeLayout coins_layout = (RelativeLayout) view
					.findViewById(R.id.coins_layout);
			TextView tvResult = (TextView) view.findViewById(R.id.tv_result);

			framelayout.getLayoutParams().width = viewWidth;
			framelayout.getLayoutParams().height = viewHeight;
			imageView.getLayoutParams().height = viewHeight;
			imageView.getLayoutParams().width = viewWidth;
			coins_layout.getLayoutParams().height = viewHeight;
			coins_layout.getLayoutParams().width = viewWidth;

			// An empty local path falls back to the URL image.
			if (TextUtils.isEmpty(form.getLocalImage())) {
				ImageLoader.show(context, form.getUrlImage(), imageView, false);
			} else {
				File file = new File(form.getLocalImage());
				ImageLoader.show(context, file, imageView, false);
			}

			if (isFirst) {
				view.startAnimation(getEnterAnimation(position));
			} else {
				if (!isLast) {
					if (getCount() > 2) {
						// getOrder still holds the cell from the previous bind, so the card slides
						// from there to position.
						view.startAnimation(getShuffleAnimation(form.getOrder(),position));
					}else {
						view.startAnimation(getShuffleAnimation2(form.getOrder(),position));
					}
				} else {
					view.startAnimation(getExitAnimation(position));
				}
			}

			// Writes down the new cell for the next shuffle; this must come after the animation
			// choice, which reads the old value.
			form.setOrder(position);
		}
		return view;
	}
 

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	private Animation getEnterAnimation(int position) {

		// Grows from nothing to full size about the column pivot and the card bottom.
		ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
				Animation.RELATIVE_TO_SELF, centers[position % 2],
				Animation.RELATIVE_TO_SELF, 1f);
		animation.setDuration(400);
		// Staggers cards by 30 ms each; position 3 starts after 90 ms.
		animation.setStartOffset(position * 30);
		animation.setZAdjustment(Animation.ZORDER_TOP);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setInterpolator(new AccelerateInterpolator());

		return animation;
	}

	/**
	 * Builds an instant 2x scale and a 500 ms translation in self-relative units: x from 2 to 0
	 * for even positions and from 1 to -1 for odd, y fixed at 0 for row 0, at the base start value
	 * for row 1 and at yto below that. Tablets use -1 and -2 instead of -1.1 and -2.2. Start and
	 * end y are the same, so there is no vertical movement.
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

		// Shrinks to nothing about the same pivots as entry, with no stagger, so all cards leave
		// together.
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
				// Only the exit of the last position calls the listener, once, after that card's
				// 400 ms ends.
				if (listener != null && position == forms.size() - 1) { 
					// 全部退场完毕，则进入下一题
					listener.RightAnswer(1, "right");
				}
			}
		});
		return animation;
	}

}
