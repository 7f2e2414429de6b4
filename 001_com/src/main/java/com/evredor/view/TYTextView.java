/*
 * Base text view that sets a script font from a course code, using typefaces from FontService.
 * Codes are matched case-insensitively: sin, tib, ara and bur, with or without "-basic". An empty
 * or null code, or an unknown one, leaves the current typeface unchanged rather than resetting it.
 */
package com.evredor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evredor.component.font.FontService;

/**
 *  基础文字类
 */
public class TYTextView extends AppCompatTextView {
	
	/**
	 * Kept for subclasses; assigned by the three-argument constructor, which the other two reach
	 * through this().
	 */
	protected Context context;

	public TYTextView(Context context) {
		this(context, null);
	}

	public TYTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * 设置文字样式
	 * @param courseName
	 */
	public void setTypeface(String courseName) {
		if (!TextUtils.isEmpty(courseName)) {
			setFont(courseName);
		}
	}

	/**
	 * 设置字体
	 * @param courseName
	 */
	private void setFont(String courseName){
		switch (courseName.toLowerCase()) {
		case "sin":
		case "sin-basic":
			setTypeface(FontService.getSinFont());
			break;
		case "tib":
		case "tib-basic":
			setTypeface(FontService.getTibFont());
			break;
		case "ara":
		case "ara-basic":
			setTypeface(FontService.getAraFont());
			break;
		case "bur":
		case "bur-basic":
			setTypeface(FontService.getBurFont());
			break;
		default:
			break;
		}
	}
}
