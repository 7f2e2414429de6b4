/*
 * Draws fourteen rounded bars as a small audio level meter, each with a second band reaching below
 * the baseline, into an offscreen bitmap that onDraw rebuilds and copies to the canvas on every
 * frame. Callers push heights with updatePicthNum, which stores them in randomIndex and
 * invalidates. setIndexList then copies into nowIndex either those heights or a flat 10, depending
 * on hasUse. reset clears hasUse, so the flat row returns on the next draw.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

public class AudioFlashViewReverse extends View {

	private static final int DEFAULT_COLOR = 0xff319ce9;
	private Paint p=new Paint();
	private Paint p2 = new Paint();
	private Bitmap mSCBitmap=null;
	private int width=0;
	private int height=0;
	private int picthNum=10;
	private int index=0;
	private final int COUNT=14;
	private int barColor;
	private Context context;
	/**
	 * Static, so all instances share it and each init overwrites it.
	 */
	private static int COLUME_PADDING;  //左右偏移量
	private static int TIMER_WIDTH;		//时长宽度
	private DisplayMetrics dm;          //屏幕显示参数
	private int columnWidth=0;
	private int[] nowIndex={10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10};
	private boolean hasUse=false;
	private int[] randomIndex=new int[COUNT];

	public AudioFlashViewReverse(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		TypedArray typedArray = null;
		context = ctx;
		
		this.barColor = DEFAULT_COLOR;
		try {
			typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioFlashViewReverse);
			this.barColor = typedArray.getColor(R.styleable.AudioFlashViewReverse_barColor, DEFAULT_COLOR);
		}catch (Exception e){
			e.printStackTrace();
		}finally {

		    typedArray.recycle();
		}

		init();
	}

	public AudioFlashViewReverse(Context ctx) {
		this(ctx,null);
	}

    private void init(){
    	
    	TIMER_WIDTH = DensityUtils.dip2px(context,60);
		p.setColor(barColor);
		p2.setColor(barColor);
		p.setStyle(Paint.Style.FILL);
		p2.setStyle(Paint.Style.FILL);
		p.setAntiAlias(true); // 抗锯齿
		p.setDither(true); // 防抖动
		p2.setAntiAlias(true); // 抗锯齿
		p2.setDither(true); // 防抖动
		p.setAlpha(0xFF);//设置画笔的透明度,0为完全透明,255为完全不透明
		p2.setAlpha(0xFF);//设置画笔的透明度,0为完全透明,255为完全不透明
    	
		dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		width=DensityUtils.dip2px(context,88);
		height=DensityUtils.dip2px(context,30);
		// Column width also fixes COLUME_PADDING below: the bars span COUNT slots of 1.5 column
		// widths. A 4 px column gives 14*6 = 84 px, so a 176 px bitmap leaves (176-84)/2 = 46 px
		// on each side.
		columnWidth = DensityUtils.dip2px(context, 2);
		
		//左右偏移量，使柱状图水平居中
		COLUME_PADDING = (width-(int)(columnWidth*1.5f*COUNT))/2;

        initScreen();
    }
    
    private void initScreen() {    	
		Canvas c=new Canvas();
		mSCBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		c.setBitmap(mSCBitmap);
		
		setIndexList();
		// The baseline sits a twelfth of the height above the middle; a height of 60 gives 30-5 =
		// 25.
		int bottomY = (height/2)-(height/12);
		int barWidth = columnWidth+(columnWidth/2);
		
		if(picthNum>0){
			// Walking i downward while reading nowIndex[COUNT-1-i] puts the first height in the
			// rightmost slot.
			for(int i=COUNT-1;i>-1;i--){
				// Heights of zero or less draw nothing. If nothing has filled randomIndex,
				// updatePicthNum(num) leaves it all zeros and the row goes blank.
				if(nowIndex[COUNT-1-i]>0){
					c.drawRoundRect(new RectF(
							COLUME_PADDING+barWidth*i,
							bottomY - (nowIndex[COUNT-1-i]),
							COLUME_PADDING+barWidth*i+columnWidth,
							bottomY), 3, 3, p);			
					
					// This band runs from 10 px above the baseline to 10 px below it plus 60% of
					// the height. A height of 10 spans baseline-10 to baseline+16.
					c.drawRoundRect(new RectF(
							COLUME_PADDING+barWidth*i,
							(bottomY-10),
							COLUME_PADDING+barWidth*i+columnWidth,
							(bottomY+10)+(nowIndex[COUNT-1-i]*60/100)), 3, 3, p2);
				}				
			}
		}
        
    }
    
    @Override
    protected  void onDraw(Canvas c){
		super.onDraw(c);
		initScreen();
		
		c.drawBitmap(mSCBitmap, 0, 0, new Paint());
    }

	private void setIndexList(){
		if(hasUse)
		{
			for(int i=0;i<COUNT;i++)
				nowIndex[i]=randomIndex[i];
		}			
		else
		{
			for(int i=0;i<COUNT;i++)
				nowIndex[i]=10;
		}
		
	}
	
	public void updatePicthNum(int num) {
		this.hasUse=true;
		picthNum=num;
		invalidate();
	}

	/**
	 * 更新声音频谱
	 * @param num
	 * @param reverseList
	 */
	public void updatePicthNum(int num,int[] reverseList){
		this.hasUse=true;
		picthNum=num;			
		for(int i=0;i<reverseList.length;i++){
			randomIndex[i]=reverseList[i];
		}
		invalidate();
	}

	public void reset() {
		hasUse=false;
		for(int i=0;i<nowIndex.length;i++)
			nowIndex[i]=10;

		invalidate();
	}

	/**
	 * Returns the live array, so edits made by the caller show on the next draw.
	 */
	public int[] getRandomIndex() {
		return randomIndex;
	}

	public void setRandomIndex(int[] randomIndex) {
		this.randomIndex = randomIndex;
	}
}
