/*
 * Tiles a stack of text labels across its bounds at a given rotation, in a faint resource color,
 * for use as a watermark background.
 */
package com.evredor.ielts.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class WaterMarkView extends Drawable {

    private Paint paint = new Paint();
    private List<String> labels;
    private Context context;
    private int degree;
    private int fontSize;

    public WaterMarkView(Context context, List<String> labels, int degree, int fontSize) {
        this.labels = labels;
        this.context = context;
        this.degree = degree;
        this.fontSize = fontSize;
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the right and bottom edges, so the covered area is measured from the canvas origin.
        int width = getBounds().right;
        int height = getBounds().bottom;
        canvas.drawColor(Color.TRANSPARENT);
        paint.setColor(context.getResources().getColor(R.color.color_9a9a9a_10t));
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(context, fontSize)); //设置签名大小
        canvas.save();
        canvas.rotate(degree); //设置文字的倾斜程度
        int row = 0;
        // Column spacing comes from the first label's width, so labels must hold at least one
        // entry.
        float textWidth = paint.measureText(labels.get(0));
        int rowStep = height / 10;
        // The rotation is about the origin, so x starts at −width to cover the area swung into
        // view. For example, height 1000 gives rowStep 100 and rows at y = 100, 380, 660 and 940,
        // with odd rows shifted right by one text width.
        for (int y = rowStep; y <= height; y += rowStep + 180) {   //180决定了行间距
            for (float x =  - width + row % 2 * textWidth; x < width; x += textWidth * 2.5) {  //2.5是邻列间隔系数
                int top = 0;
                //逐个绘制标签
                for (String label : labels) {
                    canvas.drawText(label, x, y + top, paint);
                    top += 50;
                }
            }
            row++;
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }
}
