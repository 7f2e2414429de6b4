/*
 * Abstract LinearLayout base for exam question cards: each constructor calls the subclass init
 * with the context, and callers later pass the activity and question bean to setData.
 */
package com.evredor.exam.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.exam.model.GradeContentBean;

public abstract class BaseExamCardView extends LinearLayout {

    protected Context mContext;

    public BaseExamCardView(Context context) {
        super(context);
        init(context);
    }

    public BaseExamCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseExamCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs inside the base constructor, before subclass field initializers, so any field it
     * assigns must not have an initializer.
     */
    public abstract  void init(Context context);

    public abstract void setData(BaseExamActivity activity, GradeContentBean contentBean);
}
