/*
 * Draws an animated loading indicator: a gray-backed rectangle filled from the bottom by two
 * scrolling sine waves up to a progress level, a drawable laid over it, and a rotating gradient
 * ring around the edge. onMeasure forces a square. onSizeChanged then runs initDimens, which sizes
 * the ring, fits the drawable inside it and builds one sine period of samples. Each onDraw copies
 * a width-sized window of that period for each wave at its own offset, advances both offsets and
 * the ring angle, and schedules itself again after 100 ms, so the animation runs as long as the
 * view keeps drawing. initDimens must have run before the first onDraw, since it creates the
 * drawable, bounds and arrays that onDraw reads.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

/**
 * 绘制波浪
 */
public class TalkMateLoadingView extends View {

	// 第一条波浪的位移x坐标
	private int mXOneOffset;
	// 第二条波浪的位移x坐标
	private int mXTwoOffset;

	/**
	 * Angular step per sample, 2π divided by pointMount, so the samples cover exactly one sine
	 * period.
	 */
	private float mCycleFactorW;

	//总宽高
	private int mTotalWidth;
	private int mTotalHeight;
	//圆相关
	private int currentDegree;

	//速度
	private final float speedFactor = 0.6f;
	/**
	 * In dp; the constructor converts both speeds to pixels, so the two waves drift at different
	 * rates and their crests slide apart.
	 */
	private static final int TRANSLATE_X_SPEED_ONE = 10;
	private static final int TRANSLATE_X_SPEED_TWO = 8;
	//第一条波水平移动的速度
	private  int mXOffsetSpeedOne;
	//第二条波水平移动的速度
	private  int mXOffsetSpeedTwo;

	private float strokeWidth = 2;
	private Paint paint;
	private final static int OFFSET_Y = 0;
	private static final int CIRCLE_COLOR = 0xFFFC4F75;
	private static final int BACK_COLOR = 0xFFBFBCBC;
	private static final int WAVE_PAINT_COLOR = 0xFFFF6C8D;

	/**
	 * Number of samples in one wave period: baseWave times waveFactor (300), raised to the
	 * drawable width if that is wider, so a window of that width always fits.
	 */
	private int pointMount;
	private float[] mYPositions;

	/**
	 * Windows of drawableBounds.width() samples, refilled each frame starting at each wave's
	 * offset and wrapping to the start of mYPositions.
	 */
	private float[] mResetOneYPositions;
	private float[] mResetTwoYPositions;
	private final int drawableGap = 10;
	//波的数量
	private final int baseWave = 100;
	/**
	 * 拉伸倍数
	 */
	private static final float STRETCH_FACTOR_A = 0.02f;
	private Paint mWavePaint;
	private Paint bgPaint;
	private DrawFilter mDrawFilter;

	//水位线，值为0~100
	private byte progress = 20;
	//波浪数量
	private float waveFactor = 3;

	private Drawable drawable;
	//绘制的圆弧区域
	private RectF oval;
	private Rect drawableBounds;

	public TalkMateLoadingView(Context context) {
		this(context, null);
	}

	public TalkMateLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		oval = new RectF();
		drawableBounds = new Rect();
		mXOffsetSpeedOne = DensityUtils.dip2px(context, TRANSLATE_X_SPEED_ONE);
		mXOffsetSpeedTwo = DensityUtils.dip2px(context, TRANSLATE_X_SPEED_TWO);

		mWavePaint = new Paint();
		mWavePaint.setAntiAlias(true);
		// 设置波浪的颜色
		mWavePaint.setStyle(Paint.Style.FILL);
		mWavePaint.setColor(WAVE_PAINT_COLOR);

		// Clears no flags and adds anti-aliasing and bitmap filtering to every paint used on the
		// canvas.
		mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		paint = new Paint();
		paint.setAntiAlias(true);
		// The red color is replaced by the sweep-gradient shader set in initDimens.
		paint.setColor(Color.RED);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		bgPaint = new Paint();
		bgPaint.setColor(BACK_COLOR);
		bgPaint.setStyle(Paint.Style.FILL);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 从canvas层面去除绘制时锯齿
		canvas.setDrawFilter(mDrawFilter);

		// Refresh the two wave windows from the current offsets before drawing them.
		resetPositonY();

		//目前波浪高度
		int mItemWaveLength = drawableBounds.height() * progress / 100;

		//背景
		canvas.drawRect(drawableBounds, bgPaint);

		int countWidth = drawableBounds.width();
		int x = drawableBounds.left + 1;
		// Draws one vertical line per pixel column, from the wave's surface down to bottom - 1.
		// The surface is bottom minus the sample minus the water level (height 200 and progress 20
		// give 40 px), so positive samples raise it. Both waves use the same paint, so the filled
		// area is the union of the two.
		for (int i = 0; i < countWidth - 1; i++) {
			// checkHeight keeps the top of the line inside the drawable bounds when the level plus
			// the amplitude goes past them.
			canvas.drawLine(x, checkHeight(drawableBounds.bottom - mResetOneYPositions[i] - mItemWaveLength), x, drawableBounds.bottom - 1, mWavePaint);
			canvas.drawLine(x, checkHeight(drawableBounds.bottom - mResetTwoYPositions[i] - mItemWaveLength), x, drawableBounds.bottom - 1, mWavePaint);
			x += 1;
		}

		// 改变两条波浪的开始x坐标
		mXOneOffset += mXOffsetSpeedOne;
		mXTwoOffset += mXOffsetSpeedTwo;

		// 如果已经移动到结尾处，则重头记录
		if (mXOneOffset >= pointMount) {
			// The offset restarts at zero once it reaches pointMount, which keeps mXOneOffset a
			// valid start index for resetPositonY.
			mXOneOffset = 0;
		}
		// 如果已经移动到结尾处，则重头记录
		if (mXTwoOffset >= pointMount) {
			mXTwoOffset = 0;
		}

		// Drawn after the waves so it lies on top of them.
		drawable.draw(canvas);

		// The rotation is applied after the drawable and the waves are drawn, so only the ring
		// turns.
		canvas.rotate(currentDegree, mTotalWidth / 2, mTotalHeight / 2);
		canvas.drawArc(oval, 0, 360, false, this.paint);

		// Six degrees per 100 ms frame gives a full turn every 60 frames, about six seconds.
		currentDegree = (int) (currentDegree + 6.0f) % 360;
		postInvalidateDelayed(100);
	}

	/**
	 * Clamps y strictly inside the bounds: values at or below the bottom map to bottom - 1, and
	 * values at or above the top map to top + 1.
	 */
	private float checkHeight(float y) {
		float value;
		if (y >= drawableBounds.bottom) {
			value = drawableBounds.bottom - 1;
		} else if (y > drawableBounds.top) {
			value = y;
		} else {
			value = drawableBounds.top + 1;
		}
		return value;

	}

	/**
	 * 移位后恢复Y数组
	 */
	private void resetPositonY() {
		//刚开始otherEnd总是小于length，这个是平移的长度

		int otherEndOne = mResetOneYPositions.length + mXOneOffset;
		//当长度小于总长度，直接复制长度
		if (otherEndOne < mYPositions.length) {
			// The window ends before the end of the period, so it is copied in one piece.
			System.arraycopy(mYPositions, mXOneOffset, mResetOneYPositions, 0, mResetOneYPositions.length);
		} else {
			// Wraps around: with 300 samples, width 200 and offset 150, samples 150..299 go to the
			// front, then samples 0..49 follow them.
			System.arraycopy(mYPositions, mXOneOffset, mResetOneYPositions, 0, mYPositions.length - mXOneOffset);
			System.arraycopy(mYPositions, 0, mResetOneYPositions, mYPositions.length - mXOneOffset, otherEndOne - mYPositions.length);
		}
		int otherEndTwo = mResetTwoYPositions.length + mXTwoOffset;
		if (otherEndTwo < mYPositions.length) {
			System.arraycopy(mYPositions, mXTwoOffset, mResetTwoYPositions, 0, mResetTwoYPositions.length);
		} else {
			System.arraycopy(mYPositions, mXTwoOffset, mResetTwoYPositions, 0, mYPositions.length - mXTwoOffset);
			System.arraycopy(mYPositions, 0, mResetTwoYPositions, mYPositions.length - mXTwoOffset, otherEndTwo - mYPositions.length);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Uses the smaller spec size for both sides, so a 300 by 500 spec measures 300 by 300; the
		// ring and drawable math in initDimens assume this square.
		if (sizeWidth != sizeHeight) {
			/*取最小值*/
			sizeWidth = sizeWidth >= sizeHeight ? sizeHeight : sizeWidth;
			sizeHeight = sizeWidth;
		}
		setMeasuredDimension(sizeWidth, sizeHeight);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		initDimens(w, h);
	}

	/**
	 * 获取总宽高
	 */
	private void initDimens(int width, int height) {
		mTotalWidth = width;
		mTotalHeight = height;

		// Inset by half the stroke so the ring's full width stays inside the view.
		oval.left = strokeWidth / 2;
		oval.top = strokeWidth / 2;
		oval.right = mTotalWidth - strokeWidth / 2;
		oval.bottom = mTotalHeight - strokeWidth / 2;

		// The gradient runs from transparent white to CIRCLE_COLOR around the center, which gives
		// the rotating ring a fading tail. The y center uses the width, which equals the height
		// once the view is measured square.
		Shader mShader = new SweepGradient(mTotalWidth / 2, mTotalWidth / 2, 0x00FFFFFF, CIRCLE_COLOR);
		paint.setShader(mShader);

		// Loaded only once; later size changes reuse it.
		if (drawable == null) {
			drawable = getContext().getResources().getDrawable(R.drawable.talkmate_gray);
		}

		int net_width = drawable.getIntrinsicWidth();
		int net_height = drawable.getIntrinsicHeight();
		// Scales the drawable's diagonal to the radius so its corners sit on a circle just inside
		// the ring. For example, an intrinsic size of 3 by 4 (diagonal 5) in a 200 px view gives
		// radius 100 - 10 - 2 = 88, half-width 52 and half-height 70.
		double v = Math.sqrt(net_width * net_width + net_height * net_height);
		float radius = mTotalWidth / 2 - drawableGap - strokeWidth;
		int radius_x = (int) (net_width / v * radius);
		int radius_y = (int) (radius * (net_height / v));
		int center = mTotalWidth / 2;
		drawableBounds.left = center - radius_x;
		drawableBounds.top = center - radius_y;
		drawableBounds.right = center + radius_x;
		drawableBounds.bottom = center + radius_y;
		drawable.setBounds(drawableBounds);
		pointMount = (int) (baseWave * waveFactor);
		// 如果不够屏幕宽度，则使用屏幕宽度填充
		if (pointMount < drawableBounds.width()) {
			pointMount = drawableBounds.width();
		}
		//重新定义Y数组长度
		mYPositions = new float[pointMount];
		/*将周期定为pointMount*/
		mCycleFactorW = (float) (2 * Math.PI / pointMount);
		for (int i = 0; i < pointMount; i++) {
			// The amplitude is 2% of the view height, so a 500 px view gives waves of ±10 px.
			mYPositions[i] = (float) (mTotalHeight * STRETCH_FACTOR_A * Math.sin(mCycleFactorW * i) + OFFSET_Y);
		}
		mResetOneYPositions = new float[drawableBounds.width()];
		mResetTwoYPositions = new float[drawableBounds.width()];

	}

	public byte getProgress() {
		return progress;
	}

	/**
	 * Clamps into 0..100; progress is a byte, so inputs run from -128 to 127.
	 */
	public void setProgress(byte progress) {
		if (progress < 0) {
			this.progress = 0;
		} else if (progress > 100) {
			this.progress = 100;
		} else {
			this.progress = progress;
		}
	}
}
