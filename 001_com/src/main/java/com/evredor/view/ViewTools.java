/*
 * Measures how wide a prefix of a string would draw with a TextView's paint.
 */
package com.evredor.view;

import android.text.Layout;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * 自定义view处理工具类
 * */
public class ViewTools {

	/**
	 * 计算textView 含有字体数为count时，字符串content占用的宽度；
	 * 
	 * 如果count大于content.length()时，按0个字符计算；
	 * */
	public static float getViewWidth(TextView view, int count, String content) {
		// Out-of-range counts fall back to an empty range. For "hello", count 3 measures "hel",
		// while count 9 measures nothing.
		count = count > content.length() ? 0 : count;
		TextPaint paint = view.getPaint();
		return Layout.getDesiredWidth(content, 0, count, paint);
	}
}
