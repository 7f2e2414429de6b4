/*
 * Checked text view that picks a script font from the user's last official course code at
 * construction. The code is matched case-insensitively: sin, tib, ara and bur, each with or
 * without "-basic", load a bundled TTF asset. Any other code, and an empty one, fall back to
 * Typeface.DEFAULT. Each loaded typeface is cached per instance in its own field, so repeated
 * calls reuse it.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;

public class TYCheckedTextView extends AppCompatCheckedTextView {
	
	private Context mContext;
	private Typeface sinTY;
	private Typeface tibTY;
	private Typeface araTy;
	private Typeface burTy;
	
	public TYCheckedTextView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public TYCheckedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// In the layout editor the font lookup is skipped, because it reads the application's user
		// and the assets. The one-argument constructor has no such check.
		if (isInEditMode()) {
			return;
		}
		init();
	}

	public TYCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		if (isInEditMode()) {
			return;
		}
		init();
	}

	private void init(){
        User user = KuyuApplication.getUser_2();
        String sTf = user.getLastOfficialCourse();
		setTypeface(sTf);
	}
   
	/**
	 * The String overload is separate from TextView's setTypeface(Typeface); each branch resolves
	 * a Typeface and calls the latter.
	 */
	public void setTypeface(String tf) {
		if (!TextUtils.isEmpty(tf)) {
			switch (tf.toLowerCase()) {
			case "sin":
			case "sin-basic":
				if (sinTY == null) {
					sinTY = Typeface.createFromAsset(mContext.getAssets(),
							"fonts/sinhala.ttf");
				}
				setTypeface(sinTY);
				break;
			case "tib":
            case "tib-basic":
				if (tibTY == null) {
					tibTY = Typeface.createFromAsset(mContext.getAssets(),
							"fonts/tibetan.ttf");
				}
				setTypeface(tibTY);
				break;
			case "ara":
            case "ara-basic":
				if (araTy == null) {
					araTy = Typeface.createFromAsset(mContext.getAssets(),
							"fonts/alabayu.ttf");
				}
				setTypeface(araTy);
				break;
			case "bur":
            case "bur-basic":
				if (burTy == null) {
					burTy = Typeface.createFromAsset(mContext.getAssets(),
							"fonts/zawgyi.ttf");
				}
				setTypeface(burTy);
				break;
			default:
				setTypeface(Typeface.DEFAULT);
				break;
			}
		} else {
			setTypeface(Typeface.DEFAULT);
		}
	}
}
